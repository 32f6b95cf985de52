/*
 * Lets the user pick a canvas background color and a canvas size for a GIF being made, showing one
 * of two horizontal lists at a time through a radio switch. Each tap in a list marks only that
 * item as selected and posts a MakeGifEvent at once. Confirm copies the selected color and size
 * into GifMakerHelper's shared fields, then sendChange posts those stored values followed by a
 * close event. Close skips the copy, so listeners receive the last confirmed values instead of the
 * tapped ones.
 */
package com.lanrotro.makemodule.core.gif.canvas

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.norsanor.commonmodule.event.MakeGifEvent
import com.norsanor.commonmodule.event.MakeMarkRefreshEvent
import com.lanrotro.basicmodule.base.mvvm.BaseMvvmFragment
import com.lanrotro.basicmodule.event.EventBusHelper
import com.lanrotro.basicmodule.utils.DpAndPx
import com.lanrotro.basicmodule.utils.decoration.ltemDecoration
import com.lanrotro.makemodule.R
import com.lanrotro.makemodule.core.bean.MakeEmojiItemsBean
import com.lanrotro.makemodule.core.gif.adapter.CanvasRadioAdapter
import com.lanrotro.makemodule.core.gif.adapter.GifColorAdapter
import com.lanrotro.makemodule.core.mark.MarkViewModel
import com.lanrotro.makemodule.core.util.CanvasSizeUtil
import com.lanrotro.makemodule.core.util.ColorUtil
import com.lanrotro.makemodule.core.util.GifMakerHelper
import com.lanrotro.makemodule.databinding.FragmentGifCanvasBinding
import kotlin.jvm.JvmStatic
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 制作表情  画布颜色、画布大小
 */
class GifCanvasFragment : BaseMvvmFragment<FragmentGifCanvasBinding, MarkViewModel>(),
    OnLoadMoreListener {

    private var mUseEmptyView: View? = null

    private var mEmptyView: View? = null
    var sendFirst: Boolean = false
    private var sunCategoryIndex: Int = 0
    lateinit var category: String
    private var sunCategory: String = ""
    private var page: Int = 1
    private var itemIndex: Int = 0
    private lateinit var mGifColorAdapter: GifColorAdapter
    private lateinit var mCanvasRadioAdapter: CanvasRadioAdapter
    private var item: MakeEmojiItemsBean? = null

    override fun initViewModel(): MarkViewModel {
        return MarkViewModel()
    }

    override fun getLayout(): Int {
        return R.layout.fragment_gif_canvas
    }

    /**
     * Both values come from the arguments bundle. The newInstance factory supplies a bundle with
     * no keys, so category gets its default and sendFirst stays false.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        if (bundle != null) {
            category = bundle.getString("KEY_MARK_CATE", "")
            sendFirst = bundle.getBoolean("KEY_MARK_SEND_FIRST", false)
        }
    }

    /**
     * Both adapters are created here. They are lateinit, so this must run before initListener and
     * initData touch them.
     */
    override fun initView() {
        binding.rvColor.apply {
            mGifColorAdapter = GifColorAdapter()
            adapter = mGifColorAdapter
            layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(ltemDecoration(DpAndPx.dp2px(20f), 0, 0, 0))
        }
        binding.rvSize.apply {
            mCanvasRadioAdapter = CanvasRadioAdapter()
            adapter = mCanvasRadioAdapter
            layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(ltemDecoration(DpAndPx.dp2px(20f), DpAndPx.dp2px(15f), 0, 0))
        }
    }



    override fun initListener() {
        // INVISIBLE, unlike GONE, keeps the hidden list's layout space, so switching tabs does not
        // change the panel's height.
        binding.rgSwitch.setOnCheckedChangeListener { _, i ->
            when (i) {
                R.id.rb_color -> {
                    binding.rvColor.visibility = View.VISIBLE
                    binding.rvSize.visibility = View.INVISIBLE
                }

                R.id.rb_size -> {
                    binding.rvColor.visibility = View.INVISIBLE
                    binding.rvSize.visibility = View.VISIBLE
                }
            }
        }
        // Single selection works by clearing every flag, setting the tapped row, and redrawing all
        // rows. The color path is posted before confirm, while GifMakerHelper still holds the
        // previous color.
        mGifColorAdapter.setOnItemClickListener { _, _, position ->
            for (item in mGifColorAdapter.data) {
                item.isSelected = false
            }
            mGifColorAdapter.data[position].isSelected = true
            mGifColorAdapter.notifyDataSetChanged()
            EventBusHelper.post(
                MakeGifEvent(
                    MakeGifEvent.TYPE_GIF_CANVAS_COLOR,
                    mGifColorAdapter.data[position].path
                )
            )
        }
        // Uses the same single-select pattern as the color list, but posts the tapped row's size
        // value.
        mCanvasRadioAdapter.setOnItemClickListener { _, _, position ->
            for (item in mCanvasRadioAdapter.data) {
                item.selected = false
            }
            mCanvasRadioAdapter.data[position].selected = true
            mCanvasRadioAdapter.notifyDataSetChanged()
            EventBusHelper.post(
                MakeGifEvent(
                    MakeGifEvent.TYPE_GIF_CANVAS_SIZE,
                    mCanvasRadioAdapter.data[position].size
                )
            )
        }

        // Close leaves GifMakerHelper untouched, so sendChange re-posts the previously confirmed
        // color and size. Example: tapping a new color and then closing posts the old color again,
        // after the tapped one.
        binding.ivClose.setOnClickListener { sendChange() }
        // The shared fields are written before sendChange runs, so the events it posts carry this
        // selection.
        binding.ivConfirm.setOnClickListener {
            GifMakerHelper.canvasColor = mGifColorAdapter.getSelectedColor()
            GifMakerHelper.canvasSize = mCanvasRadioAdapter.getSelectedItem().size
            GifMakerHelper.canvasSizeStr = mCanvasRadioAdapter.getSelectedItem().text
            sendChange()
        }
    }

    /**
     * Posts the color, then the size, then the close event. Listeners therefore get the final
     * canvas values before the close event.
     */
    private fun sendChange()
    {
        EventBusHelper.post(
            MakeGifEvent(
                MakeGifEvent.TYPE_GIF_CANVAS_COLOR,
                GifMakerHelper.canvasColor
            )
        )
        EventBusHelper.post(
            MakeGifEvent(
                MakeGifEvent.TYPE_GIF_CANVAS_SIZE,
                GifMakerHelper.canvasSize
            )
        )
        EventBusHelper.post(
            MakeGifEvent(
                MakeGifEvent.TYPE_CLOSE_GIF_CANVAS

            )
        )
    }

    override fun initResponseListener() {
        super.initResponseListener()

    }

    override fun lazyLoadData() {
    }

    /**
     * Replaces both lists' contents. Which row starts selected depends on the lists these
     * utilities build.
     */
    override fun initData() {
        mGifColorAdapter.setList(ColorUtil.getColorList())
        mCanvasRadioAdapter.setList(CanvasSizeUtil.getSizeList())
    }

    override fun onLoadMore() {

    }

    override fun initSuperData() {

    }

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * Receives MakeMarkRefreshEvent on the main thread and takes no action on it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMakeMarkRefreshEvent(event: MakeMarkRefreshEvent) {

    }

    private fun onRefresh() {
    }



    companion object {
        /**
         * Attaching an empty bundle makes arguments non-null, so onCreate's branch runs and
         * assigns category.
         */
        @JvmStatic
        fun newInstance(
        ): GifCanvasFragment {
            val fragment = GifCanvasFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }
}
