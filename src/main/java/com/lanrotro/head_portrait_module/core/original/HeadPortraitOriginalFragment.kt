/*
 * Shows a paged three-column grid of avatar covers. It reloads from page 1 on refresh and appends
 * further pages as the user scrolls. On lazy load it asks the view model for the label list and
 * the first page. The view model publishes each page through avatarListResult, and this fragment
 * observes it to replace or append adapter data, set the load-more state and toggle the empty
 * view. The page field is shared state: refresh resets it to 1 and load-more raises it before each
 * request, so the observer uses it to choose between replacing and appending.
 */
package com.lanrotro.head_portrait_module.core.original

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.lanrotro.basicmodule.base.mvvm.BaseMvvmFragment
import com.lanrotro.basicmodule.entity.EmojiBean
import com.lanrotro.basicmodule.entity.EmojiCoverBean
import com.lanrotro.basicmodule.router.RouterHelper
import com.lanrotro.basicmodule.utils.DpAndPx
import com.lanrotro.basicmodule.utils.decoration.ltemDecoration
import com.lanrotro.head_portrait_module.R
import com.lanrotro.head_portrait_module.core.newest.HeadPortraitAdapter
import com.lanrotro.head_portrait_module.databinding.FragmentHeadPortraitOriginalBinding

class HeadPortraitOriginalFragment :
    BaseMvvmFragment<FragmentHeadPortraitOriginalBinding, HeadPortraitOriginalViewModel>(),
    OnLoadMoreListener {

    companion object {
        @JvmStatic
        fun newInstance(): HeadPortraitOriginalFragment {
            return HeadPortraitOriginalFragment()
        }
    }

    /**
     * categoryId and category go unchanged into every list request; page starts at 1 and is the
     * only one of the three changed here.
     */
    private var categoryId = 0
    private var category = 2
    private var page = 1

    private var mList: ArrayList<EmojiCoverBean> = arrayListOf()
    private lateinit var mAdapter: HeadPortraitAdapter

    override fun getLayout(): Int {
        return R.layout.fragment_head_portrait_original
    }

    override fun initViewModel(): HeadPortraitOriginalViewModel {
        return HeadPortraitOriginalViewModel()
    }

    override fun initSuperData() {

    }

    override fun initData() {

    }

    override fun initView() {
        mAdapter = HeadPortraitAdapter(mList)
        binding.rvOriginal.adapter = mAdapter

        val manager = GridLayoutManager(context, 3)
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // 列表为空或加载更多的尾部时占满整行
                return if (mList != null && mList.isNotEmpty()) {
                    // Among a filled list only the load-more footer row widens to all three spans,
                    // so item cells stay one column each.
                    if (mAdapter.footerViewPosition == position) {
                        3
                    } else 1
                } else 3
            }
        }
        binding.rvOriginal.layoutManager = manager
        binding.rvOriginal.addItemDecoration(ltemDecoration(
            DpAndPx.dp2px(9f),
            DpAndPx.dp2px(9f),
            0,
            DpAndPx.dp2px(15f)
        ))
    }



    /**
     * Must run after the adapter data has been set or appended, since it reads the adapter's
     * current size rather than mList.
     */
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

        // The id is read from the adapter data, which holds every loaded page, so the position
        // matches what is on screen.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            RouterHelper
                .build("/index/EmojiDetailActivity")
                .withInt("id", mAdapter.data[position].id)
                .navigation()
        }

        // Registering this fragment makes the adapter call onLoadMore when it triggers loading of
        // the next page.
        mAdapter.loadMoreModule.setOnLoadMoreListener(this)
    }

    private fun transferList(): ArrayList<EmojiBean> {
        val list = arrayListOf<EmojiBean>()
        for (bean in mList) {
            list.add(EmojiBean(
                bean.cartoonid,
                bean.name,
                bean.thumb,
                false
            ))
        }
        return list
    }

    override fun initResponseListener() {
        super.initResponseListener()

        viewModel.avatarListResult.observe(this,  {
            // The refresh indicator is stopped on every response, whether the request came from
            // pull-to-refresh or from load-more.
            if (binding.refreshLayout.isRefreshing) {
                binding.refreshLayout.finishRefresh()
            }

            // A null result closes load-more without touching the current data, so the empty view
            // appears only if nothing was loaded before.
            if (it == null) {
                mAdapter.loadMoreModule.loadMoreEnd(false)
                initEmptyView()
                return@observe
            }
            val items = it.items
            if (items.isNotEmpty()) {
                // Page 1 replaces the data and scrolls back to the top; any later page is
                // appended.
                if (page == 1) {
                    mAdapter.setList(items)
                    binding.rvOriginal.scrollToPosition(0)
                } else {
                    mAdapter.addData(items)
                }
                //这种是用来判断size是否小于totalSize
                if (mAdapter.data.size < it.total) {
                    // With total 45 and 20 per page, pages 1 and 2 leave 40 items so loading stays
                    // open; page 3 brings 45, which is not below 45, so loading ends.
                    mAdapter.loadMoreModule.loadMoreComplete()//完成本次加载
                } else {
                    mAdapter.loadMoreModule.loadMoreEnd(false)//加载完毕
                }
            } else {
                mAdapter.loadMoreModule.loadMoreEnd(false)//加载完毕
            }
            initEmptyView()
        })

    }

    /**
     * Runs when the fragment is first shown, requesting the labels and then page 1.
     */
    override fun lazyLoadData() {
        super.lazyLoadData()
        viewModel.getAvatarLabelList()
        onRefresh()
    }

    private fun onRefresh() {
        page = 1
        viewModel.getAvatarList(category, categoryId, page)
    }

    override fun onLoadMore() {
        // After loading has ended, no request is sent and page keeps its value.
        if (mAdapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.End) {
            return
        }
        page++
        viewModel.getAvatarList(category, categoryId, page)
    }

}
