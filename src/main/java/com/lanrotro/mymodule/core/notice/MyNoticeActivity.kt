/*
 * Shows a paged list of the user's notices, with pull to refresh, load more, delete and read-state
 * updates. Pull to refresh and load more both call viewModel.getNoticeList(page). One
 * noticeListResult observer then uses page to choose whether to replace or append rows. A
 * successful delete and a NoticeEvent of type 0 both set hasChange, and on back that flag decides
 * whether a NoticeEvent of type 1 is posted. mAdapter and mEmptyView are lateinit, so initView
 * must run before initListener and the observers use them.
 */
package com.lanrotro.mymodule.core.notice

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.norsanor.commonmodule.event.NoticeEvent
import com.lanrotro.basicmodule.base.mvvm.BaseMvvmActivity
import com.lanrotro.basicmodule.event.EventBusHelper
import com.lanrotro.basicmodule.utils.DpAndPx
import com.lanrotro.basicmodule.utils.decoration.ltemDecoration
import com.lanrotro.log.KLog
import com.lanrotro.mymodule.R
import com.lanrotro.mymodule.databinding.ActivityMyNoticeBinding
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyNoticeActivity : BaseMvvmActivity<ActivityMyNoticeBinding, MyNoticeViewModel>(), OnLoadMoreListener {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, MyNoticeActivity::class.java))
        }
    }

    /**
     * The page is 1-based. It is reset to 1 on refresh, raised before each load-more request and
     * lowered again when that load-more result comes back null.
     */
    private var page = 1
    private lateinit var mAdapter: MyNoticeAdapter
    private lateinit var mEmptyView: View
    /**
     * Set by a successful delete or by marking an unread row as read.
     */
    private var hasChange = false // 是否有改变

    override fun getLayout(): Int {
        return R.layout.activity_my_notice
    }

    override fun initViewModel(): MyNoticeViewModel {
        return MyNoticeViewModel()
    }

    override fun initView() {
        initTitle("我的消息")

        mAdapter = MyNoticeAdapter()
        binding.rvNotice.apply {
            adapter = this@MyNoticeActivity.mAdapter
            layoutManager = LinearLayoutManager(this@MyNoticeActivity)
            addItemDecoration(
                ltemDecoration(
                    0,
                    0,
                    DpAndPx.dp2px(15f),
                    0,
                )
            )
        }

        // Built once and reused each time the list ends up with no rows.
        mEmptyView = getEmptyDataView()
    }

    /**
     * 返回空视图
     */
    private fun getEmptyDataView(): View {
        val view = layoutInflater.inflate(R.layout.view_empty, binding.rvNotice, false)
        view.findViewById<TextView>(R.id.tv_tips).text = "您还没有消息~"
        // 点击重试
        view.setOnClickListener {
            // Auto refresh fires the refresh listener, which runs onRefresh and asks again for
            // page 1.
            binding.srlNotice.autoRefresh()
        }
        return view
    }

    override fun initListener() {
        binding.srlNotice.setOnRefreshListener {
            onRefresh()
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            KLog.d(TAG, "setOnItemClickListener==$position")
        }
        mAdapter.loadMoreModule.setOnLoadMoreListener(this)

        mAdapter.setOnNoticeSelectListener {
            // Only the id is sent. The row is not removed locally; the deleteNoticeResult observer
            // reloads instead.
            viewModel.deleteNotice(it.id)
        }

        toolBar?.setNavigationOnClickListener { onBackPressed() }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Tells the notice list on the previous screen to update its read state, only when
        // something changed here.
        if (hasChange) {
            // 通知信息列表 更新消息已读状态
            EventBusHelper.post(
                NoticeEvent(
                    type = 1,
                    position = 0
                )
            )
        }
    }

    override fun initResponseListener() {
        super.initResponseListener()

        // One observer serves both refresh and load more, and page tells them apart. For example,
        // page 3 with a null result moves page back to 2 and marks load-more failed, so the next
        // load-more asks for page 3 again.
        viewModel.noticeListResult.observe(this) {
            binding.srlNotice.apply {
                if (isRefreshing) {
                    finishRefresh()
                }
            }
            mAdapter.loadMoreModule.loadMoreComplete()

            if (page == 1) {
                mAdapter.setList(it)
            } else if (it == null) {
                page--
                mAdapter.loadMoreModule.loadMoreFail()
            } else {
                mAdapter.addData(it)
            }

            // 加载总条数
            viewModel.totalResult.value?.let {
                mAdapter.data.size.let { size ->
                    if (size >= it) {
                        mAdapter.loadMoreModule.loadMoreEnd()
                    }
                }
            }

            if (mAdapter.data.size == 0) {
                mAdapter.setEmptyView(mEmptyView)
            }
        }

        viewModel.deleteNoticeResult.observe(this) {
            if (it) {
                // A reload from page 1 keeps page numbers and the total in step after a deletion.
                binding.srlNotice.autoRefresh()
                hasChange = true
            }
        }
    }

    /**
     * 刷新
     */
    private fun onRefresh() {
        page = 1
        viewModel.getNoticeList(page)
    }

    override fun onLoadMore() {
        // Once load-more has ended, no further page is asked for.
        if (mAdapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.End) {
            return
        }
        page++
        viewModel.getNoticeList(page)
    }

    /**
     * 有通知阅读
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNoticeEvent(noticeEvent: NoticeEvent) {
        // Only type 0 with a position of zero or more counts. The row is flipped to read and
        // redrawn only if it is still unread, so repeat events change nothing.
        if (noticeEvent.type == 0) {
            if (noticeEvent.position >= 0) {
                mAdapter.data[noticeEvent.position].let {
                    if (it.isSee == 0) {
                        hasChange = true
                        it.isSee = 1
                        mAdapter.notifyItemChanged(noticeEvent.position)
                    }
                }
            }
        }
    }

    override fun initSuperData() {

    }

    /**
     * The first page loads through the same path as pull to refresh.
     */
    override fun initData() {
        onRefresh()
    }

    override fun useEventBus(): Boolean {
        return true
    }
}
