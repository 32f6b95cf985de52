/*
 * Lets the user draw over a preview of the GIF's first image and hands the drawing back to the
 * caller. Setup fills the colour palette, sets the brush size and asks the view model to load
 * frame 0 and start a countdown. When the countdown reports, the preview and the drawing view are
 * resized to the canvas aspect ratio. Palette clicks, the paint or eraser switch and the radius
 * picker each forward their value to the drawing view. The right toolbar button saves the drawing
 * through the view model, and the saved path is posted as a MakeGifEvent before the activity
 * finishes.
 */
package com.lanrotro.makemodule.core.gif.drawing

import android.graphics.Color
import android.view.View
import android.widget.RadioGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norsanor.commonmodule.event.MakeGifEvent
import com.lanrotro.basicmodule.base.mvvm.BaseMvvmActivity
import com.lanrotro.basicmodule.event.EventBusHelper
import com.lanrotro.basicmodule.utils.DpAndPx
import com.lanrotro.basicmodule.utils.ScreenUtil
import com.lanrotro.basicmodule.utils.decoration.ltemDecoration
import com.lanrotro.basicmodule.utils.image.ImageLoaderUtils
import com.lanrotro.basicmodule.utils.statusbar.StatusBarHelper
import com.lanrotro.basicmodule.widgets.dialog.ProcessLoadingDialog
import com.lanrotro.log.KLog
import com.lanrotro.makemodule.R
import com.lanrotro.makemodule.core.bean.ImageListBean
import com.lanrotro.makemodule.core.gif.MakeGifViewModel
import com.lanrotro.makemodule.core.gif.adapter.GifColorAdapter
import com.lanrotro.makemodule.core.util.ColorUtil
import com.lanrotro.makemodule.core.util.GifMakerHelper
import com.lanrotro.makemodule.core.widget.ChooseRadiusView
import com.lanrotro.makemodule.databinding.ActivityGifDrawingBinding

class GifDrawingActivity : BaseMvvmActivity<ActivityGifDrawingBinding, MakeGifViewModel>(),
    View.OnClickListener {

    /**
     * Assigned in initView and read by initListener and initData, so initView has to run before
     * either of them or the lateinit access throws.
     */
    private lateinit var mGifColorAdapter:GifColorAdapter
    private var page: Int = 1
    /**
     * Shown and cancelled by the showProcessLoading observer; its progress text comes from
     * saveGifProcessResult.
     */
    lateinit var mProcessLoadingDialog: ProcessLoadingDialog
    override fun getLayout(): Int {
        return R.layout.activity_gif_drawing
    }


    override fun initViewModel(): MakeGifViewModel {
        return MakeGifViewModel()
    }

    override fun initStatusBar() {
        StatusBarHelper.initWhiteFontBlackBgStatusBar(this, toolBar)
    }

    override fun initView() {
        initTitle("涂鸦")
        tvRight?.apply {
            visibility = View.VISIBLE
            text = "完成"
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    complete()
                }

            })
        }
        binding.apply {
            rvColor.apply {
                mGifColorAdapter = GifColorAdapter()
                adapter = mGifColorAdapter
                layoutManager = LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false)
                addItemDecoration(ltemDecoration(DpAndPx.dp2px(20F),0,0,0))
            }
        }
        mProcessLoadingDialog = ProcessLoadingDialog(this)
    }

    /**
     * Only starts the save; the result comes back through the saveDrawingResult observer in
     * initResponseListener.
     */
    private fun complete() {
        binding.dvDrawing.apply {
            viewModel.saveDrawing(this)
        }
    }

    override fun initResponseListener() {
        super.initResponseListener()
        // Shows the image file the view model picked for playback in ivGif, using the transparent
        // shape both while it loads and on error.
        viewModel.playImageResult.observe(this, Observer<ImageListBean> {
            binding.apply {
                ImageLoaderUtils.loadImage(
                    ivGif,
                    it.filePath,
                    R.drawable.shape_rect_transparent,
                    R.drawable.shape_rect_transparent
                )
            }
        })
        viewModel.saveGifProcessResult.observe(this, Observer<String> {
            mProcessLoadingDialog.setProcess(it)
        })
        // On success a crop event is posted and the screen closes; on failure it stays open so the
        // user can try again.
        viewModel.cropImageResult.observe(this, Observer<Boolean> {
            if (it) {
                showToast("裁剪完成")
                EventBusHelper.post(MakeGifEvent(MakeGifEvent.TYPE_GIF_CROP_SUCEESS))
                finish()

            } else {
                showToast("裁剪失败,请重试")
            }
        })
        viewModel.showProcessLoading.observe(this, Observer<Boolean> {
            if (it) {
                mProcessLoadingDialog.show()
            } else {
                mProcessLoadingDialog.cancel()
            }
        })
        // changeGif reads ivBackground's measured size, which is zero until layout has run, so the
        // resize happens in this callback (started by countdown in initData) rather than directly
        // during setup.
        viewModel.countdownResult.observe(this, Observer<Boolean> {
            binding.crvRadius.changeProcess(0.5f)
            changeGif()

        })
        // The string emitted by saveDrawing is forwarded unchanged as the event payload before
        // closing.
        viewModel.saveDrawingResult.observe(this, Observer<String> {
            EventBusHelper.post(MakeGifEvent(MakeGifEvent.TYPE_GIF_DRAWING_PNG, it))
            finish()
        })
    }

    override fun initListener() {
        mGifColorAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Keeps a single selection: every item is cleared, then the clicked one is marked,
                // and the full notify redraws all rows so the old highlight goes away.
                for (item in mGifColorAdapter.data){
                    item.isSelected = false
                }
                mGifColorAdapter.data[position].isSelected = true
                mGifColorAdapter.notifyDataSetChanged()
                binding.apply {
                    dvDrawing.changeColor(mGifColorAdapter.data[position].path)
                }
            }
        })

        binding.rgSwitch.setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener{
            override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
                // Paint shows the palette; eraser hides it with INVISIBLE so the layout keeps its
                // space. Any other checked id changes nothing.
                if (checkedId == com.lanrotro.makemodule.R.id.rb_paint){
                    binding.apply {
                        rvColor.visibility = View.VISIBLE
                        dvDrawing.isErasing = false
                    }
                }else if (checkedId == com.lanrotro.makemodule.R.id.rb_eraser){
                    binding.apply {
                        rvColor.visibility = View.INVISIBLE
                        dvDrawing.isErasing = true
                    }
                }
            }

        })

        // Each radius change from the picker is logged and passed straight to the drawing view.
        binding.crvRadius.changeRadiusListener = object : ChooseRadiusView.ChangeRadiusListener{
            override fun onChange(radius: Float) {
                KLog.debug(TAG,"radius$radius+")
                binding.dvDrawing.changeRadius(radius)
            }

        }


    }

    override fun onClick(v: View?) {
        when (v?.id) {
        }
    }

    /**
     * The colour list and the 0.5 brush process are set here; the sizing of the drawing area waits
     * for the countdown result.
     */
    override fun initData() {
        viewModel.playGifInCrop(0)
        ScreenUtil.getScreenWidth()
        mGifColorAdapter.setList(ColorUtil.getDrawingColorList())
        binding.crvRadius.process = 0.5f
        viewModel.countdown(0.2f)
    }


    /**
     * Fits the canvas aspect ratio into ivBackground. For a 400x200 canvas and a background 1000
     * px wide, the width becomes 1000 and the height 200*1000/400 = 500. For a 200x400 canvas and
     * a background 1200 px high, the width becomes 200*1200/400 = 600 and the height 1200.
     */
    private fun changeGif() {
        var canvasSize: android.util.Size = GifMakerHelper.canvasSize
        var width = binding.ivBackground.width
        var height = binding.ivBackground.height
        var newHeight = 0f
        var newWidth = 0f
        // A landscape canvas fills the background's width; a portrait one fills its height.
        if (canvasSize.width > canvasSize.height) {
            newWidth = width.toFloat()
            newHeight = canvasSize.height * width.toFloat() / canvasSize.width
        } else if (canvasSize.width == canvasSize.height) {
            // a square canvas takes the background's width on both sides
            newWidth = width.toFloat()
            newHeight = width.toFloat()
        } else {
            newWidth = canvasSize.width * height.toFloat() / canvasSize.height
            newHeight = height.toFloat()
        }

        // ivGif and dvDrawing receive identical sizes so the strokes line up over the preview.
        var layoutParams = binding.ivGif.layoutParams
        layoutParams.height = newHeight.toInt()
        layoutParams.width = newWidth.toInt()
        binding.ivGif.layoutParams = layoutParams
        var layoutParams1 = binding.dvDrawing.layoutParams
        layoutParams1.height = newHeight.toInt()
        layoutParams1.width = newWidth.toInt()
        binding.dvDrawing.layoutParams = layoutParams1
        val canvasColor = GifMakerHelper.canvasColor
        // An exact match on fully transparent white uses the transparent shape drawable; any other
        // string goes through Color.parseColor, which throws IllegalArgumentException on a format
        // it cannot read.
        if (canvasColor.equals("#00FFFFFF")){
            binding.ivGif.setBackgroundResource(R.drawable.shape_rect_transparent)
        }else{
            binding.ivGif.setBackgroundColor(Color.parseColor(canvasColor))
        }
    }



    override fun initSuperData() {
    }

    /**
     * The screen only posts events through EventBusHelper and has no subscriber methods here.
     */
    override fun useEventBus(): Boolean {
        return false
    }


    override fun onDestroy() {
        super.onDestroy()
    }
}
