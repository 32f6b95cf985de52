/*
 * Shows emoticon covers in a paged, three-column grid. initData resets to page 1 and asks
 * HotViewModel for data, and pull-to-refresh calls it again. onLoadMore raises the page and marks
 * the request as an append. Both feed the homeWallpaperEmoticonResult observer. It replaces or
 * extends the adapter list, then compares the item count with the server's total to decide whether
 * more pages remain. The empty view is updated after each response.
 */
package com.lanrotro.indexmodule.core.hot

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.norsanor.commonmodule.adapter.EmojiCoverAdapter
import com.lanrotro.basicmodule.base.mvvm.BaseMvvmFragment
import com.lanrotro.basicmodule.entity.EmojiCoverBean
import com.lanrotro.basicmodule.router.RouterHelper
import com.lanrotro.basicmodule.utils.DpAndPx
import com.lanrotro.basicmodule.utils.decoration.ltemDecoration
import com.lanrotro.indexmodule.R
import com.lanrotro.indexmodule.databinding.FragmentHotBinding

class HotFragment : BaseMvvmFragment<FragmentHotBinding,HotViewModel>(),OnLoadMoreListener {

    companion object {
        @JvmStatic
        fun newInstance() = HotFragment()
    }

    /**
     * The page sent with the next request: 1 after initData, raised only by onLoadMore.
     */
    private var page = 1

    /**
     * Tells the observer whether a response replaces the list (false) or is appended to it (true).
     */
    private var isLoadMore = false

    private var mList = arrayListOf<EmojiCoverBean>()

    private lateinit var mAdapter: EmojiCoverAdapter

    override fun getLayout(): Int = R.layout.fragment_hot

    override fun initData() {
        isLoadMore = false
        page = 1
        viewModel.getHomeWallpaperEmoticon(page)
    }

    override fun initView() {

        mAdapter = EmojiCoverAdapter(mList, 2)

        binding.rvEmoji.adapter = mAdapter


        val manager = GridLayoutManager(context,3)
        // The footer (and the empty state) spans the whole row
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // With items loaded, each cell takes 1 of the 3 spans, giving three per row. The
                // footer position, or any position while mList is empty, takes all 3.
                return if (mList != null && mList.isNotEmpty() && position != mAdapter.footerViewPosition){
                    1
                } else {
                    3
                }
            }
        }
        binding.rvEmoji.layoutManager = manager

        binding.rvEmoji.addItemDecoration(ltemDecoration(0, 0, DpAndPx.dp2px(15f), 0))

    }

    override fun initListener() {

        binding.refreshLayout.setOnRefreshListener { initData() }

        // The id comes from mAdapter.data, so position indexes the adapter's current list.
        mAdapter.setOnItemClickListener { _, _, position ->
            RouterHelper
                .build("/index/EmojiDetailActivity")
                .withInt("id",mAdapter.data[position].id)
                .navigation()

        }

        mAdapter.loadMoreModule.setOnLoadMoreListener(this)

    }

    override fun initSuperData() {}

    private fun initEmptyView() {
        if (mAdapter.data.size == 0) {
            binding.includeEmpty.visibility = View.VISIBLE
        } else {
            binding.includeEmpty.visibility = View.GONE
        }
    }

    override fun initResponseListener() {

        viewModel.homeWallpaperEmoticonResult.observe(this) {
            hideLoading()

            // The refresh indicator is finished whatever the response turns out to be.
            if (binding.refreshLayout.isRefreshing) {
                binding.refreshLayout.finishRefresh()
            }

            // A null result stops further paging. The empty view then appears only if nothing is
            // loaded yet.
            if (it == null) {
                mAdapter.loadMoreModule.loadMoreEnd()
                initEmptyView()
                return@observe
            }
            if (it.ret == 200) {
                if (it.data != null && it.data!!.items.isNotEmpty()) {
                    if (!isLoadMore) {
                        mAdapter.setList(it.data!!.items)
                    } else {
                        mAdapter.addData(it.data!!.items)
                    }
                    // Example: with a total of 45 and 20 items per page, 20 < 45 and 40 < 45 keep
                    // load-more open, and 45 reaches the end.
                    if (mAdapter.data.size < it.data!!.total) {
                        mAdapter.loadMoreModule.loadMoreComplete()
                    } else {
                        mAdapter.loadMoreModule.loadMoreEnd()
                    }
                } else {
                    // A successful response with no items is treated as the last page.
                    mAdapter.loadMoreModule.loadMoreEnd()
                }
            } else {
                // A non-200 response shows the server message and also ends load-more.
                showToast(it.msg)
                mAdapter.loadMoreModule.loadMoreEnd()
            }

            initEmptyView()
        }

    }

    override fun initViewModel(): HotViewModel {
        return HotViewModel()
    }

    override fun onLoadMore() {
        // Requests are ignored once the module reports End, so page does not keep growing.
        if (mAdapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.End) return
        // The flag is set before the request so the observer appends this page instead of
        // replacing the list.
        isLoadMore = true
        page++
        viewModel.getHomeWallpaperEmoticon(page)
    }

}
