/*
 * Lets the user pick a canvas color and, on confirm, stores that color plus the selected canvas
 * size and its label in GifMakerHelper's shared fields, then posts a close-canvas event through
 * EventBus. The close button posts the same event without touching those fields. Color selection
 * lives in the beans of mGifColorAdapter, and the click handler keeps exactly one of them marked.
 * initView must run before initListener and initData, because both use the lateinit adapters it
 * creates.
 */
package com.lanrotro.makemodule.core.gif.drawing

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
import com.lanrotro.makemodule.databinding.FragmentGifDrawingBinding

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 *  description :画笔
 */
class GifDrawingFragment :
    BaseMvvmFragment<FragmentGifDrawingBinding, MarkViewModel>(),
    OnLoadMoreListener {

    /**
     * Created in initView. Touching it earlier, from initListener or initData, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mGifColorAdapter: GifColorAdapter

    private var mEmptyView: View? = null
    private var page: Int = 1
    private var mUseEmptyView: View? = null
    private var sunCategory: String = ""
    private var sunCategoryIndex: Int = 0
    var sendFirst = false
    private var item: MakeEmojiItemsBean? = null
    private var itemIndex: Int = 0
    lateinit var category: String
    /**
     * Created in initView and filled in initData. It is read only when confirm is tapped, through
     * getSelectedItem.
     */
    private lateinit var mCanvasRadioAdapter: CanvasRadioAdapter
    override fun initViewModel(): MarkViewModel {
        return MarkViewModel()
    }

    companion object {

        @JvmStatic
        fun newInstance(): GifDrawingFragment {
            val args = Bundle()
            val fragment = GifDrawingFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayout(): Int {
        return R.layout.fragment_gif_drawing
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initView() {
        binding.rvColor.let {
            mGifColorAdapter = GifColorAdapter()
            it.adapter = mGifColorAdapter
            it.layoutManager = LinearLayoutManager(it.context, LinearLayoutManager.HORIZONTAL, false)
            // DpAndPx converts 20dp to pixels for the decoration's first argument; the other three
            // are 0.
            it.addItemDecoration(ltemDecoration(DpAndPx.dp2px(20f), 0, 0, 0))
        }
        mCanvasRadioAdapter = CanvasRadioAdapter()
    }


    override fun initListener() {
        binding.rgSwitch.setOnCheckedChangeListener { _, checkId ->
            when(checkId){
                R.id.rb_paint->{

                }
                R.id.rb_eraser->{

                }
            }
        }

        // Single-select rule: clear every bean, then mark the tapped index. For example, tapping
        // index 2 while index 0 was selected leaves only index 2 selected. notifyDataSetChanged
        // redraws every row because any row's flag may have changed.
        mGifColorAdapter.setOnItemClickListener { adapter, view, i ->
            for (bean in  mGifColorAdapter.data) {
                bean.isSelected = false
            }
            val bean = mGifColorAdapter.data[i]
            bean.isSelected = true
            mGifColorAdapter.notifyDataSetChanged()
        }

        binding.ivClose.setOnClickListener {
            sendChange()
        }
        binding.ivConfirm.setOnClickListener {
            // The values are stored before sendChange. EventBus may dispatch a MAIN-mode
            // subscriber at once when posting from the main thread, so the handler of the close
            // event already sees the new color and size.
            GifMakerHelper.canvasColor = mGifColorAdapter.getSelectedColor()
            GifMakerHelper.canvasSize = mCanvasRadioAdapter.getSelectedItem().size
            GifMakerHelper.canvasSizeStr = mCanvasRadioAdapter.getSelectedItem().text
            sendChange()
        }
    }

    /**
     * Close and confirm post the same TYPE_CLOSE_GIF_CANVAS event. The only difference is whether
     * GifMakerHelper was updated first.
     */
    private fun sendChange() {
        EventBusHelper.post(MakeGifEvent(MakeGifEvent.TYPE_CLOSE_GIF_CANVAS))
    }

    override fun initResponseListener() {
        super.initResponseListener()
    }

    override fun initData() {
        // setList replaces each adapter's data with the util lists, giving the click handler and
        // getSelectedItem their contents.
        mGifColorAdapter.setList(ColorUtil.getColorList())
        mCanvasRadioAdapter.setList(CanvasSizeUtil.getSizeList())
    }

    private fun onRefresh() {

    }


    override fun initSuperData() {

    }

    override fun lazyLoadData() {

    }

    override fun useEventBus(): Boolean {
        return true
    }


    override fun onLoadMore() {
    }

    /**
     * EventBus delivers this on the main thread whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMakeMarkRefreshEvent(event: MakeMarkRefreshEvent) {

    }

}
