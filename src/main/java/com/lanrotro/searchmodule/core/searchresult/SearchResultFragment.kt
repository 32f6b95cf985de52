/*
 * Shows search results in a three-column grid that loads more pages as the user scrolls. search()
 * waits 300 ms, then resets to page 1 and asks the view model. onLoadMore raises page and asks
 * again, and isLoadMore tells the searchData observer whether to replace the list or append to it.
 * The observer also attaches the empty view once and ends or completes load-more by comparing the
 * loaded count with total. Tapping an item opens one of two detail screens, chosen by catid.
 */
package com.lanrotro.searchmodule.core.searchresult

import android.os.Handler
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.norsanor.commonmodule.bean.EmoticonBean
import com.lanrotro.basicmodule.base.mvvm.BaseMvvmFragment
import com.lanrotro.basicmodule.entity.EmojiBean
import com.lanrotro.basicmodule.http.Result
import com.lanrotro.basicmodule.router.RouterHelper
import com.lanrotro.basicmodule.utils.DpAndPx
import com.lanrotro.basicmodule.utils.decoration.ltemDecoration
import com.lanrotro.searchmodule.R
import com.lanrotro.searchmodule.databinding.FragmentSearchResultBinding

class SearchResultFragment : BaseMvvmFragment<FragmentSearchResultBinding, SearchResultViewModel>(),OnLoadMoreListener {

    companion object {

        @JvmStatic
        fun newInstance(): SearchResultFragment {
            return SearchResultFragment()
        }
    }

    /**
     * Created in initView. initListener and the observer use it, so they must run after initView
     * or the lateinit access throws.
     */
    private lateinit var mAdapter: SearchResultAdapter
    /**
     * Handed to the adapter's constructor. The span lookup and the item-click navigation read it.
     */
    private val mList: ArrayList<EmojiBean> = arrayListOf()
    private var searchKeyword = ""

    /**
     * Page counting starts at 1. search() resets it and onLoadMore increments it.
     */
    private var page = 1
    /**
     * Inflated on first use with rvSearch as parent but not attached, so the view binding must
     * already exist.
     */
    private val emptyView: View by lazy { layoutInflater.inflate(R.layout.view_empty, binding.rvSearch, false) }
    private var isLoadMore = false

    override fun getLayout(): Int {
        return R.layout.fragment_search_result
    }

    override fun initSuperData() {
    }

    override fun initData() {

    }

    override fun initView() {
        mAdapter = SearchResultAdapter(mList)
        binding.rvSearch.adapter = mAdapter
        val gridLayoutManager = GridLayoutManager(context, 3)
        // Empty state and the load-more footer take the full row
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // With 9 items and the footer at position 9, positions 0–8 take one column each
                // and position 9 takes all three.
                return if (mList == null || mList.size == 0 || mAdapter?.footerViewPosition == position) {
                    3
                } else {
                    1
                }
            }
        }
        binding.rvSearch.layoutManager = gridLayoutManager
        binding.rvSearch.addItemDecoration(
            ltemDecoration(
                0,
                0,
                DpAndPx.dp2px(15f),
                0
            )
        )
    }

    override fun initListener() {
        mAdapter.loadMoreModule.setOnLoadMoreListener(this)
        mAdapter.setOnItemClickListener { adapter, _, position ->
            val emoj = adapter.getItem(position) as EmojiBean
            // catid 4 opens the wallpaper video detail with the list converted to EmoticonBean.
            // Every other item opens BigDetailActivity with mList itself. Both receive the tapped
            // position.
            if (emoj.catid == 4) {
                RouterHelper.build("/wallpaper/WallpaperVideoDetailActivity")
                    .withSerializable("list", transferList())
                    .withInt("position", position)
                    .withBoolean("single_emoji", true)
                    .navigation()
                return@setOnItemClickListener
            }
            RouterHelper.build("/index/BigDetailActivity")
                .withSerializable("list", mList)
                .withInt("position", position)
                .withBoolean("single_emoji", true)
                .navigation()
        }
    }

    /**
     * Maps each EmojiBean in order, so positions match mList. It copies cartoonid into the first
     * two fields, plus name, thumb, is_collect and catid, and fills every other field with a fixed
     * zero, false or empty default.
     */
    private fun transferList() : ArrayList<EmoticonBean> {
        val list = ArrayList<EmoticonBean>()
        for (emojiBean in mList) {
            list.add(EmoticonBean(emojiBean.cartoonid, emojiBean.cartoonid, emojiBean.name, emojiBean.thumb, 0L, emojiBean.is_collect, 0, false, 0f, "", "", false, 0, 0, 0, 0, 0, emojiBean.catid, false, 0, 0))
        }
        return list
    }

    override fun initViewModel(): SearchResultViewModel {
        return SearchResultViewModel()
    }

    override fun initResponseListener() {
        viewModel.searchData.observe(this, object : Observer<Result<SearchResultBean>?> {
            override fun onChanged(bean: Result<SearchResultBean>?) {
                // Runs before any early return, so the loading indicator clears on every outcome.
                hideLoading()
                // The empty view is attached on the first response rather than in initView, and
                // only once.
                if (!mAdapter.hasEmptyView()) {
                    mAdapter.setEmptyView(emptyView)
                }
                // A null result stops further paging and leaves the list as it is.
                if (bean == null) {
                    mAdapter.loadMoreModule.loadMoreEnd()
                    return
                }
                if (bean.ret == 200) {
                    if (bean.data != null && bean.data!!.items.isNotEmpty()) {
                        if (!isLoadMore) {
                            mAdapter.setList(bean.data!!.items)
                        } else {
                            mAdapter.addData(bean.data!!.items)
                        }
                        // With 20 items loaded and total 45, paging stays open. Once 45 of 45 are
                        // loaded, paging ends.
                        if (mAdapter.data.size < bean.data!!.total) {
                            mAdapter.loadMoreModule.loadMoreComplete()
                        } else {
                            mAdapter.loadMoreModule.loadMoreEnd()
                        }
                        return
                    }
                    // An empty page clears the list only for a fresh search, which lets the empty
                    // view show. During load-more the items already shown stay. Both cases end
                    // paging.
                    if (!isLoadMore) mAdapter.setList(null)
                    mAdapter.loadMoreModule.loadMoreEnd()
                } else {
                    // Any ret other than 200 shows the server's msg and stops paging without
                    // changing the list.
                    showToast(bean.msg)
                    mAdapter.loadMoreModule.loadMoreEnd()
                }
            }
        })
    }

    fun search(content: String) {
        // Each call posts its own delayed runnable. Two calls within 300 ms therefore both send a
        // page-1 request, and searchKeyword takes the term when the runnable runs, not when
        // search() is called.
        Handler().postDelayed(Runnable {
            searchKeyword = content
            page = 1
            isLoadMore = false
            showLoading()
            viewModel.search(searchKeyword, page)
        }, 300)
    }

    override fun onLoadMore() {
        // When the status is Complete, no request is made and page stays unchanged.
        if (mAdapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.Complete) {
            return
        }
        isLoadMore = true
        // The page number is raised before the request, so the first load-more after a search asks
        // for page 2.
        page++
        viewModel.search(searchKeyword, page)
    }
}
