/*
 * Hosts two list pages in tabs behind a title-bar button that switches an edit (selection) mode on
 * and off. The button's own text serves as the mode flag: "选择" means browsing and "取消" means
 * editing. The select-all label works the same way: "全选" means not all selected. Select-all,
 * delete and edit-mode changes are passed to the visible page through the adapter. A page reports
 * its all-selected state back through an EventBus event, which keeps the label in step.
 */
package com.norsanor.battlemodule.publish

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.norsanor.battlemodule.R
import com.norsanor.battlemodule.databinding.ActivityMyPublishBinding
import com.norsanor.battlemodule.list.BattleListFragment
import com.norsanor.commonmodule.event.SimpleEvent
import com.google.android.material.tabs.TabLayout
import com.lanrotro.basicmodule.base.mvvm.BaseMvvmActivity
import com.lanrotro.basicmodule.base.mvvm.BaseViewModel
import com.lanrotro.basicmodule.collection.CollectionBean
import com.lanrotro.basicmodule.utils.DpAndPx
import com.lanrotro.basicmodule.utils.ViewUtils
import com.lanrotro.log.KLog

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyPublishActivity : BaseMvvmActivity<ActivityMyPublishBinding, BaseViewModel>() {

    /**
     * Set in initTabLayout; getCurrentPage reads it, so edit, selectAll, delete and the tab
     * listener must not run before initTabLayout.
     */
    private lateinit var mMyMakeTabAdapter: MyPublishTabAdapter

    private var mList = ArrayList<CollectionBean>()
    private var page = 1
    private var isLoadMore = false

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, MyPublishActivity::class.java))
        }
    }

    override fun getLayout(): Int {
        return R.layout.activity_my_publish
    }

    override fun initView() {
        initTitle("我的发布")
        tvRight?.visibility = View.VISIBLE
        tvRight?.text = "选择"
        tvRight?.setTextColor(ContextCompat.getColor(this, R.color.black_06050a))
        tvRight?.setBackgroundResource(R.drawable.shape_rect_stroke_black_corners11)
        // Reuses the button's existing params object and sets both sizes to wrap content, so the
        // bordered background fits the label plus the padding set next.
        tvRight?.layoutParams = tvRight?.layoutParams.apply {
            this?.width = ViewGroup.LayoutParams.WRAP_CONTENT
            this?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        tvRight?.setPadding(
            DpAndPx.dp2px(10f), DpAndPx.dp2px(1f), DpAndPx.dp2px(10f), DpAndPx.dp2px(1f)
        )
        // Creates the adapter that the click handlers in initListener depend on.
        initTabLayout()


    }

    private fun initTabLayout() {
        mMyMakeTabAdapter = MyPublishTabAdapter(this)
        val tabLayoutHelper = MyPublishTabHelper(this)
        tabLayoutHelper.init(binding.tabLayout, binding.viewPager, mMyMakeTabAdapter)
    }

    override fun initData() {

    }

    override fun initSuperData() {
    }

    override fun initListener() {
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab != null) {
                    // In edit mode, the newly selected page is put into edit mode too. Its own
                    // all-selected state is then copied into the label, because each page keeps
                    // its own selection. Otherwise the page is left in normal mode. This uses
                    // tab.position rather than viewPager.currentItem.
                    if (TextUtils.equals(tvRight?.text, "取消")) {
                        getCurrentPage(tab.position)?.editEmoji(true)
                        getCurrentPage(tab.position)?.isAllSelect()?.let {
                            updateSelectAllView(it)
                        }
                    } else {
                        getCurrentPage(tab.position)?.editEmoji(false)
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })

        binding.tvSelectAll.setOnClickListener {
            selectAll()
        }

        binding.tvDelete.setOnClickListener {
            delete()
        }
        tvRight?.setOnClickListener {
            edit()
        }
    }

    /**
     * Entering edit mode only affects the visible page. Leaving clears the select-all label and
     * the selection on every page, so entering again starts with nothing selected on any tab.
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
            mMyMakeTabAdapter.mFragmentList.forEach {
                it.updateAllSelectStatus(false)
            }
            getCurrentPage()?.editEmoji(false)
        }
    }

    private fun selectAll() {
        // The label is read as state: while it shows "全选", a click selects everything on the
        // visible page only. The label is flipped before the page is told.
        if (TextUtils.equals(binding.tvSelectAll.text, "全选")) {
            updateSelectAllView(true)
            getCurrentPage()?.updateAllSelectStatus(true)
        } else {
            updateSelectAllView(false)
            getCurrentPage()?.updateAllSelectStatus(false)
        }
    }

    private fun delete() {
        getCurrentPage()?.delete()
    }

    /**
     * The default is evaluated on each call, so it follows the pager's current item. getFragment
     * indexes the list directly, so a position outside the list throws instead of returning null.
     */
    private fun getCurrentPage(position: Int = binding.viewPager.currentItem): BattleListFragment? {
        KLog.d(TAG, position)
        return mMyMakeTabAdapter.getFragment(position)
    }

    /**
     * Label and icon always change together. Example: an event with value true sets the text to
     * "取消" with the green check, so the next click deselects all.
     */
    private fun updateSelectAllView(isSelectAll: Boolean) {
        if (isSelectAll) {
            binding.tvSelectAll.text = "取消"
            ViewUtils.setDrawLeft(
                this,
                R.mipmap.ic_green_check,
                binding.tvSelectAll
            )
        } else {
            binding.tvSelectAll.text = "全选"
            ViewUtils.setDrawLeft(
                this,
                R.mipmap.ic_green_uncheck,
                binding.tvSelectAll
            )
        }
    }

    override fun initResponseListener() {
        super.initResponseListener()
    }

    /**
     * Delivered on the main thread. event.value is cast to Boolean, so any other value type throws
     * ClassCastException. Other event types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSimpleEvent(event: SimpleEvent) {
        when (event.type) {
            SimpleEvent.TYPE_MY_PUBLISH_ALL_SELECTED -> {
                updateSelectAllView(event.value as Boolean)
            }
        }
    }

    override fun initViewModel(): BaseViewModel = BaseViewModel()

    override fun useEventBus(): Boolean {
        return true
    }
}
