/*
 * Shows one mark category's material in a paged picker and posts each choice the user makes as a
 * MakeMarkEvent. A horizontal strip lists sub-categories, and depending on the selected one
 * exactly one of three lists is shown: text items, a three-column font grid or a horizontal color
 * strip. All four adapters are built in initView before initListener attaches handlers to them.
 * Requests go out through the view model, and each material response comes back in
 * initResponseListener: the first one fills the category strip, and later ones are routed by
 * sunCategory into changeRv. The page number and the selected indexes are shared by all lists and
 * reset when the category changes.
 */
package com.lanrotro.makemodule.core.mark.text

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norsanor.commonmodule.event.MakeMarkEvent
import com.norsanor.commonmodule.util.TypefaceUtil
import com.lanrotro.basicmodule.base.mvvm.BaseMvvmFragment
import com.lanrotro.basicmodule.event.EventBusHelper
import com.lanrotro.basicmodule.utils.DpAndPx
import com.lanrotro.basicmodule.utils.ToastUtil
import com.lanrotro.basicmodule.utils.decoration.ltemDecoration
import com.lanrotro.makemodule.R
import com.lanrotro.makemodule.core.bean.MakeEmojiCategoriesBean
import com.lanrotro.makemodule.core.bean.MakeEmojiItemsBean
import com.lanrotro.makemodule.core.mark.MarkCategoryAdapter
import com.lanrotro.makemodule.core.widget.GridLoadMoreView
import com.lanrotro.makemodule.core.widget.HorizontalLoadMoreView
import com.lanrotro.makemodule.databinding.FragmentMarkTextBinding

class MarkTextFragment : BaseMvvmFragment<FragmentMarkTextBinding,MarkTextViewModel>(),OnLoadMoreListener {

    override fun initViewModel(): MarkTextViewModel = MarkTextViewModel()

    override fun getLayout(): Int = R.layout.fragment_mark_text
    override fun initData() {

    }

    private lateinit var mMarkCategoryAdapter: MarkCategoryAdapter
    private lateinit var mMarkItemAdapter: MarkTextItemAdapter
    private lateinit var mFontAdapter: MarkTextFontAdapter
    private lateinit var mColorAdapter:MarkTextColorAdapter

    private lateinit var mMarkTextViewModel: MarkTextViewModel

    /**
     * Page of the current sub-category: onRefresh sets it to 1 and onLoadMore increments it, and
     * changeRv replaces the list on page 1 and appends on any other page.
     */
    private var page = 1
    /**
     * Row selected in the category strip, kept so a click can clear the old row's isSelected
     * before setting the new one; the item, font and color indexes below work the same way for
     * their lists.
     */
    private var sunCategoryIndex = 0
    private var itemIndex = 0
    private var ttfIndex = 0
    private var colorIndex = 0
    /**
     * Font row last passed to loadFont, so the download result can be written back to that row
     * even if the selection moved on.
     */
    private var pendingFontBean: MakeEmojiItemsBean? = null
    /**
     * Empty until the first material response arrives, and that empty value makes the response be
     * read as the category list rather than as items.
     */
    private var sunCategory = ""
    private var item = ""
    /**
     * Top-level key read from the arguments; it is sent with every material request and every
     * posted event.
     */
    lateinit var category:String
    private var color = ""


    override fun initSuperData() {
        arguments?.let {
            // getString with a default returns "" when the key is absent.
            category = it.getString("KEY_MARK_CATE", "")
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(category: String) = MarkTextFragment().apply {
            arguments = Bundle().apply {
                putString("KEY_MARK_CATE",category)
            }
        }
    }
    override fun setupPresenterOrViewModel() {
        super.setupPresenterOrViewModel()
        mMarkTextViewModel = ViewModelProvider(this).get(MarkTextViewModel::class.java)
    }

    override fun initView() {
        binding.rvCategories.run {
            this.adapter = MarkCategoryAdapter().apply { mMarkCategoryAdapter = this }
            this.layoutManager = LinearLayoutManager(this.context, RecyclerView.HORIZONTAL, false)
        }
        binding.rvItem.run {
            this.adapter = MarkTextItemAdapter().apply { mMarkItemAdapter = this }
            this.layoutManager = LinearLayoutManager(this.context)
        }
        binding.rvStyle.run {
            this.adapter = MarkTextFontAdapter().apply { mFontAdapter = this }
            this.layoutManager = GridLayoutManager(this.context, 3)
            val dp = DpAndPx.dp2px(5f)
            this.addItemDecoration(
                ltemDecoration(
                    dp,
                    dp,
                    dp,
                    dp
                )
            )
        }
        binding.rvColor.run { 
            this.adapter = MarkTextColorAdapter().apply { mColorAdapter = this }
            this.layoutManager = LinearLayoutManager(this.context, RecyclerView.HORIZONTAL, false)
        }
    }

    override fun initListener() {
        // Switching sub-category clears the old row, selects the new one and reloads from page 1.
        mMarkCategoryAdapter.setOnItemClickListener { adapter, view, position ->
            (mMarkCategoryAdapter.data[sunCategoryIndex] as MakeEmojiCategoriesBean).isSelected =
                false
            val make =
                mMarkCategoryAdapter.data[position] as MakeEmojiCategoriesBean
            make.isSelected = true
            // The new list replaces the old one, so the old item position may not exist in it.
            itemIndex = 0
            sunCategory = make.catename
            sunCategoryIndex = position
            onRefresh()
            mMarkCategoryAdapter.notifyDataSetChanged()

        }
        // Choosing a text item posts its path as the event's text value.
        mMarkItemAdapter.setOnItemClickListener { adapter, view, position ->
            (mMarkItemAdapter.data[itemIndex] as MakeEmojiItemsBean).isSelected = false
            val make =
                mMarkItemAdapter.data[position] as MakeEmojiItemsBean
            make.isSelected = true
            item = make.path
            itemIndex = position
            sendChange(text = item)
            mMarkItemAdapter.notifyDataSetChanged()
        }
        mMarkItemAdapter.loadMoreModule.setOnLoadMoreListener(this)

        mFontAdapter.run {
            // Only the old and new rows are refreshed. A font that is already downloaded is sent
            // at once; any other font is first downloaded, and its path is sent from the
            // downloadSaveResult observer.
            setOnItemClickListener { adapter, view, position ->
                (mFontAdapter.data[ttfIndex] as MakeEmojiItemsBean).isSelected = false
                mFontAdapter.notifySelectStatus(ttfIndex)
                val item = mFontAdapter.data[position] as MakeEmojiItemsBean

                item.isSelected = true
                ttfIndex = position
                mFontAdapter.notifySelectStatus(ttfIndex)
                mFontAdapter.notifyTypeface(ttfIndex)
                if (item.downloaded) {
                    sendChange(ttfPath = item.ttfPath)
                } else {
                    loadFont(item)
                }
            }
            loadMoreModule.loadMoreView = GridLoadMoreView()
            loadMoreModule.setOnLoadMoreListener(this@MarkTextFragment)
        }
        mColorAdapter.run {
            setOnItemClickListener { adapter, view, position ->
                (mColorAdapter.data[colorIndex] as MakeEmojiItemsBean).isSelected = false
             val item = mColorAdapter.data[position] as MakeEmojiItemsBean
                item.isSelected = true
                color = item.path
                colorIndex = position
                sendChange(color = color)
                mColorAdapter.notifyDataSetChanged()
            }
            loadMoreModule.loadMoreView = HorizontalLoadMoreView()
            loadMoreModule.setOnLoadMoreListener(this@MarkTextFragment)
        }
    }

    /**
     * 下载ttf字体文件
     */
    fun loadFont(bean: MakeEmojiItemsBean) {
        pendingFontBean = bean
        mMarkTextViewModel.loadFont(bean)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        onRequestPermissionsResult(
            requestCode,
            grantResults
        )

    }

    fun onPermissionDenied() {
        ToastUtil.showToast("\u9700\u8981\u5b58\u50a8\u6743\u9650,\u8bf7\u5230\u8bbe\u7f6e\u9875\u9762\u6253\u5f00\u5b58\u50a8\u6743\u9650\u54e6")
    }

    fun onPermissionNeverAskAgain() {
        ToastUtil.showToast("\u9700\u8981\u5b58\u50a8\u6743\u9650,\u8bf7\u5230\u8bbe\u7f6e\u9875\u9762\u6253\u5f00\u5b58\u50a8\u6743\u9650\u54e6")
    }

    /**
     * 发送数据改动
     */
    private fun sendChange(
        text: String? = null,
        ttfPath: String? = null,
        color: String? = null
    ) {
        // Only the value that changed is set; all other event fields are null.
        EventBusHelper.post(MakeMarkEvent(category, null, null, ttfPath,text,color ,null,null,null))
    }

    override fun initResponseListener() {
        viewModel.showLoading.observe(this){
            if (it) showLoading() else hideLoading()
        }
        // A null response only hides the loading indicator.
        viewModel.makerMaterialData.observe(this) {
            if (it != null) {
                if (sunCategory.isEmpty()) {
                    sunCategoryIndex = 0
                    // The first category becomes the selection, and onRefresh then requests its
                    // items.
                    sunCategory = (it.categories as List<MakeEmojiCategoriesBean>)[0].catename
                    it
                        .categories[0].isSelected = true
                    // The adapter receives its own mutable list rather than the response's list.
                    val list = mutableListOf<MakeEmojiCategoriesBean>()
                    list.addAll(it.categories)
                    mMarkCategoryAdapter.setList(list)
                    onRefresh()
                } else {
                    // The sub-category name decides the target list, and an unmatched name changes
                    // no list or visibility.
                    when (sunCategory) {
                        "文案"->
                            changeRv(mMarkItemAdapter, it.items, it.total)
                        "颜文字" ->
                            changeRv(mMarkItemAdapter, it.items, it.total)
                        "字体" -> {
                            changeRv(mFontAdapter, it.items, it.total)
                        }
                        "字色" -> {
                            changeRv(mColorAdapter, it.items, it.total)
                        }
                        else -> {
                        }
                    }

                }
            }
            hideLoading()
        }
        // The saved path is written to the row of the font most recently sent for download.
        viewModel.downloadSaveResult.observe(this) {
            val bean = pendingFontBean ?: (mFontAdapter.data[ttfIndex] as MakeEmojiItemsBean)
            bean.downloaded =  true
            bean.ttfPath =  it
            // A refresh may have replaced the list so that the bean is no longer in it; indexOf
            // then returns -1 and no row is redrawn, but the path is still posted.
            val index = mFontAdapter.data.indexOf(bean)
            if (index >= 0) {
                mFontAdapter.notifyDownloadStatus(index)
                mFontAdapter.notifyTypeface(index)
            }
            sendChange(ttfPath = it)
        }
    }

    /**
     * Adapter must be the one that matches sunCategory, because visibility and the font special
     * case are both decided here from sunCategory, not from the adapter passed in.
     */
    fun changeRv(
        adpter: BaseQuickAdapter<MakeEmojiItemsBean, BaseViewHolder>,
        items: List<MakeEmojiItemsBean>,
        total: Int
    ) {
        binding.rvItem.visibility =
            if (sunCategory == "文案"  || sunCategory == "颜文字") View.VISIBLE else View.GONE
        binding.rvStyle.visibility =
            if (sunCategory == "字体") View.VISIBLE else View.GONE
        binding.rvColor.visibility =
            if (sunCategory == "字色") View.VISIBLE else View.GONE
        // Page 1 replaces the list and scrolls to the top; later pages append and update the
        // load-more state.
        if (page == 1) {
            if (sunCategory == "字体") {
                // 首位放系统默认字体
                val systemBean = MakeEmojiItemsBean(
                    name = "系统", cateid = 0, id = 0,
                    downloaded = true, isSelected = true,
                    path = "系统",
                )
                val list = mutableListOf<MakeEmojiItemsBean>()
                list.add(systemBean)
                list.addAll(items)
                adpter.setList(list)
                ttfIndex = 0

            } else {
                adpter.setList(items)
            }
            adpter.recyclerView.scrollToPosition(0)
        } else {
            adpter.addData(items)
            // The font list holds one extra row not counted by the server. With total 20 and 21
            // rows loaded, 21 is not below 21, so loading ends.
            val totalall = if (sunCategory != "字体") total else total + 1
            if (adpter.data.size < totalall) {
                adpter.loadMoreModule.loadMoreComplete()
            } else {
                adpter.loadMoreModule.loadMoreEnd()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cached typefaces are dropped when the fragment is destroyed.
        TypefaceUtil.clearTypefaceCache()
    }


    /**
     * sunCategory is still empty here, so the first response fills the category strip.
     */
    override fun lazyLoadData() {
        onRefresh()
        viewModel.getFontList(true)

    }

    private fun onRefresh() {
        showLoading()
        page = 1
        viewModel.getMakerMaterial(category, sunCategory, page)
    }

    /**
     * Shared by all three lists, since only the visible list for the current sub-category can ask
     * for more.
     */
    override fun onLoadMore() {
        page++
        viewModel.getMakerMaterial(category, sunCategory, page)
    }

}
