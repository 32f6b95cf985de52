/*
 * Shows a two-column grid of wallpaper covers that can be paged and filtered by a horizontal tab
 * row, or by a dialog listing the same tabs. Picking a tab sets category and categoryId and
 * restarts at page 1, while load-more moves page forward. Both paths call
 * viewModel.getWallpaperList, and the observed data comes back through updateRvList. The page
 * field is shared between request and response: updateRvList reads it to choose between replacing
 * and appending, so it must be set before each request. Tapping a cover opens the detail screen
 * with the current list and the index of the tapped item.
 */
package com.lanrotro.wallpapermodule.core.video

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.norsanor.commonmodule.adapter.GalleryTabAdapter
import com.norsanor.commonmodule.bean.EmoticonBean
import com.norsanor.commonmodule.bean.GalleryTabBean
import com.lanrotro.basicmodule.base.mvvm.BaseMvvmFragment
import com.lanrotro.basicmodule.router.RouterHelper
import com.lanrotro.basicmodule.utils.DpAndPx
import com.lanrotro.basicmodule.utils.decoration.ltemDecoration
import com.lanrotro.basicmodule.widgets.dialog.DialogHelper
import com.lanrotro.wallpapermodule.R
import com.lanrotro.wallpapermodule.core.adapter.WallpaperCoverAdapter
import com.lanrotro.wallpapermodule.core.dialog.WallpaperTypeDialog
import com.lanrotro.wallpapermodule.databinding.FragmentWallpaperVideoBinding
import java.io.Serializable
import kotlin.jvm.JvmStatic

class WallpaperVideoFragment : BaseMvvmFragment<FragmentWallpaperVideoBinding, WallpaperVideoViewModel>(), OnLoadMoreListener {
    override fun getLayout(): Int {
        return R.layout.fragment_wallpaper_video
    }

    companion object {
        @JvmStatic
        fun newInstance(): WallpaperVideoFragment {
            return WallpaperVideoFragment()
        }
    }


    /**
     * One-based page counter, reset to 1 by onRefresh and read by updateRvList when a response
     * arrives.
     */
    private var page = 1

    private lateinit var mAdapter: WallpaperCoverAdapter

    // Tab ids 0, 1 and 2 map directly; any other tab uses category 3 with its id as categoryId
    private var category: Int = 2
    /**
     * Read by the view model only through getWallpaperList; when a fixed tab (0, 1 or 2) is picked
     * it keeps its last value.
     */
    private var categoryId: Int = 0

    private lateinit var mTabAdapter: GalleryTabAdapter

    override fun initViewModel(): WallpaperVideoViewModel {
        return WallpaperVideoViewModel()
    }

    override fun initData() {}

    override fun initSuperData() {}

    override fun initView() {
        mTabAdapter = GalleryTabAdapter()
        binding.rvRab.adapter = mTabAdapter
        binding.rvRab.layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
        binding.rvRab.addItemDecoration(ltemDecoration(0, DpAndPx.dp2px(10f), 0, 0))
        mAdapter = WallpaperCoverAdapter()
        binding.rvNewest.adapter = mAdapter
        val gridLayoutManager = GridLayoutManager(context, 2)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // With 2 spans, covers take 1 each, so two per row; when the list is empty, or at the
            // footer position, the item spans the full row width.
            override fun getSpanSize(position: Int): Int {
                if (mAdapter.data.size == 0) {
                    return 2
                }
                return if (mAdapter.footerViewPosition == position) {
                    2
                } else {
                    1
                }
            }
        }
        binding.rvNewest.layoutManager = gridLayoutManager
        binding.rvNewest.addItemDecoration(ltemDecoration(DpAndPx.dp2px(3f), DpAndPx.dp2px(3f), DpAndPx.dp2px(6f), 0))
    }

    override fun initResponseListener() {
        viewModel.getGalleryTabListResult().observe(this) {
            mTabAdapter.setList(it)
        }
        viewModel.getOriginalData().observe(this) {
            updateRvList(it)
        }
    }

    private fun updateRvList(emoticonList: List<EmoticonBean>) {
        // Stops the pull-to-refresh spinner and the load-more state before the data changes, so
        // neither indicator stays stuck.
        if (binding.refreshLayout.isRefreshing) {
            binding.refreshLayout.finishRefresh()
        }
        mAdapter.loadMoreModule.loadMoreComplete()
        // Page 1 replaces the whole list and scrolls to the top, so a tab change never shows stale
        // covers; later pages append.
        if (page == 1) {
            mAdapter.setList(emoticonList)
            binding.rvNewest.scrollToPosition(0)
        } else {
            mAdapter.addData(emoticonList)
        }
        // If the total is 40 and two pages of 20 have arrived, realSize reaches 40 and load-more
        // is ended; a null total leaves load-more enabled.
        val count = viewModel.getTotalResult().value
        if (count != null && mAdapter.realSize >= count) {
            mAdapter.loadMoreModule.loadMoreEnd()
        }
        initEmptyView()
    }

    private fun initEmptyView() {
        if (mAdapter.data.size == 0) {
            binding.includeEmpty.visibility = View.VISIBLE
        } else {
            binding.includeEmpty.visibility = View.GONE
        }
    }

    override fun initListener() {
        binding.refreshLayout.setOnRefreshListener {
            onRefresh()
        }
        binding.ivAll.setOnClickListener { showTypeAllDialog() }
        mAdapter.setOnItemClickListener { adapter, _, position ->
            val newList = transferList()
            // Stays 0 if no cartoonId matches; with duplicate ids, the last match wins.
            var nPosition = 0
            val item = adapter.data[position] as EmoticonBean
            newList.forEachIndexed { index, bean ->
                if (bean.cartoonId == item.cartoonId) {
                    nPosition = index
                }
            }
            RouterHelper.build("/wallpaper/WallpaperVideoDetailActivity")
                .withSerializable("list", transferList() as Serializable)
                .withInt("position", nPosition)
                .withBoolean("single_emoji", true)
                .navigation()
        }
        mAdapter.loadMoreModule.setOnLoadMoreListener(this)

        mTabAdapter.setOnItemClickListener { adapter, _, position ->
            mTabAdapter.changeSelected(position)
            val item = adapter.data[position] as GalleryTabBean
            if (item.id == 2) {
                category = 2
            } else if (item.id == 1) {
                category = 1
            } else if (item.id == 0) {
                category = 0
            } else {
                category = 3
                categoryId = item.id
            }
            onRefresh()
        }
    }

    private fun transferList(): ArrayList<EmoticonBean> {
        // Only casts the adapter's own list and makes no copy, so the adapter's data must be an
        // ArrayList.
        return mAdapter.data as ArrayList<EmoticonBean>
    }

    var dialog: WallpaperTypeDialog? = null

    private fun showTypeAllDialog() {
        val dataList = mTabAdapter.data
        if (dataList.isNullOrEmpty()) {
            return
        }
        val data = mTabAdapter.data
        // The dialog is built once with the tab list present at that moment, then reused on later
        // taps with the same callback.
        if (dialog == null) {
            dialog = WallpaperTypeDialog(data)
            dialog?.setClickCallback { bean, position ->
                mTabAdapter.changeSelected(position)
                // Scrolls the tab row to the choice made in the dialog, so the two selectors stay
                // in sync.
                binding.rvRab.smoothScrollToPosition(position)
                if (bean.id == 2) {
                    category = 2
                } else if (bean.id == 1) {
                    category = 1
                } else if (bean.id == 0) {
                    category = 0
                } else {
                    category = 3
                    categoryId = bean.id
                }
                onRefresh()
            }
        }
        dialog?.let { DialogHelper.show(it, this) }
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        // The tab list request and the first wallpaper page are sent independently; neither waits
        // for the other.
        viewModel.getWallpaperLabelList()
        onRefresh()
    }

    /**
     * Every filter change goes through here, so the next response always replaces the list instead
     * of appending.
     */
    private fun onRefresh() {
        page = 1
        viewModel.getWallpaperList(category, categoryId, page)
    }

    override fun onLoadMore() {
        // Skips the request once loadMoreEnd has been set, so page is not increased past the last
        // page.
        if (mAdapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.End) return
        page++
        viewModel.getWallpaperList(category, categoryId, page)
    }
}
