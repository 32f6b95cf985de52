/*
 * Shows one top-level category's subcategory tabs and material items in two horizontal lists,
 * loading data through MarkViewModel and posting a MakeMarkEvent over EventBus when an item or a
 * gallery image is chosen. The first lazyLoadData call asks with an empty sunCategory, and the
 * observer treats that reply as the tab list: it selects the first tab and reloads. Later replies
 * fill the item list, replacing it on page 1 and appending on later pages. The tvLast tab swaps in
 * the commonly-used list instead. The observers, click handlers and refresh methods all share
 * page, sunCategory, sunCategoryIndex, item and itemIndex.
 */
package com.lanrotro.makemodule.core.mark

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.norsanor.commonmodule.event.MakeMarkEvent
import com.norsanor.commonmodule.event.MakeMarkRefreshEvent
import com.lanrotro.basicmodule.base.mvvm.BaseMvvmFragment
import com.lanrotro.basicmodule.db.user.SpUser
import com.lanrotro.basicmodule.event.EventBusHelper
import com.lanrotro.basicmodule.router.RouterHelper
import com.lanrotro.basicmodule.utils.DpAndPx
import com.lanrotro.basicmodule.utils.ToastUtil
import com.lanrotro.makemodule.R
import com.lanrotro.makemodule.core.bean.MakeEmojiCategoriesBean
import com.lanrotro.makemodule.core.bean.MakeEmojiItemsBean
import com.lanrotro.makemodule.core.widget.HorizontalLoadMoreView
import com.lanrotro.makemodule.databinding.FragmentMarkBinding
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MarkFragment : BaseMvvmFragment<FragmentMarkBinding, MarkViewModel>(), OnLoadMoreListener {

    private lateinit var mMarkCategoryAdapter: MarkCategoryAdapter
    private lateinit var mEmptyView: View
    private lateinit var mMarkItemAdapter: MarkItemAdapter
    private lateinit var mUseEmptyView: View

    /**
     * 顶级分类
     */
    lateinit var category: String

    /**
     * 当前选中素材
     */
    private var item: MakeEmojiItemsBean? = null
    /**
     * Position of the selected entry in mMarkItemAdapter. The item click handler clears isSelected
     * at this index before marking the new entry, and both observers reset it to 0 when they load
     * a fresh list.
     */
    private var itemIndex = 0

    /**
     * 是否立即发送默认项
     */
    var sendFirst = false

    /**
     * 来源
     */
    private var mMarkWhere = 0

    /**
     * 子分类
     */
    private var sunCategoryIndex = 0

    /**
     * 当前选中标签
     */
    private var sunCategory = ""

    /**
     * 分页
     */
    private var page: Int = 1


    companion object {

        /**
         * @param category    顶级分类
         * @param sendFirst   是否发送首项
         * @param where       来源
         * */
        @JvmStatic
        fun newInstance(category: String, sendFirst: Boolean = false, where: Int = 0) =
            MarkFragment().apply {
                // These keys must match the ones read in onCreate.
                arguments = Bundle().apply {
                    putString("KEY_MARK_CATE", category)
                    putBoolean("KEY_MARK_SEND_FIRST", sendFirst)
                    putInt("KEY_MARK_WHERE", where)
                }
            }
    }

    override fun initViewModel(): MarkViewModel {
        return MarkViewModel()
    }

    override fun getLayout(): Int {
        return R.layout.fragment_mark
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is meant to be built through newInstance. Without arguments, category is
        // never assigned, and any later read of this lateinit field throws.
        arguments?.let {
            category = it.getString("KEY_MARK_CATE", "")
            sendFirst = it.getBoolean("KEY_MARK_SEND_FIRST", false)
            mMarkWhere = it.getInt("KEY_MARK_WHERE", mMarkWhere)
        }
    }

    override fun initView() {
        binding.rvCategories.apply {
            mMarkCategoryAdapter = MarkCategoryAdapter()
            adapter = mMarkCategoryAdapter
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        }

        binding.rvItem.apply {
            mMarkItemAdapter = MarkItemAdapter()
            adapter = mMarkItemAdapter
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        }

        // Each view is built once and reused whenever its list comes back empty.
        mEmptyView = getEmptyDataView()
        mUseEmptyView = getUseEmptyDataView()

        // Where 1 hides the head and foot, shows the divider lines, uses a transparent background,
        // fixes the height at 130dp and adds 10dp of vertical margin around the items.
        if (mMarkWhere == 1) {
            binding.markFoot.visibility = View.GONE
            binding.markHead.visibility = View.GONE
            binding.lineTop.visibility = View.VISIBLE
            binding.lineBottom.visibility = View.VISIBLE
            binding.clMark.setBackgroundResource(R.drawable.shape_rect_transparent)
            (binding.clMark).layoutParams = (binding.clMark.layoutParams as ConstraintLayout.LayoutParams).apply {
                height = DpAndPx.dp2px(130f)
            }
            (binding.rvItem).layoutParams = (binding.rvItem.layoutParams as ConstraintLayout.LayoutParams).apply {
                setMargins(0, DpAndPx.dp2px(10f), 0, DpAndPx.dp2px(10f))
            }
            binding.ivGallery.setImageResource(R.drawable.ic_gallery_green)
        }
    }

    private fun getEmptyDataView(): View {
        val inflate = layoutInflater.inflate(
            R.layout.view_empty_mark,
            binding.rvItem,
            false
        )
        val tvTips = inflate.findViewById<TextView>(R.id.tv_tips)
        tvTips.text = "暂无数据,请重新请求"
        // Tapping the empty view reloads page 1 of the current tab.
        inflate.setOnClickListener {
            onRefresh()
        }
        return inflate
    }

    private fun getUseEmptyDataView(): View {
        val inflate = layoutInflater.inflate(
            R.layout.view_empty_mark,
            binding.rvItem,
            false
        )
        // Unlike mEmptyView, this one retries the commonly-used list, because it is shown only in
        // that mode.
        inflate.setOnClickListener {
            viewModel.getMakerCommonlyList(category)
        }
        return inflate
    }

    override fun initListener() {
        binding.ivGallery.setOnClickListener {
            selectFromGallery()
        }

        // tvLast acts as an extra tab. getOrNull skips the deselect when sunCategoryIndex is past
        // the end of the tab list. Its selected state is what onMakeMarkRefreshEvent checks later.
        binding.tvLast.setOnClickListener {
            binding.tvLast.isSelected = true
            mMarkCategoryAdapter.data.getOrNull(sunCategoryIndex)?.isSelected = false
            mMarkCategoryAdapter.notifyDataSetChanged()
            viewModel.getMakerCommonlyList(category)
        }


        // Example: tab 0 is selected and the user taps tab 2. Tab 0 is cleared, tab 2 is set and
        // its catename becomes sunCategory. Page 1 is then requested and tvLast is deselected.
        mMarkCategoryAdapter.setOnItemClickListener { adapter, view, index ->
            mMarkCategoryAdapter.data[sunCategoryIndex].isSelected = false
            val item = adapter.data[index] as MakeEmojiCategoriesBean
            item.isSelected = true
            sunCategory = item.catename
            sunCategoryIndex = index
            onRefresh()
            binding.tvLast.isSelected = false
            adapter.notifyDataSetChanged()
        }


        // Clicks on iv_delete reach the child listener only after the id is registered here.
        mMarkItemAdapter.addChildClickViewIds(R.id.iv_delete)
        mMarkItemAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.iv_delete -> {
                    val data = adapter.data[position] as MakeEmojiItemsBean
                    viewModel.delCommonly(data.id, category)
                }
                else -> {

                }
            }
        }


        // Moves the selection marker the same way as tabs do, then checkVip decides whether
        // anything is posted.
        mMarkItemAdapter.setOnItemClickListener { adapter, view, index ->
            mMarkItemAdapter.data[itemIndex].isSelected = false
            val item = adapter.data[index] as MakeEmojiItemsBean
            item.isSelected = true
            this.item = item
            this.itemIndex = index
            checkVip()
            adapter.notifyDataSetChanged()
        }

        mMarkItemAdapter.loadMoreModule.loadMoreView = HorizontalLoadMoreView()
        // The adapter's load-more module calls back into onLoadMore on this fragment.
        mMarkItemAdapter.loadMoreModule.setOnLoadMoreListener(this)
    }

    /**
     * Free items (isVip 0) are posted at once, and others only when SpUser.checkVip() is true.
     * Otherwise, if SpUser.checkAutoLogin() is true, the VIP page opens, and if not, nothing
     * happens. The list selection stays either way.
     */
    private fun checkVip() {
        item?.let {
            if (it.isVip == 0) {
                sendChange()
            } else {
                if (SpUser.checkVip()) {
                    sendChange()
                } else {
                    if (SpUser.checkAutoLogin()) {
                        RouterHelper.build("/my/MyVipActivity").navigation()
                    }
                }
            }
        }
    }

    fun selectFromGallery() {
        // Request code 1025 is the one onActivityResult matches.
        startActivityForResult(
            Intent(
                Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            ), 1025
        )
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks and other request codes are ignored. A result without a Uri posts
        // nothing.
        if (resultCode == Activity.RESULT_OK && requestCode == 1025) {
            data?.data?.let {
                // The gallery event carries the picked uri in place of the imgUrl and imgId that
                // sendChange uses.
                EventBusHelper.post(
                    MakeMarkEvent(
                        markCate = category,
                        uri = it
                    )
                )
            }
        }
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards only the request code and results to the two-argument overload.
        onRequestPermissionsResult(
            requestCode,
            grantResults
        )
    }


    fun onPermissionDenied() {
        ToastUtil.showToast("需要存储权限,请到设置页面打开存储权限哦")
    }


    fun onPermissionNeverAskAgain() {
        ToastUtil.showToast("需要存储权限,请到设置页面打开存储权限哦")
    }

    private fun sendChange() {
        // item may be null here, in which case imgUrl and imgId are sent as null.
        EventBusHelper.post(
            MakeMarkEvent(
                markCate = category,
                imgUrl = item?.path,
                imgId = item?.id
            )
        )
    }

    override fun initResponseListener() {
        super.initResponseListener()
        // The cases are checked in order. An empty sunCategory wins over page 1, so the first
        // reply is always read as tabs.
        viewModel.makerMaterialData.observe(this, {
            it?.let { beans ->
                when {
                    // After this, sunCategory is non-empty, so the reply to the onRefresh below
                    // falls to the page-1 case.
                    sunCategory.isEmpty() -> {
                        this@MarkFragment.sunCategoryIndex = 0
                        sunCategory = beans.categories!![0].catename
                        beans.categories[0].isSelected = true
                        mMarkCategoryAdapter.setList(beans.categories)
                        onRefresh()
                    }
                    // Page 1 replaces the list and scrolls back to the start. Even when sendFirst
                    // is false, item is set to the first entry, but it is not marked selected.
                    page == 1 -> {
                        if (!beans.items.isNullOrEmpty()) {
                            this@MarkFragment.itemIndex = 0
                            item =
                                beans.items[0]
                            // sendFirst is used once: it is cleared after the first non-empty page
                            // 1, whether or not anything was posted.
                            if (sendFirst) {
                                beans.items[0].isSelected =
                                    true
                                if (beans.items[0].isVip == 0) {
                                    //发送
                                    sendChange()
                                } else {
                                    // A VIP item is marked selected but posted only when
                                    // SpUser.checkVip() is true. No VIP page is opened here.
                                    if (beans.items[0].isVip == 1) {
                                        if (SpUser.checkVip()) {
                                            //发送
                                            sendChange()
                                        }
                                    }
                                }
                                sendFirst = false
                            }
                        }
                        mMarkItemAdapter.setCommonlyUsed(false)
                        mMarkItemAdapter.setList(beans.items)
                        binding.rvItem.scrollToPosition(0)
                        // The empty view is set only when the replaced list has nothing in it.
                        if (mMarkItemAdapter.data.size == 0) {
                            mMarkItemAdapter.setEmptyView(mEmptyView)
                        }
                    }
                    else -> {
                        mMarkItemAdapter.setCommonlyUsed(false)
                        mMarkItemAdapter.addData(beans.items)
                        // Example: with beans.total 45, reaching 40 loaded entries keeps loading
                        // open with loadMoreComplete. Reaching 45 calls loadMoreEnd and stops
                        // further onLoadMore calls.
                        if (mMarkItemAdapter.data.size < beans.total) {
                            mMarkItemAdapter.loadMoreModule.loadMoreComplete()
                        } else {
                            mMarkItemAdapter.loadMoreModule.loadMoreEnd()
                        }
                    }
                }
            }
        })

        viewModel.commonlyUsedListData.observe(this, {
            it?.let {
                // The adapter is switched to commonly-used mode before the data arrives. Load-more
                // is then ended, since this list comes as a single page.
                mMarkItemAdapter.setCommonlyUsed(true)
                if (it.isNotEmpty()) {
                    this.itemIndex = 0
                    // The first entry becomes the current item without being marked selected or
                    // posted.
                    this.item = it[0]
                }
                mMarkItemAdapter.setList(it)
                binding.rvItem.scrollToPosition(0)
                mMarkItemAdapter.loadMoreModule.loadMoreEnd()
                if (mMarkItemAdapter.data.size == 0) {
                    mMarkItemAdapter.setEmptyView(mUseEmptyView)
                }
            }
        })
    }


    override fun initSuperData() {

    }

    override fun initData() {

    }

    override fun useEventBus(): Boolean {
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMakeMarkRefreshEvent(event: MakeMarkRefreshEvent) {
        // Reloads only while the tvLast tab is the active one, so a refresh event does not replace
        // material pages.
        if (binding.tvLast.isSelected) {
            viewModel.getMakerCommonlyList(category)
        }
    }

    override fun lazyLoadData() {
        // With sunCategory still empty, the first reply to this request is handled as the tab
        // list.
        onRefresh()
    }

    /**
     * 刷新数据
     */

    private fun onRefresh() {
        showLoading()
        // The page is reset before the request so that the observer replaces the list rather than
        // appending.
        this.page = 1
        viewModel.getMakerMaterial(category, sunCategory, page)
    }

    /**
     * 加载数据
     */
    override fun onLoadMore() {
        // The page is raised before the request, so the observer sees a value above 1 and appends
        // the reply.
        this.page = this.page + 1
        viewModel.getMakerMaterial(category, sunCategory, page)
    }

}
