/*
 * Shows a two-column, paged grid of wallpaper covers below a horizontal strip of category tabs,
 * with the data coming from WallpaperOriginalViewModel. lazyLoadData asks for the tab list and the
 * first page. Tab taps, picks in the all-types dialog and pull-to-refresh all go through
 * onRefresh, which sets page back to 1, while onLoadMore raises page. Each result reaches
 * updateRvList through originalData, which replaces the grid on page 1 and appends to it
 * otherwise. The fields category, categoryId and page form the query state that every request
 * reads.
 */
package com.lanrotro.wallpapermodule.core.original

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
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
import com.lanrotro.wallpapermodule.databinding.FragmentWallpaperOriginalBinding
import kotlin.jvm.JvmStatic

class WallpaperOriginalFragment : BaseMvvmFragment<FragmentWallpaperOriginalBinding, WallpaperOriginalViewModel>(),
    OnLoadMoreListener {

    /**
     * Tab ids 0, 1 and 2 become category directly; any other id sets category to 3 and stores the
     * id in categoryId, which otherwise keeps its last value and is still sent with every request.
     */
    private var category = 0
    private var categoryId = 0

    /**
     * One-based page number; updateRvList reads it to choose between replacing and appending
     * results.
     */
    private var page = 1
    private lateinit var mAdapter: WallpaperCoverAdapter
    /**
     * Built on the first showTypeAllDialog call and reused afterwards, so its click callback is
     * registered only once.
     */
    var dialog: WallpaperTypeDialog? = null

    private lateinit var mTabAdapter: GalleryTabAdapter

    override fun getLayout(): Int {
        return R.layout.fragment_wallpaper_original
    }

    override fun initViewModel(): WallpaperOriginalViewModel {
        return WallpaperOriginalViewModel()
    }

    override fun initData() {
    }

    override fun initSuperData() {
    }

    override fun initView() {

        mTabAdapter = GalleryTabAdapter().also {
            binding.rvRab.adapter = it
        }
        binding.rvRab.layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false)
        binding.rvRab.addItemDecoration(
            ltemDecoration(
                0,
                DpAndPx.dp2px(10f),
                0,
                0
            )
        )

        mAdapter = WallpaperCoverAdapter().also {
            binding.rvNewest.adapter = it
        }
        binding.rvNewest.layoutManager = GridLayoutManager(context, 2).apply {
            // The grid has two spans: each cover takes one, so two sit in a row, while the empty
            // state and the load-more footer take both; with 5 covers, positions 0 to 4 take one
            // span each and the footer at position 5 spans the full row.
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    if (mAdapter.data.size == 0)
                        return 2
                    if (mAdapter.footerViewPosition == position) {
                        return 2
                    }
                    return 1
                }
            }
        }
        binding.rvNewest.addItemDecoration(
            ltemDecoration(
                DpAndPx.dp2px(3f),
                DpAndPx.dp2px(3f),
                DpAndPx.dp2px(6f),
                0
            )
        )
    }


    override fun initListener() {
        binding.refreshLayout.setOnRefreshListener { onRefresh() }
        binding.ivAll.setOnClickListener {
            showTypeAllDialog()
        }
        mAdapter.setOnItemClickListener { adapter, _, position -> //  跳转壁纸详情
            val list = transferList()
            val emoticonBean = adapter.data[position] as EmoticonBean
            var index = 0
            // return@forEachIndexed only ends the current lambda call, so the loop runs on and
            // index ends at the last item whose cartoonId matches the tapped one.
            list.forEachIndexed { i, bean ->
                if (bean.cartoonId == emoticonBean.cartoonId) {
                    index = i
                    return@forEachIndexed
                }
            }
            // The detail screen gets the whole loaded list plus the tapped index.
            RouterHelper.build("/wallpaper/WallpaperDetailActivity")
                .withSerializable("list", transferList())
                .withInt("position", index)
                .withBoolean("single_emoji", true)
                .navigation()
        }
        mAdapter.loadMoreModule.setOnLoadMoreListener(this)

        mTabAdapter.setOnItemClickListener { adapter, _, position ->
            mTabAdapter.changeSelected(position)
            val data = adapter.data[position] as GalleryTabBean
            // The same mapping as in the dialog callback; for example, a tab with id 7 gives
            // category 3 and categoryId 7.
            if (data.id == 2) {
                category = 2
            } else if (data.id == 1) {
                category = 1
            } else if (data.id == 0) {
                category = 0
            } else {
                category = 3
                categoryId = data.id
            }
            onRefresh()
        }
    }

    fun showTypeAllDialog() {
        val data = mTabAdapter.data
        // Returns without showing anything until the tab list has loaded.
        if (data.isNullOrEmpty()) {
            return
        }
        val list = mTabAdapter.data
        if (dialog == null) {
            dialog = WallpaperTypeDialog(list)
            dialog?.setClickCallback { galleryTabBean: GalleryTabBean, i: Int ->
                mTabAdapter.changeSelected(i)
                // Keeps the tab strip's selection and scroll in step with the choice made in the
                // dialog.
                binding.rvRab.smoothScrollToPosition(i)
                if (galleryTabBean.id == 2) {
                    category = 2
                } else if (galleryTabBean.id == 1) {
                    category = 1
                } else if (galleryTabBean.id == 0) {
                    category = 0
                } else {
                    category = 3
                    categoryId = galleryTabBean.id
                }
                onRefresh()
            }
        }

        dialog?.let {
            DialogHelper.show(it, this)
        }
    }

    private fun transferList(): ArrayList<EmoticonBean> {
        return mAdapter.data as ArrayList<EmoticonBean>
    }

    override fun initResponseListener() {
        super.initResponseListener()
        viewModel.galleryTabListResult.observe(this) {
            mTabAdapter.setList(it)
        }

        viewModel.originalData.observe(this) {
            updateRvList(it)
        }
    }

    private fun updateRvList(it: List<EmoticonBean>) {
        // Stops the pull-to-refresh spinner once data arrives.
        if (binding.refreshLayout.isRefreshing) {
            binding.refreshLayout.finishRefresh()
        }
        // Marks the current load-more as finished, so that scrolling to the footer can trigger the
        // next page.
        mAdapter.loadMoreModule.loadMoreComplete()

        if (page == 1) {
            mAdapter.setList(it)
            binding.rvNewest.scrollToPosition(0)
        } else {
            mAdapter.addData(it)
        }

        val total = viewModel.totalResult.value
        total?.let {
            // With total 45, a realSize of 40 keeps load-more active, and reaching 45 calls
            // loadMoreEnd. If totalResult has no value, load-more is never ended here.
            if (mAdapter.realSize >= total) {
                mAdapter.loadMoreModule.loadMoreEnd()
            }
        }

        // Runs after every update, so the empty view follows the current item count.
        initEmptyView()
    }

    private fun initEmptyView() {
        if (mAdapter.data.size == 0) {
            binding.includeEmpty.visibility = View.VISIBLE
        } else {
            binding.includeEmpty.visibility = View.GONE
        }
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        viewModel.getWallpaperLabelList()
        onRefresh()
    }

    private fun onRefresh() {
        page = 1
        viewModel.getWallpaperList(category = category, categoryId = categoryId, page = page)
    }

    override fun onLoadMore() {
        // Once loadMoreEnd has set the End status, page is not raised and no request is made.
        if (mAdapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.End) return
        page++
        viewModel.getWallpaperList(category = category, categoryId = categoryId, page = page)
    }

    companion object {
        @JvmStatic
        fun newInstance() = WallpaperOriginalFragment()
    }

}
