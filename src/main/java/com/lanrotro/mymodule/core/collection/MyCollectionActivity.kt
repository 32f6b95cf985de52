/*
 * Shows the user's collected items in a paged three-column grid, opens a detail screen when an
 * item is tapped, and offers a selection mode for removing several items at once. Every request
 * goes through viewModel.getMyCollect after the shared isLoadMore and page fields are set, and the
 * myCollectData observer then either replaces or appends adapter data. The observer also decides
 * whether more pages may load by comparing the loaded count with the reported total. A confirmed
 * batch delete, or a CollectionStatusEvent, resets to page 1 and reloads.
 */
package com.lanrotro.mymodule.core.collection

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager

import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.norsanor.commonmodule.bean.EmoticonBean
import com.lanrotro.basicmodule.base.mvvm.BaseMvvmActivity
import com.lanrotro.basicmodule.collection.CollectionBean
import com.lanrotro.basicmodule.collection.CollectionViewModel
import com.lanrotro.basicmodule.collection.CollectionWrapperBean
import com.lanrotro.basicmodule.entity.EmojiBean
import com.lanrotro.basicmodule.event.CollectionStatusEvent
import com.lanrotro.basicmodule.http.Result
import com.lanrotro.basicmodule.router.RouterHelper
import com.lanrotro.basicmodule.utils.DpAndPx
import com.lanrotro.basicmodule.utils.ViewUtils
import com.lanrotro.basicmodule.utils.decoration.ltemDecoration
import com.lanrotro.basicmodule.widgets.dialog.DialogHelper
import com.lanrotro.basicmodule.widgets.dialog.common.CommonDialog
import com.lanrotro.mymodule.R
import com.lanrotro.mymodule.databinding.ActivityMyCollectionBinding

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyCollectionActivity: BaseMvvmActivity<ActivityMyCollectionBinding, CollectionViewModel>(), OnLoadMoreListener{

    private var isLoadMore: Boolean = false //是否是下次加载更多（true = 是）
    private var mList: ArrayList<CollectionBean> = ArrayList()  //集合数据
    private lateinit var mAdapter: MyCollectionAdapter  //集合列表适配器
    /**
     * Page numbers start at 1. A full reload resets the page to 1, and only onLoadMore increments
     * it.
     */
    private var page: Int = 1
    /**
     * Set as a side effect of getSelectString and read by the delete dialog text, so it is only
     * current right after that call.
     */
    var selectSize = 0

    override fun getLayout(): Int = R.layout.activity_my_collection

    override fun initSuperData() {

    }

    override fun initData() {
        showLoading()
        isLoadMore = false
        page = 1
        viewModel.getMyCollect(page)
    }

    override fun initView() {
        initTitle("我的收藏")
        tvRight?.visibility = View.VISIBLE
        tvRight?.text = "选择"
        tvRight?.setTextColor(ContextCompat.getColor(this@MyCollectionActivity, R.color.black_06050a))
        tvRight?.setBackgroundResource(R.drawable.shape_rect_stroke_black_corners11)
        tvRight?.layoutParams = tvRight?.layoutParams.apply { this?.width = ViewGroup.LayoutParams.WRAP_CONTENT
            this?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        tvRight?.setPadding(DpAndPx.dp2px(10F), DpAndPx.dp2px(1F), DpAndPx.dp2px(10F), DpAndPx.dp2px(1F))
        mAdapter = MyCollectionAdapter(mList)
        binding.rvCollection.adapter = mAdapter
        // Each item takes one of the three columns. The load-more footer takes the full width, and
        // so does every position while mList is empty. For example, with 5 items, positions 0 to 4
        // span 1 and the footer at position 5 spans 3.
        val layoutManager = GridLayoutManager(this, 3).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    mList ?: return 3
                    if (mList.size == 0) return 3
                    if (mAdapter.footerViewPosition == position) return 3
                    return 1
                }
            }
        }
        binding.rvCollection.layoutManager = layoutManager
        binding.rvCollection.addItemDecoration(ltemDecoration(0, 0, DpAndPx.dp2px(15F), 0))
    }

    override fun initListener() {
        mAdapter.setOnItemClickListener { adapter, view, position ->
            if (!mAdapter.isEditEmoji()) {
                if (mAdapter.data.get(position).type == 1) {
                    val item = mList[position]
                    // Items with catid 4 open the video detail with the whole converted list and
                    // the tapped position. Other items open with a one-element list at position 0.
                    if (item.catid == 4) {
                        RouterHelper.build("/wallpaper/WallpaperVideoDetailActivity")
                            .withSerializable("list", transferList())
                            .withInt("position", position)
                            .withBoolean("single_emoji", true)
                            .navigation()
                    } else {
                        val list = ArrayList<EmojiBean>()
                        val bean = EmojiBean(item.data_id, item.title, item.thumb ?: "", true)
                        list.add(bean)
                        RouterHelper.build("/index/BigDetailActivity")
                            .withSerializable("list", list)
                            .withInt("position", 0)
                            .withBoolean("single_emoji", true)
                            .navigation()
                    }
                } else {
                    RouterHelper.build("/index/EmojiDetailActivity")
                        .withInt("id", mAdapter.data.get(position).data_id)
                        .navigation()
                }
            } else {
                // In edit mode a tap only toggles that item's selection, and the listener below
                // syncs the select-all label.
                mAdapter.notifySelectStatus(position)
            }
        }
        binding.tvSelectAll.setOnClickListener {
            // The button's own label holds the state. "全选" means select all is not active, so
            // tapping it selects every item and flips the label.
            if (TextUtils.equals(binding.tvSelectAll.text, "全选")) {
                updateSelectAllView(true)
                updateAllSelectStatus(true)
            } else {
                updateSelectAllView(false)
                updateAllSelectStatus(false)
            }
        }
        binding.tvDelete.setOnClickListener {
            // Also recounts selectSize for the dialog message. An empty string means nothing is
            // selected, so a toast is shown instead of the dialog.
            val str = getSelectString()
            if (str.isNotEmpty()) {
                val dialog = CommonDialog()
                dialog.setContentText("您确定要移除这${selectSize}部收藏吗？")
                    .setOnPositiveClickListener(object : CommonDialog.OnPositiveClickListener{
                        override fun onClick() {
                            showLoading()
                            viewModel.batchDeleteCollete(str)
                        }
                    })
                DialogHelper.show(dialog, this@MyCollectionActivity)
            } else showToast("请选择表情")
        }
        tvRight?.setOnClickListener {
            // The right title text holds the mode. Switching modes shows or hides the bottom
            // select bar and turns adapter edit mode on or off.
            if (TextUtils.equals(tvRight?.text, "选择")) {
                tvRight?.text = "取消"
                binding.clSelect.visibility = View.VISIBLE
                mAdapter.editEmoji(true)
            } else {
                tvRight?.text = "选择"
                binding.clSelect.visibility = View.GONE
                mAdapter.editEmoji(false)
            }
        }
        mAdapter.setOnEmojiSelectListener(object : MyCollectionAdapter.OnEmojiSelectListener{
            override fun onChange() {
                updateSelectAllView(this@MyCollectionActivity.isAllSelect())
            }
        })
        mAdapter.loadMoreModule.setOnLoadMoreListener(this)
    }

    private fun transferList(): ArrayList<EmoticonBean> {
        val list = ArrayList<EmoticonBean>()
        mList.forEach {
            // Uses data_id for both of the first two fields and fixed defaults for the middle
            // fields, and passes catid through as the last argument.
            val bean = EmoticonBean(it.data_id, it.data_id, it.title, it.thumb, 0L, true,
                0, false, 0F, "", "", false, 0, 0, 0, 0, 0, it.catid)
            list.add(bean)
        }
        return list
    }

    /**
     * Returns true for an empty adapter because the loop never runs.
     */
    private fun isAllSelect(): Boolean {
        for (index in 0 until mAdapter.data.size) {
            if (!mAdapter.data.get(index).isSelect) return false
        }
        return true
    }

    /**
     * Joins the ids of selected items with commas, adding a comma only before the second and later
     * ids. For example, selected ids 12, 15 and 20 give "12,15,20" with selectSize 3.
     */
    fun getSelectString(): String {
        selectSize = 0
        val builder = StringBuffer()
        for (position in 0 until mAdapter.data.size) {
            if (mAdapter.data.get(position).isSelect) {
                if (selectSize > 0) builder.append(",")
                selectSize++
                builder.append(mAdapter.data.get(position).id)
            }
        }
        return builder.toString()
    }

    /**
     * Does nothing on an empty list, so no refresh is triggered.
     */
    private fun updateAllSelectStatus( boolean: Boolean) {
        val size = mAdapter.data.size
        if (size > 0) {
            for (index in 0..size - 1) {
                mAdapter.data.get(index).isSelect = boolean
            }
            mAdapter.notifySelectStatus()
        }
    }

    private fun updateSelectAllView( boolean: Boolean) {
        if (boolean) {
            binding.tvSelectAll.text = "取消"
            ViewUtils.setDrawLeft(this, R.mipmap.ic_green_check, binding.tvSelectAll)
        } else {
            binding.tvSelectAll.text = "全选"
            ViewUtils.setDrawLeft(this, R.mipmap.ic_green_uncheck, binding.tvSelectAll)
        }
    }

    override fun initResponseListener() {
        viewModel.myCollectData.observe(this@MyCollectionActivity
            ,object : Observer<Result<CollectionWrapperBean>?>{
                override fun onChanged(t: Result<CollectionWrapperBean>?) {
                    hideLoading()
                    // A null result stops further loading and shows the empty view.
                    if (t == null) {
                        mAdapter.loadMoreModule.loadMoreEnd()
                        binding.includeEmpty.visibility = View.VISIBLE
                        return
                    }
                    if (t.ret == 200) {
                        // For a non-empty page, the first load replaces the data and a load-more
                        // appends it. If the loaded count is still below total, another load is
                        // allowed. For example, 20 loaded of 45 keeps loading open, while 45 of 45
                        // ends it.
                        if (!t.data?.items.isNullOrEmpty()) {
                            binding.includeEmpty.visibility = View.GONE
                            if (!isLoadMore) mAdapter.setList(t.data?.items)
                            else mAdapter.addData(t.data?.items!!)
                            val size = mAdapter.data.size
                            if (size < t.data!!.total) {
                                mAdapter.loadMoreModule.loadMoreComplete()
                            } else {
                                mAdapter.loadMoreModule.loadMoreEnd()
                            }
                        } else {
                            // An empty page clears the list and shows the empty view only when
                            // total is 0. Otherwise the data already shown stays, and loading
                            // simply ends.
                            if (t.data?.total == 0) {
                                mAdapter.setList(t.data!!.items)
                                binding.includeEmpty.visibility = View.VISIBLE
                            }
                            mAdapter.loadMoreModule.loadMoreEnd()
                        }
                    } else {
                        // Any non-200 code shows the server message and the empty view and stops
                        // paging.
                        showToast(t.msg)
                        binding.includeEmpty.visibility = View.VISIBLE
                        mAdapter.loadMoreModule.loadMoreEnd()
                    }
                }
            })

        viewModel.batchDeleteColleteResult.observe(this@MyCollectionActivity
            , object : Observer<Result<Any>?>{
                override fun onChanged(t: Result<Any>?) {
                    hideLoading()
                    // A null result is ignored once the loading indicator is hidden.
                    t?:return
                    if (t.ret == 200) {
                        // Reloads only when the response carries data. It restarts at page 1 so
                        // that removed items disappear from the grid.
                        t.data?. let {
                            isLoadMore = false
                            page = 1
                            viewModel.getMyCollect(page)
                        }
                    } else {
                        showToast(t.msg)
                    }
                }
        })
    }

    override fun onLoadMore() {
        // Prevents extra page requests after the end state has been reached.
        if (mAdapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.End) return
        isLoadMore = true
        page += 1
        viewModel.getMyCollect(page)
    }

    /**
     * Delivered on the main thread. Whenever any collection status changes, the list reloads from
     * page 1 and the current data is replaced.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCollectionStatusEvent(collectionStatusEvent: CollectionStatusEvent) {
        isLoadMore = false
        page = 1
        viewModel.getMyCollect(page)
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, MyCollectionActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun useEventBus(): Boolean = true

    override fun initViewModel(): CollectionViewModel = CollectionViewModel()
}
