/*
 * Shows the newest wallpapers in a two-column grid with pull-to-refresh and paged load-more.
 * `onRefresh` and `onLoadMore` set `page` and ask the ViewModel for data. Results arrive through
 * `newestData` and pass into `updateRvList`, which replaces the list on page 1 and appends on
 * later pages. Ad views from `mFlowAdCallBack` are wrapped as `itemType` 1 beans inside
 * `resultList`. Taps skip those ad beans and open the detail screen on an ad-free copy of the
 * list.
 */
package com.lanrotro.wallpapermodule.core.newest

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.norsanor.commonmodule.bean.EmoticonBean
import com.lanrotro.advertisement.callback.FlowAdCallBack
import com.lanrotro.basicmodule.base.mvvm.BaseMvvmFragment
import com.lanrotro.basicmodule.router.RouterHelper
import com.lanrotro.basicmodule.utils.DpAndPx
import com.lanrotro.basicmodule.utils.decoration.ltemDecoration
import com.lanrotro.wallpapermodule.R
import com.lanrotro.wallpapermodule.core.adapter.WallpaperCoverAdapter
import com.lanrotro.wallpapermodule.databinding.FragmentWallpaperNewestBinding

class WallpaperNewestFragment :
    BaseMvvmFragment<FragmentWallpaperNewestBinding, WallpaperNewestViewModel>(),
    OnLoadMoreListener {

    /**
     * Assigned in `initView`, so `initView` must run before `initListener` or any response reaches
     * `updateRvList`.
     */
    private lateinit var mAdapter: WallpaperCoverAdapter

    /**
     * Page 1 means the next result replaces the list; any higher page appends to it.
     */
    private var page = 1

    /**
     * Latest page plus any inserted ad beans; it is the default source for `updateRvList()`.
     */
    private val resultList = ArrayList<EmoticonBean>()

    companion object {
        @JvmStatic
        fun newInstance(): WallpaperNewestFragment {
            return WallpaperNewestFragment()
        }
    }

    override fun getLayout(): Int {
        return R.layout.fragment_wallpaper_newest
    }

    override fun initViewModel(): WallpaperNewestViewModel {
        return WallpaperNewestViewModel()
    }

    override fun initView() {
        mAdapter = WallpaperCoverAdapter()
        binding.rvNewest.adapter = mAdapter
        val manager = GridLayoutManager(context, 2)
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // With no data, each position spans both columns so the empty or loading view
                // fills the row. Otherwise only the footer spans both columns and each item takes
                // one.
                return if (mAdapter.data.size == 0) 2
                else if (mAdapter.footerViewPosition == position) 2 else 1
            }
        }
        binding.rvNewest.layoutManager = manager
        binding.rvNewest.addItemDecoration(
            ltemDecoration(DpAndPx.dp2px(3f), DpAndPx.dp2px(3f), DpAndPx.dp2px(15f), 0)
        )
    }

    private fun initEmptyView() {
        //初始化空布局
        if (mAdapter.data.size == 0)
            binding.includeEmpty.visibility = View.VISIBLE
        else
            binding.includeEmpty.visibility = View.GONE
    }

    override fun initListener() {
        binding.refreshLayout.setOnRefreshListener {
            onRefresh()
        }
        // Only content items (`itemType` 0) open the detail screen; taps on ad cells are ignored.
        mAdapter.setOnItemClickListener { adapter, _, position ->
            val entity = adapter.data[position] as EmoticonBean
            if (entity.itemType != 0) return@setOnItemClickListener
            // The adapter position counts ad cells, so the index is recomputed in the ad-free
            // list. With items at 0–3, an ad at 4 and an item at 5, tapping 5 gives index 4. If
            // `cartoonId` repeats, the last match wins.
            var position = 0
            transferList().forEachIndexed { index, bean ->
                if (bean.cartoonId == entity.cartoonId) {
                    position = index
                }
            }
            // `transferList()` builds a fresh ad-free list for the extra, matching the index
            // computed above.
            RouterHelper.build("/wallpaper/WallpaperDetailActivity")
                .withSerializable("list", transferList())
                .withInt("position", position)
                .withBoolean("single_emoji", true)
                .navigation()
        }
        mAdapter.loadMoreModule.setOnLoadMoreListener(this)
    }

    /**
     * 去除广告bean的集合
     */
    private fun transferList(): ArrayList<EmoticonBean> {
        val list = arrayListOf<EmoticonBean>()
        mAdapter.data.forEach {
            if (it.itemType == 0) {
                list.add(it)
            }
        }
        return list
    }

    override fun initResponseListener() {
        viewModel.showMsg.observe(this) {
            showToast(it)
        }
        // Each emission is applied straight away, and the current `page` decides whether it
        // replaces or appends.
        viewModel.newestData.observe(this) {
            updateRvList(it)
        }
    }

    /**
     * 广告布局
     */
    var increment = 0
    private val mFlowAdCallBack: FlowAdCallBack = object : FlowAdCallBack() {
        override fun onAdDismissed() {}

        override fun onAdViewLoad(adViews: List<View>) {
            // The key comes from `increment`, which keeps growing across callbacks, so every ad
            // bean gets a distinct key for `setAdView`.
            adViews.forEachIndexed { index, view ->
                //首次添加间隔4个正常的资讯 (size + 1)
                val bean = EmoticonBean(
                    -1, -1, "广告", "", 0, isCollect = false, avatar = "", nickname = "",
                    itemType = 1, keyAdView = increment++, isGif = 0, payType = 0, catId = 0,
                    likeNum = -1
                )
                // Ad k goes to 4 + 5k, so it follows four content items plus the earlier ads
                // (index 0 at 4, index 1 at 9). `resultList` must already hold at least that many
                // entries.
                resultList.add(index * 5 + 4, bean)
                mAdapter.setAdView(bean.keyAdView, view)
            }
            // A single list update runs after all ads are inserted.
            updateRvList()
        }

        override fun onError(errorMessage: String) {
            super.onError(errorMessage)
            // On ad failure, the stored results are shown without ads.
            updateRvList()
        }
    }

    /**
     * 保存数据，不足4条时直接刷新列表
     */
    private fun fetchFlowAd(list: List<EmoticonBean>) {
        resultList.clear()
        resultList.addAll(list)
        // Integer division is 0 for 0–3 items (for example 3/4 = 0), so the list shows at once.
        // With four or more, the display waits for the ad callback to call `updateRvList`.
        if (list.size / 4 <= 0) {
            updateRvList()
        }
    }

    /**
     * 更新RecyclerView的数据列表
     */
    private fun updateRvList(
        list: List<EmoticonBean> = resultList
    ) {
        if (binding.refreshLayout.isRefreshing) binding.refreshLayout.finishRefresh()
        mAdapter.loadMoreModule.loadMoreComplete()
        if (page == 1) {
            mAdapter.setList(list)
        } else {
            mAdapter.addData(list)
        }
        val totalCount = viewModel.totalResult.value
        // If `totalResult` is null, load-more is never ended here. Once it is ended, `onLoadMore`
        // returns early.
        if (totalCount != null && mAdapter.realSize >= totalCount) {
            mAdapter.loadMoreModule.loadMoreEnd()
        }
        initEmptyView()
    }

    override fun initData() {
        onRefresh()
    }

    private fun onRefresh() {
        // `page` is reset before the request so the response replaces the list rather than
        // appending to it.
        page = 1
        viewModel.getNewest(page)
        // Stored ad views are dropped so that stale views are not reused after the refresh.
        mAdapter.clearAdView()
    }

    override fun onLoadMore() {
        if (mAdapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.End) {
            return
        }
        // The page is advanced before the request, so the response lands in the append branch of
        // `updateRvList`.
        page++
        viewModel.getNewest(page)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the ad views held by the adapter when the fragment is destroyed.
        mAdapter.clearAdView()
    }

    override fun initSuperData() {}
}
