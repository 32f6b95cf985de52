/*
 * Runs the GIF crop screen: the view model streams GIF frames into an image view, and the user
 * sets a crop selection on top of it. Tapping "完成" stops playback and asks the view model to crop
 * that image view with the selected rectangle. Results come back through the LiveData observers in
 * initResponseListener. They refresh the shown frame, drive the loading dialog's progress and
 * visibility, and on success post a MakeGifEvent and close the screen. Permission results are
 * handed to the extension dispatcher in the same package, and the share helper receives activity
 * results and is released on destroy.
 */
package com.lanrotro.makemodule.core.gif.crop

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.RectF
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.Observer
import com.norsanor.commonmodule.event.MakeGifEvent
import com.lanrotro.basicmodule.base.mvvm.BaseMvvmActivity
import com.lanrotro.basicmodule.event.EventBusHelper
import com.lanrotro.basicmodule.utils.DpAndPx
import com.lanrotro.basicmodule.utils.ScreenUtil
import com.lanrotro.basicmodule.utils.ToastUtil
import com.lanrotro.basicmodule.utils.image.ImageLoaderUtils.loadImage
import com.lanrotro.basicmodule.utils.statusbar.StatusBarHelper
import com.lanrotro.basicmodule.widgets.dialog.ProcessLoadingDialog
import com.lanrotro.log.KLog
import com.lanrotro.makemodule.R
import com.lanrotro.makemodule.core.gif.MakeGifViewModel
import com.lanrotro.makemodule.core.util.MarkViewHelper
import com.lanrotro.makemodule.core.util.TouchHelper
import com.lanrotro.makemodule.databinding.ActivityGifCropBinding
import com.lanrotro.umeng.UmShareHelper

/**
 * GIF 裁剪
 */
@SuppressLint("NonConstantResourceId")
class GifCropActivity : BaseMvvmActivity<ActivityGifCropBinding, MakeGifViewModel>(),
    View.OnClickListener {
    private var page=1
    override fun getLayout(): Int {
       return R.layout.activity_gif_crop
    }

    override fun initViewModel(): MakeGifViewModel {
       return MakeGifViewModel()
    }

    override fun initStatusBar() {
        StatusBarHelper.initWhiteFontBlackBgStatusBar(this,toolBar)
    }

    override fun initSuperData() {

    }

    /**
     * The right toolbar text becomes the finish button that calls save. The loading dialog is
     * created here because mProcessLoadingDialog is lateinit, and any observer that touches it
     * before this assignment would throw UninitializedPropertyAccessException.
     */
    override fun initView() {
        initTitle("裁剪")
        tvRight?.apply {
            visibility = View.VISIBLE
            text = "完成"
            setOnClickListener {
               save()
            }
        }
        binding.csvImg
        mProcessLoadingDialog= ProcessLoadingDialog(this)
    }
    lateinit var mProcessLoadingDialog: ProcessLoadingDialog
    /**
     * Makes a view draggable by adding the finger's raw screen movement since ACTION_DOWN to the
     * view's position at that moment. Raw coordinates are screen-based, so they do not shift when
     * the view itself moves under the finger.
     */
    fun move(view:View){
        view.setOnTouchListener(object : View.OnTouchListener {
            //事件源
            private var mOriginalX:Float=0f
            private var mOriginalY:Float=0f
            //触摸点的原始坐标
            private var mOriginalRawX= 0f
            private var mOriginalRawY= 0f
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                // Stops the parent from intercepting, so a scrolling container cannot take over
                // the drag partway through.
                v.parent?.requestDisallowInterceptTouchEvent(true)
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {//触摸屏幕时刻
                        mOriginalX = view.x
                        mOriginalY = view.y
                        mOriginalRawX = event.rawX
                        mOriginalRawY = event.rawY
                        MarkViewHelper.changeAllView(2)
                        // group_control is looked up inside the touched view itself. That view
                        // must contain this id, otherwise findViewById returns null and setting
                        // visibility throws.
                        val group=v.findViewById<Group>(R.id.group_control)
                        group.visibility=View.VISIBLE

                    }
                    MotionEvent.ACTION_MOVE -> {
                        //移动中动态设置位置
                        KLog.d(TAG,"onMove=rawX=${event.rawX}")
                        KLog.d(TAG,"onMove=rawY=${event.rawY}")
                        KLog.d(TAG,"onMove=mOriginalRawX=$mOriginalRawX")
                        KLog.d(TAG,"onMove=mOriginalRawY=$mOriginalRawY")
                        // Example: view.x is 50 and the down rawX is 200; a move to rawX 260 gives
                        // 50 + 260 - 200 = 110.
                        view.x = mOriginalX + event.rawX - mOriginalRawX
                        view.y = mOriginalY + event.rawY - mOriginalRawY

                        TouchHelper.change(event,mOriginalRawX,mOriginalRawY)
                    }
                }
                // Every event is consumed, so the view keeps getting the MOVE events that follow
                // the DOWN.
                return true
            }
        })
    }

    /**
     * Playback is switched off before the crop starts. cropAndSave receives the image view and the
     * rectangle currently selected in csvImg.
     */
    private fun save() {
        viewModel.playing = false
        viewModel.stopGif()
        viewModel.cropAndSave(binding.ivGif,binding.csvImg.getCropRect())
    }

    override fun initListener() {

    }

    override fun initResponseListener() {
        viewModel.playImageResult.observe(this,{
            loadImage(binding.ivGif, it.filePath,R.drawable.shape_rect_transparent,R.drawable.shape_rect_transparent)
        })
        viewModel.saveGifProcessResult.observe(this,{
            mProcessLoadingDialog.setProcess(it)
        })
        viewModel.cropImageResult.observe(this,object : Observer<Boolean> {
            override fun onChanged(t: Boolean?) {
                // Only an explicit true counts as success; false or null shows the retry toast and
                // keeps the screen open.
                if (t == true){
                    showToast("裁剪完成")
                    EventBusHelper.post(MakeGifEvent(MakeGifEvent.TYPE_GIF_CROP_SUCEESS))
                    finish()
                }else{
                    showToast("裁剪失败,请重试")
                }

            }

        })
        // True shows the dialog and false cancels it, while saveGifProcessResult updates its
        // progress in between.
        viewModel.showProcessLoading.observe(this,{
            if (it){
                mProcessLoadingDialog.show()
            }else{
                mProcessLoadingDialog.cancel()
            }
        })
    }


    override fun onClick(v: View?) {
        when (v?.id) {
           
        }
    }

    /**
     * Starts playback from index 0. It then sets the initial crop rect inset 100dp on each side of
     * a square whose side equals the screen width. Example: a 1080px-wide screen at density 3
     * gives 100dp = 300px, so the rect is (300, 300, 780, 780).
     */
    override fun initData() {
        viewModel.playGifInCrop(0)
        val width = ScreenUtil.getScreenWidth()
        val height = width
        binding.csvImg.setCropRect(RectF(DpAndPx.dip2px(100F).toFloat(),DpAndPx.dip2px(100F).toFloat(), (width - DpAndPx.dip2px(100F)).toFloat(), (height - DpAndPx.dip2px(100F)).toFloat()))
    }

    private fun collect() {
       
    }

    fun download() {

    }

    fun onPermissionDenied() {
        ToastUtil.showToast("需要存储权限,请到设置页面打开存储权限哦")
    }

    fun onPermissionNeverAskAgain() {
        ToastUtil.showToast("需要存储权限,请到设置页面打开存储权限哦")
    }

    fun showImageList(type: Int) {
       
    }


    /**
     * The two-argument call below resolves to the extension function in the dispatcher file,
     * because this member override takes three parameters.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // NOTE: delegate the permission handling to the dispatcher
        onRequestPermissionsResult(requestCode, grantResults)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        UmShareHelper.onActivityResult(this,requestCode, resultCode, data)
    }


    override fun useEventBus(): Boolean {
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        UmShareHelper.release(this)
    }

}
