/*
 * Shows a two-column paged grid of emoticon or avatar posts, chosen by mBattleType, where the user
 * can like posts, open a detail page, or select and delete their own posts. Requests go to
 * BattleListViewModel through onRefresh and onLoadMore, which share the page counter. The LiveData
 * observers in initResponseListener then replace or append adapter data, stop the refresh and
 * load-more indicators and update the empty view. Every list result and every selection change is
 * broadcast on the event bus as an all-selected flag. Deletes and likes made elsewhere come back
 * over the bus as refresh and like events, which onSimpleEvent handles.
 */
package com.norsanor.battlemodule.list

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.norsanor.battlemodule.R
import com.norsanor.battlemodule.bean.DoutuLikeResult
import com.norsanor.battlemodule.databinding.FragmentBattleListBinding
import com.norsanor.commonmodule.bean.EmoticonBean
import com.norsanor.commonmodule.event.SimpleEvent
import com.norsanor.commonmodule.util.VibratorUtil
import com.lanrotro.basicmodule.base.mvvm.BaseMvvmFragment
import com.lanrotro.basicmodule.db.user.SpUser
import com.lanrotro.basicmodule.event.EventBusHelper
import com.lanrotro.basicmodule.router.RouterHelper
import com.lanrotro.basicmodule.utils.DpAndPx
import com.lanrotro.basicmodule.utils.decoration.ltemDecoration
import com.lanrotro.basicmodule.widgets.dialog.DialogHelper
import com.lanrotro.basicmodule.widgets.dialog.common.CommonDialog
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BattleListFragment : BaseMvvmFragment<FragmentBattleListBinding, BattleListViewModel>(), OnLoadMoreListener {

    /**
     * Public field so the argument injector can write it, and it must be set before initView
     * builds the adapter with it. Values 0, 1, 4 and 5 each pick a request in onRefresh and
     * onLoadMore; any other value loads nothing.
     */
    @JvmField
    var mBattleType: Int = 0
    private lateinit var mAdapter: BattleListAdapter
    /**
     * Page number of the last request; while it is 1, the next result replaces the list instead of
     * appending to it.
     */
    private var page = 1
    /**
     * Handed to the adapter at construction and passed to the detail page by transferList.
     */
    private var mList = arrayListOf<EmoticonBean>()

    companion object {
        @JvmStatic
        fun newInstance(type: Int = 0): BattleListFragment {
            val fragment = BattleListFragment()
            val bundle = Bundle()
            bundle.putInt("KEY_BATTLE_TYPE", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayout(): Int {
        return R.layout.fragment_battle_list
    }

    override fun initSuperData() {
        RouterHelper.inject(this)
    }

    override fun initView() {
        mAdapter = BattleListAdapter(mList, mBattleType)
        binding.rvNewest.adapter = mAdapter
        val manager = GridLayoutManager(context, 2)
        // The footer and the empty state take the whole row
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // With two spans, returning 2 makes a cell full width. When the list is empty
                // every position gets 2; otherwise only the footer position gets 2 and each item
                // gets 1, so items sit two per row.
                return if (mAdapter.data == null || mAdapter.data.size == 0 || mAdapter.footerViewPosition == position) {
                    2
                } else 1
            }
        }
        binding.rvNewest.layoutManager = manager
        binding.rvNewest.addItemDecoration(
            ltemDecoration(
                DpAndPx.dp2px(14f),
                DpAndPx.dp2px(14f),
                DpAndPx.dp2px(10f),
                DpAndPx.dp2px(5f)
            )
        )
    }

    private fun initEmptyView() {
        // Called after every list result, so the empty view stays in step with the adapter after
        // both a replace and an append.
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
        // Outside edit mode a tap opens the detail page with the whole list and the tapped
        // position; in edit mode it only toggles that item's selection.
        mAdapter.setOnItemClickListener { _, _, position ->
            if (!mAdapter.isEditEmoji()) {
                // The user's own publications open the detail page in mode 1
                val detailType = if (mBattleType == 4 || mBattleType == 5) 1 else 0
                RouterHelper.build("/battle/BattleDetailActivity")
                    .withSerializable("list", transferList())
                    .withInt("position", position)
                    .withInt("KEY_BATTLE_DETAIL_TYPE", detailType)
                    .navigation()
            } else {
                mAdapter.notifySelectStatus(position)
            }
        }
        mAdapter.loadMoreModule.setOnLoadMoreListener(this)
        mAdapter.addChildClickViewIds(R.id.iv_like)
        // Tapping the like icon sends the opposite of the item's current like state, and only when
        // SpUser.checkAutoLogin() returns true; the item changes only when doutuLikeResult
        // arrives.
        mAdapter.setOnItemChildClickListener { _, _, position ->
            if (SpUser.checkAutoLogin()) {
                val bean = mAdapter.getItem(position)
                viewModel.likeDoutu(bean.cartoonId, !bean.isLike)
            }
        }
        // Each selection change in the adapter re-broadcasts the all-selected flag.
        mAdapter.setOnEmojiSelectListener(object : BattleListAdapter.OnEmojiSelectListener {
            override fun onChange() {
                sendSelectStatus()
            }
        })
    }

    private fun transferList(): ArrayList<EmoticonBean> {
        return mList
    }

    override fun initResponseListener() {
        super.initResponseListener()
        viewModel.doutuListResult.observe(this, Observer {
            if (it != null) {
                // Page 1 is set only by onRefresh, so its result replaces the list; later pages
                // append.
                if (page == 1) {
                    mAdapter.setList(it)
                } else {
                    mAdapter.addData(it)
                }
            }
            if (binding.refreshLayout.isRefreshing) {
                binding.refreshLayout.finishRefresh()
            }
            mAdapter.loadMoreModule.loadMoreComplete()
            // Paging ends once the loaded items reach the server total or a page comes back empty.
            // For example, a total of 45 with 45 items held stops further onLoadMore requests.
            // With no total known, paging is not ended here.
            val total = viewModel.totalResult.value
            if (total != null) {
                val curTotal = mAdapter.data.size
                if (curTotal >= total || it.isEmpty()) {
                    mAdapter.loadMoreModule.loadMoreEnd()
                }
            }
            initEmptyView()
            sendSelectStatus()
        })
        viewModel.doutuLikeResult.observe(this, Observer {
            // Vibrates only when the post became liked, then updates the item with that cartoonId.
            if (it.isLike) {
                VibratorUtil.vibrate(requireActivity())
            }
            mAdapter.changeLikeNum(it.cartoonId, it.isLike)
        })
        viewModel.doutuDeleteResult.observe(this, Observer {
            // A successful delete reloads through the event bus, so this fragment and any other
            // subscriber to TYPE_BATTLE_REFRESH restart from page 1.
            if (it) {
                EventBusHelper.post(SimpleEvent(SimpleEvent.TYPE_BATTLE_REFRESH))
            }
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSimpleEvent(event: SimpleEvent) {
        when (event.type) {
            SimpleEvent.TYPE_BATTLE_REFRESH -> {
                onRefresh()
            }
            SimpleEvent.TYPE_BATTLE_LIKE -> {
                // For this event type, value must be a DoutuLikeResult or the cast throws.
                val doutuLikeResult = event.value as DoutuLikeResult
                mAdapter.changeLikeNum(doutuLikeResult.cartoonId, doutuLikeResult.isLike)
            }
        }
    }

    override fun initData() {
        onRefresh()
    }

    fun onRefresh() {
        // Reset before the request so the observer treats the result as a replacement.
        page = 1
        if (mBattleType == 0) {
            viewModel.getDoutuEmoticonList(page)
        } else if (mBattleType == 1) {
            viewModel.getDoutuAvatarList(page)
        } else if (mBattleType == 4) {
            viewModel.getDoutuUserEmoticonList(page)
        } else if (mBattleType == 5) {
            viewModel.getDoutuUserAvatarList(page)
        }
    }

    override fun onLoadMore() {
        // Returning before page++ once the end is reached keeps the counter from running past the
        // last page.
        if (mAdapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.End) {
            return
        }
        // Incremented before the request, using the same type-to-call mapping as onRefresh.
        page++
        if (mBattleType == 0) {
            viewModel.getDoutuEmoticonList(page)
        } else if (mBattleType == 1) {
            viewModel.getDoutuAvatarList(page)
        } else if (mBattleType == 4) {
            viewModel.getDoutuUserEmoticonList(page)
        } else if (mBattleType == 5) {
            viewModel.getDoutuUserAvatarList(page)
        }
    }

    fun editEmoji(edit: Boolean) {
        mAdapter.editEmoji(edit)
    }

    /**
     * Sets the flag on every item and then redraws once; an empty list is left untouched.
     */
    fun updateAllSelectStatus(isAllSelect: Boolean) {
        val size = mAdapter.data.size
        if (size > 0) {
            for (i in 0 until size) {
                mAdapter.data[i].isSelected = isAllSelect
            }
            mAdapter.notifySelectStatus()
        }
    }

    /**
     * Joins the selected cartoonIds with commas and drops the trailing one. With ids 3 and 7
     * selected the result is "3,7"; with none selected it is an empty string.
     */
    fun getSelectString(): String {
        val ids = StringBuffer()
        for (item in mAdapter.data) {
            if (item.isSelected) {
                ids.append(item.cartoonId).append(",")
            }
        }
        if (ids.endsWith(',')) {
            ids.deleteCharAt(ids.length - 1)
        }
        return ids.toString()
    }

    fun sendSelectStatus() {
        EventBusHelper.post(SimpleEvent(SimpleEvent.TYPE_MY_PUBLISH_ALL_SELECTED, isAllSelect()))
    }

    /**
     * Returns false for an empty list, so a list with no items never reports all selected.
     */
    fun isAllSelect(): Boolean {
        if (mAdapter.data.size == 0) {
            return false
        }
        for (item in mAdapter.data) {
            if (!item.isSelected) {
                return false
            }
        }
        return true
    }

    fun delete() {
        // The count shown in the dialog is the number of comma-separated ids, so "3,7" gives 2.
        // Deletion starts only after the positive button is pressed; with nothing selected, a
        // toast asks the user to pick emoticons instead.
        val ids = getSelectString()
        if (ids.isNotEmpty()) {
            val size = ids.split(",").size
            val dialog = CommonDialog()
            dialog.setContentText("您确定要移除这" + size + "个发布吗？")
                .setOnPositiveClickListener(object : CommonDialog.OnPositiveClickListener {
                    override fun onClick() {
                        viewModel.deleteDoutu(ids)
                    }
                })
            DialogHelper.show(dialog, this@BattleListFragment)
        } else {
            showToast("请选择表情")
        }
    }

    override fun initViewModel(): BattleListViewModel {
        return BattleListViewModel()
    }

    override fun useEventBus(): Boolean {
        return true
    }

}
