/*
 * Shows the user's made items as tabbed MyMakeFragment pages and adds a select-and-delete mode on
 * top of them. The right-hand title label holds the mode: its text reads 选择 normally and 取消 while
 * selecting. The select-all label's text likewise records whether everything is selected. Select,
 * select-all and delete actions go to the fragment for the current tab. A confirmed delete calls
 * the view model with that page's comma-separated selection and refreshes the page on success.
 * EventBus events from the pages either ask for a refresh or report the page's all-selected state
 * back to the label.
 */
package com.lanrotro.mymodule.core.make

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.norsanor.commonmodule.event.MyMakeEvent
import com.google.android.material.tabs.TabLayout
import com.lanrotro.basicmodule.base.mvvm.BaseMvvmActivity
import com.lanrotro.basicmodule.collection.CollectionBean
import com.lanrotro.basicmodule.utils.DpAndPx
import com.lanrotro.basicmodule.utils.ViewUtils
import com.lanrotro.basicmodule.widgets.dialog.DialogHelper
import com.lanrotro.basicmodule.widgets.dialog.common.CommonDialog
import com.lanrotro.log.KLog
import com.lanrotro.mymodule.R
import com.lanrotro.mymodule.core.collection.MyCollectionAdapter
import com.lanrotro.mymodule.databinding.ActivityMyMakeBinding
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyMakeActivity: BaseMvvmActivity<ActivityMyMakeBinding, MyMakeViewModel>(), OnLoadMoreListener {

    private lateinit var mAdapter: MyCollectionAdapter
    private lateinit var mMyMakeTabAdapter: MyMakeTabAdapter

    /**
     * Page number for paged loading, starting at 1; onLoadMore increments it before each request.
     */
    private var page = 1
    /**
     * Set to true by onLoadMore when a further page is requested.
     */
    private var isLoadMore = false
    private var mList = ArrayList<CollectionBean>()

    companion object {

        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, MyMakeActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun initViewModel(): MyMakeViewModel {
        return MyMakeViewModel()
    }

    override fun getLayout(): Int {
        return R.layout.activity_my_make
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun initSuperData() {

    }

    override fun initView() {
        initTitle("我的制作")

        // Turns the right title label into an outlined, padded 选择 button that edit() toggles.
        tvRight?.visibility = View.VISIBLE
        tvRight?.text = "选择"
        tvRight?.setTextColor(ContextCompat.getColor(this, R.color.black_06050a))
        tvRight?.setBackgroundResource(R.drawable.shape_rect_stroke_black_corners11)
        // Layout params are assigned back so the wrap-content size is applied to the view.
        tvRight?.layoutParams = tvRight?.layoutParams?.apply {
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        tvRight?.setPadding(
            DpAndPx.dp2px( 10f),
            DpAndPx.dp2px( 1f),
            DpAndPx.dp2px( 10f),
            DpAndPx.dp2px( 1f))

        initTabLayout()
    }

    private fun initTabLayout() {
        mMyMakeTabAdapter = MyMakeTabAdapter(this)
        // Binds the tabs, the pager and the adapter that holds the fragments; getCurrentPage looks
        // fragments up through this adapter.
        MyMakeTabHelper(this).let {
            it.init(binding.tabLayout, binding.viewPager, mMyMakeTabAdapter)
        }
    }

    override fun initData() {

    }

    override fun initListener() {
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            // In select mode, a newly shown page also enters edit mode, and the select-all label
            // is synced to that page's own selection. Otherwise the page leaves edit mode. The
            // lookup uses the tab's position.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    if (TextUtils.equals(tvRight?.text, "取消")) {
                        getCurrentPage(it.position)?.editEmoji(true)
                        getCurrentPage(it.position)?.let {
                            var isAllSelect = it.isAllSelect()
                            updateSelectAllView(isAllSelect)
                        }
                    } else {
                        getCurrentPage(it.position)?.editEmoji(false)
                    }
                }

            }

        })

        binding.tvSelectAll.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                selectAll()
            }

        })

        binding.tvDelete.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                delete()
            }

        })

        tvRight?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                edit()
            }

        })
    }

    /**
     * Switches mode based on the label text. Leaving select mode clears selection on every
     * fragment in the adapter's list, not only the visible one, and then resets the select-all
     * label.
     */
    fun edit() {
        if (TextUtils.equals(tvRight?.text, "选择")) {
            tvRight?.text = "取消"
            binding.clSelect.visibility = View.VISIBLE
            getCurrentPage()?.editEmoji(true)
        } else {
            tvRight?.text = "选择"
            binding.clSelect.visibility = View.GONE
            updateSelectAllView(false)

            for (item in mMyMakeTabAdapter.mFragmentList) {
                item.updateAllSelectStatus(false)
            }
            getCurrentPage()?.editEmoji(false)
        }
    }



    /**
     * 全选
     */
    private fun selectAll() {
        // The label text is the state: 全选 means not everything is selected, so a tap selects all
        // on the current page and flips the label.
        if (TextUtils.equals(binding.tvSelectAll.text, "全选")) {
            updateSelectAllView(true)
            getCurrentPage()?.updateAllSelectStatus(true)
        } else {
            updateSelectAllView(false)
            getCurrentPage()?.updateAllSelectStatus(false)
        }
    }

    /**
     * 删除表情
     */
    private fun delete() {
        var str = getCurrentPage()?.getSelectString()
        // A null page and an empty selection string both stop here with a prompt.
        if (str == null || TextUtils.isEmpty(str)) {
            showToast("请选择表情")
            return
        }

        // Counts the entries for the confirmation text, e.g. "12,15,20" gives 3.
        var toatl = str.split(",").size
        var dialog = CommonDialog()
        dialog.setContentText("您确定要移除这${toatl}个制作吗？")
            .setOnPositiveClickListener(object : CommonDialog.OnPositiveClickListener {
                override fun onClick() {
                    // Sends the string captured before the dialog opened, so the deletion matches
                    // the count shown.
                    viewModel.deleteMakeLog(str)
                }

            })
        DialogHelper.show(dialog, this)
    }

    /**
     * Defaults to the pager's current item; the result may be null, so every caller uses safe
     * calls.
     */
    private fun getCurrentPage(position: Int = binding.viewPager.currentItem): MyMakeFragment? {
        KLog.d(TAG, position)
        return mMyMakeTabAdapter.getFragment(position)
    }

    /**
     * 是否全选
     */
    private fun isAllSelect(): Boolean {
        // True only if every item in mAdapter.data is selected; an empty list also gives true.
        for (i in 0 until mAdapter.data.size) {
            if (!mAdapter.data[i].isSelect) {
                return false
            }
        }

        return true
    }

    private fun updateSelectAllView(isSelectAll: Boolean) {
        // Text and icon change together because selectAll reads the label text to decide its next
        // action.
        if (isSelectAll) {
            binding.tvSelectAll.text = "取消"
            ViewUtils.setDrawLeft(this, R.mipmap.ic_green_check, binding.tvSelectAll)
        } else {
            binding.tvSelectAll.text = "全选"
            ViewUtils.setDrawLeft(this, R.mipmap.ic_green_uncheck, binding.tvSelectAll)
        }
    }

    override fun initResponseListener() {
        super.initResponseListener()

        viewModel.deleteMakeLogResult.observe(this, Observer {
            // Only a true result refreshes the current page; false leaves the list as it is.
            if (it) {
                getCurrentPage()?.onRefresh()
            }
        })
    }

    /**
     * Delivered on the main thread, so the handlers can update views; event types other than the
     * two below are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMyMakeEvent(event: MyMakeEvent) {
        when (event.type) {
            MyMakeEvent.TYPE_LIST_REFRESH -> {
                getCurrentPage()?.onRefresh()
            }
            MyMakeEvent.TYPE_LIST_ALL_SELECTED -> {
                updateSelectAllView(event.isAllSelect)
            }
        }
    }

    override fun onLoadMore() {
        // Stops once the adapter's load-more module reports End; otherwise the next page is
        // requested.
        if (mAdapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.End) {
            return
        }
        isLoadMore = true
        page++
        viewModel.getMakeLog(page = page)
    }
}
