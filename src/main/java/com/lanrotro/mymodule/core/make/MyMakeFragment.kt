/*
 * Lists the user's made emoticons of one type in a three-column grid with pull-to-refresh and
 * paged load more, and gives its host edit and selection controls. A refresh or load-more call
 * asks the view model for a page; the makeLog observer replaces or appends data depending on page,
 * ends load more once the total is reached and shows the empty view when no items are left. Each
 * observed result and each checkbox change posts, through the event bus, whether all items are
 * selected.
 */
package com.lanrotro.mymodule.core.make

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.norsanor.commonmodule.event.MyMakeEvent
import com.lanrotro.basicmodule.base.mvvm.BaseMvvmFragment
import com.lanrotro.basicmodule.entity.EmojiBean
import com.lanrotro.basicmodule.event.EventBusHelper
import com.lanrotro.basicmodule.router.RouterHelper
import com.lanrotro.basicmodule.utils.DpAndPx
import com.lanrotro.basicmodule.utils.decoration.ltemDecoration
import com.lanrotro.mymodule.R
import com.lanrotro.mymodule.databinding.FragmentMyMakeBinding

class MyMakeFragment : BaseMvvmFragment<FragmentMyMakeBinding, MyMakeViewModel>(),
    OnLoadMoreListener {
    companion object {

        private const val KEY_MY_MAKE_TYPE = "KEY_MY_MAKE_TYPE"

        @JvmStatic
        fun newInstance(type: Int): MyMakeFragment {
            return MyMakeFragment().apply {
                arguments = Bundle().apply {
                    putInt(KEY_MY_MAKE_TYPE, type)
                }
            }
        }
    }

    override fun initViewModel(): MyMakeViewModel {
        return MyMakeViewModel()
    }

    override fun setupPresenterOrViewModel() {
        viewModel = ViewModelProvider(this)[MyMakeViewModel::class.java]
    }

    /**
     * Filled from the arguments in onCreate; stays -1 when the fragment was built without
     * newInstance.
     */
    private var type: Int = -1

    override fun getLayout(): Int {
        return R.layout.fragment_my_make
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            type = it.getInt(KEY_MY_MAKE_TYPE, type)
        }
    }

    override fun initData() {

    }

    override fun initView() {
        mAdapter = MyMakeAdapter()
        binding.rvMake.adapter = mAdapter
        val gridLayoutManager = GridLayoutManager(activity, 3)
        // Empty view and load-more footer take the whole row
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // With no data the only row is the empty view, so every position spans 3; otherwise
            // only the load-more footer does, e.g. with five items positions 0 to 4 span 1 and the
            // footer at position 5 spans 3.
            override fun getSpanSize(position: Int): Int {
                if (mAdapter.data.size == 0) return 3
                return if (mAdapter.footerViewPosition != position) 1 else 3
            }
        }
        binding.rvMake.layoutManager = gridLayoutManager
        binding.rvMake.addItemDecoration(ltemDecoration(0, 0, DpAndPx.dp2px(15f), 0))
        mEmptyView = getEmptyDataView()
    }

    private lateinit var mEmptyView: View

    private fun getEmptyDataView(): View {
        val view =
            layoutInflater.inflate(R.layout.view_empty_make, binding.rvMake, false)
        view.setOnClickListener {
            RouterHelper.build("/make/MakeEmojiActivity")
                .navigation()
        }
        return view
    }

    override fun initListener() {
        binding.refreshLayout.setOnRefreshListener { onRefresh() }
        // Outside edit mode, opens the detail screen at the tapped position with a copy of the
        // whole list as EmojiBean, where a null thumb becomes an empty string; in edit mode a tap
        // toggles that item's selection instead.
        mAdapter.setOnItemClickListener { _, _, position ->
            if (!mAdapter.isEditEmoji()) {
                val list = arrayListOf<EmojiBean>()
                for (bean in mAdapter.data) {
                    val bean = EmojiBean(bean.id, bean.name, bean.thumb ?: "", false)
                    list.add(bean)
                }
                RouterHelper.build("/index/BigDetailActivity")
                    .withSerializable("list", list)
                    .withInt("position", position)
                    .withBoolean("single_emoji", true)
                    .navigation()
            } else {
                mAdapter.notifySelectStatus(position)
            }
        }
        mAdapter.setOnEmojiSelectListener(object : MyMakeAdapter.OnEmojiSelectListener {
            override fun onChange() {
                sendSelectStatus()
            }
        })
        mAdapter.loadMoreModule.setOnLoadMoreListener(this)
    }

    override fun initResponseListener() {
        viewModel.makeLogResult.observe(this) {
            if (binding.refreshLayout.isRefreshing) binding.refreshLayout.finishRefresh()
            mAdapter.loadMoreModule.loadMoreComplete()
            // Page 1 replaces the list so a refresh drops stale items; later pages are appended.
            if (page == 1) {
                mAdapter.setList(it)
            } else {
                mAdapter.addData(it)
            }
            val totalResult = viewModel.totalResult.value
            // Load more ends once the loaded count reaches the server total, e.g. a total of 25
            // with 20 shown keeps it open and the next page bringing the count to 25 closes it; a
            // null total never ends it.
            if (totalResult != null && mAdapter.data.size >= totalResult) {
                mAdapter.loadMoreModule.loadMoreEnd()
            }
            if (mAdapter.data.size == 0) {
                mAdapter.setEmptyView(mEmptyView)
            }
            sendSelectStatus()
        }
    }

    override fun lazyLoadData() {
        // autoRefresh goes through the refresh listener set in initListener, so the first load
        // runs onRefresh with page 1.
        binding.refreshLayout.autoRefresh()
    }

    private var page = 1

    fun onRefresh() {
        page = 1
        viewModel.getMakeLog(type, page)
    }

    override fun onLoadMore() {
        // No further page is requested after loadMoreEnd.
        if (mAdapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.End) return
        page++
        viewModel.getMakeLog(type, page)
    }

    fun editEmoji(edit: Boolean) {
        mAdapter.editEmoji(edit)
    }

    /**
     * Writes the flag into every bean, then rebinds all cells with the payload; does nothing on an
     * empty list.
     */
    fun updateAllSelectStatus(isAllSelect: Boolean) {
        val size = mAdapter.data.size
        if (size > 0) {
            for (i in 0 until size)
                mAdapter.data[i].isSelected = isAllSelect
            mAdapter.notifySelectStatus()
        }
    }

    fun getSelectString(): String {
        val builder = StringBuffer()
        for (bean in mAdapter.data) {
            if (bean.isSelected) {
                builder.append(bean.id).append(",")
            }
        }
        // Drops the trailing comma, e.g. selected ids 3 and 7 give "3,7".
        if (builder.endsWith(',')) {
            builder.deleteCharAt(builder.length - 1)
        }
        return builder.toString()
    }

    fun sendSelectStatus() {
        EventBusHelper.post(MyMakeEvent(MyMakeEvent.TYPE_LIST_ALL_SELECTED, isAllSelect()))
    }

    fun isAllSelect(): Boolean {
        // An empty list reports false rather than a vacuous true.
        if (mAdapter.data.size == 0) return false
        for (bean in mAdapter.data) {
            if (!bean.isSelected) return false
        }
        return true
    }

    override fun initSuperData() {

    }

    /**
     * Created in initView; initListener, initResponseListener and the public selection methods
     * assume it is already set.
     */
    private lateinit var mAdapter: MyMakeAdapter

}
