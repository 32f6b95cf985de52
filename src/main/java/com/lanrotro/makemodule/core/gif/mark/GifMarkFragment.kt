/*
 * Hosts the GIF mark picker. initView hands the binding's tab layout and the view_pager view to
 * GifMarkTabHelper, which fills the pager with one mark-category page per tab. The close button
 * posts a MakeGifEvent of type TYPE_CLOSE_GIF_CANVAS for whoever shows the canvas to react to.
 * onCreate reads category and sendFirst from the arguments bundle, which newInstance always
 * supplies.
 */
package com.lanrotro.makemodule.core.gif.mark

import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.norsanor.commonmodule.event.MakeGifEvent
import com.norsanor.commonmodule.event.MakeMarkRefreshEvent
import com.lanrotro.basicmodule.base.mvvm.BaseMvvmFragment
import com.lanrotro.basicmodule.event.EventBusHelper
import com.lanrotro.makemodule.R
import com.lanrotro.makemodule.core.bean.MakeEmojiItemsBean
import com.lanrotro.makemodule.core.gif.adapter.CanvasRadioAdapter
import com.lanrotro.makemodule.core.gif.adapter.GifColorAdapter
import com.lanrotro.makemodule.core.mark.MarkViewModel
import com.lanrotro.makemodule.databinding.FragmentGifMarkBinding
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GifMarkFragment : BaseMvvmFragment<FragmentGifMarkBinding, MarkViewModel>(),
    OnLoadMoreListener {

    companion object {
        @JvmStatic
        fun newInstance(): GifMarkFragment {
            // An empty Bundle rather than null makes onCreate's arguments?.run block execute, so
            // category is assigned its "" default instead of staying uninitialised.
            return GifMarkFragment().apply {
                arguments = Bundle()
            }
        }
    }

    private var page = 1

    private var mCanvasRadioAdapter: CanvasRadioAdapter? = null

    private var mGifColorAdapter: GifColorAdapter? = null

    var sendFirst = false

    private var mUseEmptyView: View? = null
    private var mEmptyView: View? = null

    /**
     * Assigned only inside onCreate's arguments block; reading it on an instance whose arguments
     * are null throws, because it is lateinit.
     */
    lateinit var category: String

    private var sunCategoryIndex: Int = 0
    private var sunCategory: String = ""

    private var itemIndex: Int = 0
    private var item: MakeEmojiItemsBean? = null

    override fun initViewModel(): MarkViewModel {
        return MarkViewModel()
    }

    override fun getLayout(): Int {
        return R.layout.fragment_gif_mark
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            // Both keys fall back to defaults, so a bundle from newInstance gives category "" and
            // sendFirst false.
            category = getString("KEY_MARK_CATE", "")
            sendFirst = getBoolean("KEY_MARK_SEND_FIRST", false)
        }
    }

    override fun initView() {
        initTabLayout()
    }

    private fun initTabLayout() {
        val tabLayout = binding.tabLayout
        // The pager is found through requireView, so this must run after the fragment's view
        // exists; called any earlier it throws IllegalStateException.
        val viewPager = requireView().findViewById<ViewPager2>(R.id.view_pager)
        GifMarkTabHelper.init(tabLayout, viewPager, this)
    }

    override fun initData() {}

    override fun initListener() {
        binding.run {
            ivClose.setOnClickListener {
                // Closing does not remove the fragment itself; it only broadcasts the close
                // request through the event bus.
                sendChange()
            }
        }
    }

    private fun onRefresh() {}

    override fun onLoadMore() {}

    override fun initSuperData() {}

    override fun initResponseListener() {
        super.initResponseListener()
    }

    override fun lazyLoadData() {}

    /**
     * Called on the main thread for each MakeMarkRefreshEvent posted while the fragment is
     * subscribed; the body does nothing with the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMakeMarkRefreshEvent(event: MakeMarkRefreshEvent) {
    }

    private fun sendChange() {
        EventBusHelper.post(
            MakeGifEvent(
                type = MakeGifEvent.TYPE_CLOSE_GIF_CANVAS
            )
        )
    }

    override fun useEventBus(): Boolean {
        return true
    }

}
