/*
 * Shows the newest avatars in a three-column grid with pull-to-refresh and paged load-more.
 * initData and onLoadMore set page and ask the view model for that page. The newestData observer
 * replaces the list when page is 1 and appends otherwise. It then picks the load-more state by
 * comparing the adapter's item count with the server's total. Tapping an item opens a detail
 * screen with every cover converted to EmojiBean.
 */
package com.lanrotro.head_portrait_module.core.newest

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.norsanor.commonmodule.adapter.EmojiCoverAdapter
import com.norsanor.commonmodule.bean.EmojiCoverWrapperBean
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.lanrotro.basicmodule.base.mvvm.BaseMvvmFragment
import com.lanrotro.basicmodule.entity.EmojiBean
import com.lanrotro.basicmodule.entity.EmojiCoverBean
import com.lanrotro.basicmodule.http.Result
import com.lanrotro.basicmodule.router.RouterHelper
import com.lanrotro.basicmodule.utils.DpAndPx
import com.lanrotro.basicmodule.utils.decoration.ltemDecoration
import com.lanrotro.head_portrait_module.R
import com.lanrotro.head_portrait_module.databinding.FragmentHeadPortraitNewestBinding
import java.io.Serializable

class HeadPortraitNewestFragment : BaseMvvmFragment<FragmentHeadPortraitNewestBinding, HeadPortraitNewestViewModel>(), OnLoadMoreListener {

    private lateinit var mAdapter: EmojiCoverAdapter
    /**
     * page is shared between request and response. It must hold the page just requested when the
     * reply arrives, because the observer reads it to choose between replacing and appending.
     */
    private var page: Int = 1
    private var mList: ArrayList<EmojiCoverBean> = ArrayList()

    companion object {
        @JvmStatic
        fun newInstance(): HeadPortraitNewestFragment {
            return HeadPortraitNewestFragment()
        }
    }

    override fun getLayout(): Int {
        return R.layout.fragment_head_portrait_newest
    }

    override fun initView() {
        mAdapter = EmojiCoverAdapter(mList)
        binding.rvNewest.adapter = mAdapter
        val manager = GridLayoutManager(context, 3)
        // The footer and the empty state span the whole row
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // The footer and the empty state take all 3 spans. For example, with 20 items,
                // positions 0 to 19 take one column each and the footer at position 20 fills a
                // whole row.
                return if (mList == null || mList.size == 0 || mAdapter.footerViewPosition == position) { 3 } else { 1 }
            }
        }
        binding.rvNewest.layoutManager = manager
        binding.rvNewest.addItemDecoration(ltemDecoration(0, 0, DpAndPx.dp2px(15f), 0))
    }

    /**
     * Runs after every reply, including null and failed ones, so the placeholder always matches
     * what the adapter currently holds.
     */
    private fun initEmptyView() {
        if (mAdapter.data.size == 0) {
            binding.includeEmpty.visibility = View.VISIBLE;
        } else {
            binding.includeEmpty.visibility = View.GONE;
        }
    }

    override fun initListener() {
        binding.refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Goes through initData, which resets page to 1, so the reply replaces the list
                // instead of appending to it.
                initData()
            }
        })
        mAdapter.setOnItemClickListener { adapter, view, position ->
            RouterHelper.build("/index/BigDetailActivity")
                .withSerializable("list", (transferList() as Serializable))
                .withInt("position", position)
                .withBoolean("single_emoji", true)
                .navigation()
        }
        // mAdapter is lateinit, so this must run after initView has created it.
        mAdapter.loadMoreModule.setOnLoadMoreListener(this)
    }

    /**
     * The result is an ArrayList, which implements Serializable, so the cast in the click handler
     * holds; the last EmojiBean argument is always false.
     */
    private fun transferList(): ArrayList<EmojiBean> {
        val list = ArrayList<EmojiBean>()
        for (bean in mList) {
            list.add(EmojiBean(bean.cartoonid, bean.name, bean.thumb, false))
        }
        return list
    }

    override fun initResponseListener() {
        viewModel.newestData.observe(this, object : Observer<Result<EmojiCoverWrapperBean>> {
            override fun onChanged(it: Result<EmojiCoverWrapperBean>?) {
                hideLoading()
                // Stops the pull-to-refresh spinner only when a refresh started this request.
                if (binding.refreshLayout.isRefreshing) {
                    binding.refreshLayout.finishRefresh()
                }
                // A null reply ends paging and shows the empty view if nothing is listed.
                if (it == null) {
                    mAdapter.loadMoreModule.loadMoreEnd()
                    initEmptyView()
                    return
                }
                if (it.ret == 200) {
                    if (it.data?.items != null) {
                        if (it.data?.items!!.isNotEmpty()) {
                            // Page 1, from the first load or a refresh, replaces the list; later
                            // pages append.
                            if (page == 1) {
                                mAdapter.setList(it.data!!.items)
                            } else {
                                mAdapter.addData(it.data!!.items)
                            }
                            // Example: total 45. After page 1, 20 < 45 gives complete. After page
                            // 2, 40 < 45 gives complete. After page 3, 45 is not below 45, so
                            // paging ends.
                            if (mAdapter.data.size < it.data!!.total) {
                                mAdapter.loadMoreModule.loadMoreComplete()
                            } else {
                                mAdapter.loadMoreModule.loadMoreEnd()
                            }
                        } else {
                            // An empty page ends paging even if the count is still below total.
                            mAdapter.loadMoreModule.loadMoreEnd()
                        }
                    } else {
                        mAdapter.loadMoreModule.loadMoreEnd()
                    }
                } else {
                    // A reply with ret other than 200 shows its message and also ends paging.
                    showToast(it.msg)
                    mAdapter.loadMoreModule.loadMoreEnd()
                }
                initEmptyView()
            }
        })
    }

    override fun initSuperData() {
    }

    override fun initData() {
        page = 1
        viewModel.getNewest(page)
    }

    override fun initViewModel(): HeadPortraitNewestViewModel {
        return HeadPortraitNewestViewModel()
    }

    override fun onLoadMore() {
        // Ignores load-more once paging has ended, so no request is sent past the last page.
        if (mAdapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.End) return
        // Pre-increment makes page equal the requested page before the reply comes back.
        viewModel.getNewest(++page)
    }
}
