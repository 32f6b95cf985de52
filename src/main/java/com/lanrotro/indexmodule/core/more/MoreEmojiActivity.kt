/*
 * Shows a three-column grid of emoji covers. The covers either arrive ready-made in the launching
 * Intent or are fetched page by page through MoreEmojiViewModel. start packs the list and the
 * optional label id, classification and title into extras. initSuperData reads these back into
 * fields that the later setup methods branch on. With no list passed, the first page is requested
 * and onLoadMore is wired up. Both result observers then replace or append items and mark
 * load-more as complete or ended.
 */
package com.lanrotro.indexmodule.core.more

import android.content.Context
import android.content.Intent
import android.text.TextUtils

import androidx.recyclerview.widget.GridLayoutManager

import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.norsanor.commonmodule.adapter.EmojiCoverAdapter
import com.lanrotro.basicmodule.base.mvvm.BaseMvvmActivity
import com.lanrotro.basicmodule.entity.EmojiCoverBean
import com.lanrotro.basicmodule.router.RouterHelper
import com.lanrotro.basicmodule.utils.DpAndPx
import com.lanrotro.basicmodule.utils.decoration.ltemDecoration
import com.lanrotro.indexmodule.R
import com.lanrotro.indexmodule.databinding.ActivityMoreEmojiBinding

/**
 * <p>
 * 更多表情
 * </p>
 **/
class MoreEmojiActivity :
    BaseMvvmActivity<ActivityMoreEmojiBinding, MoreEmojiViewModel>(), OnLoadMoreListener {

    /**
     * Either the passed list or empty. An empty list at setup means this screen fetches its own
     * pages and enables paging.
     */
    private var mList = arrayListOf<EmojiCoverBean>()
    /**
     * Page number sent with each request. It starts at 1, and onLoadMore increments it before
     * asking.
     */
    private var page = 1
    /**
     * False for the first request, so its results replace the list. Set true by onLoadMore, so
     * later results are appended.
     */
    private var isLoadMore = false
    private lateinit var mAdapter: EmojiCoverAdapter
    private var mLabelId: Int = -1
    private var mTitle: String? = null
    /**
     * 0 selects the wallpaper-emoticon request and any other value selects the label request. It
     * stays 0 unless the Intent carries a classification, and it is forwarded unchanged to the
     * detail screen.
     */
    private var classification = 0

    companion object {
        private const val KEY_HOT_RECOMMEND_DATA = "KEY_HOT_RECOMMEND_DATA"
        private const val KEY_LABEL_ID = "KEY_LABEL_ID"
        private const val KEY_TITLE = "KEY_TITLE"

        @JvmStatic
        fun start(
            context: Context,
            list: ArrayList<EmojiCoverBean> = arrayListOf(),
            labelId: Int = -1,
            title: String = "",
            classification:Int = -1
        ) {
            val intent = Intent(context, MoreEmojiActivity::class.java)
            intent.putExtra(KEY_HOT_RECOMMEND_DATA, list)
            // -1 means "not given" on both sides. Omitting the extra lets getIntExtra fall back to
            // -1 in initSuperData.
            if (labelId != -1){
                intent.putExtra(KEY_LABEL_ID, labelId)
            }
            // With no extra, the receiving field keeps its default of 0, so the default -1 here
            // leads to the wallpaper-emoticon request.
            if (classification != -1){
                intent.putExtra("KEY_CLASSIFICATION_TYPE", classification)
            }
            if (!TextUtils.isEmpty(title)) {
                intent.putExtra(KEY_TITLE, title)
            }
            context.startActivity(intent)
        }
    }

    override fun getLayout(): Int = R.layout.activity_more_emoji

    override fun initViewModel(): MoreEmojiViewModel = MoreEmojiViewModel()

    override fun initSuperData() {
        intent?.apply {

            this.getSerializableExtra(KEY_HOT_RECOMMEND_DATA)?.let {
                mList = it as ArrayList<EmojiCoverBean>
            }

            mLabelId = getIntExtra(KEY_LABEL_ID, -1)
            mTitle = getStringExtra(KEY_TITLE)
            classification = getIntExtra("KEY_CLASSIFICATION_TYPE",classification)

        }
    }

    override fun initData() {

        // Only an empty list triggers a first fetch. A passed list is shown as is and never paged.
        if (mList.size == 0) {
            isLoadMore = false
            showLoading()

            //获取列表数据
            if (classification == 0) {
                viewModel.getHomeWallpaperEmoticon(page,mLabelId)
            }else{
                viewModel.getLabelEmoji(page,mLabelId)
            }
        }
    }

    override fun initView() {

        // A passed list gets the first fixed title. Otherwise a label id of -1 gets the second. A
        // label with no title leaves initTitle uncalled.
        if (mList.size != 0) {
            initTitle("更多热门")
        } else {
            if (mLabelId == -1) {
                initTitle("更多斗图")
            } else {
                mTitle?.let { initTitle(it) }
            }
        }

        mAdapter = EmojiCoverAdapter(mList, 2)
        binding.rvEmoji.adapter = mAdapter
        val layoutManager = GridLayoutManager(this, 3)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // A span of 3 fills a whole row. It is used at the adapter's footer position and at
            // every position while mList is empty; otherwise a cell takes 1 of the 3 columns.
            override fun getSpanSize(position: Int): Int {
                return if (mList.size == 0 || mAdapter.footerViewPosition == position) {
                    3
                } else {
                    1
                }
            }
        }
        binding.rvEmoji.layoutManager = layoutManager
        binding.rvEmoji.addItemDecoration(ltemDecoration(0, 0, DpAndPx.dp2px(15f), 0))
    }

    override fun initListener() {
        mAdapter.setOnItemClickListener { _, _, position ->
            val data = mAdapter.data[position]
            RouterHelper.build("/index/EmojiDetailActivity")
                .withInt("id", data.id)
                .withInt("KEY_CLASSIFICATION_TYPE", classification)
                .navigation()
        }

        // Paging is wired up only when this screen fetches its own data.
        if (mList.size == 0) {
            mAdapter.loadMoreModule.setOnLoadMoreListener(this)
        }
    }

    override fun initResponseListener() {
        // A null result or an empty page ends paging. Example: with total 30, after 20 items
        // loadMoreComplete lets onLoadMore ask again, and once 30 are shown loadMoreEnd stops
        // further requests.
        viewModel.homeWallpaperEmoticonResult.observe(this) {
            hideLoading()
            if (it == null) {
                mAdapter.loadMoreModule.loadMoreEnd()
                return@observe
            }

            if (it.ret == 200) {
                if (it.data == null || it.data!!.items.isEmpty()) {
                    mAdapter.loadMoreModule.loadMoreEnd()
                    return@observe
                }

                if (!isLoadMore) {
                    mAdapter.setList(it.data!!.items)
                } else {
                    mAdapter.addData(it.data!!.items)
                }

                if (mAdapter.data.size < it.data!!.total) {
                    mAdapter.loadMoreModule.loadMoreComplete()
                } else {
                    mAdapter.loadMoreModule.loadMoreEnd()
                }

            } else {
                // Any ret other than 200 shows the server message and ends paging.
                showToast(it.msg)
                mAdapter.loadMoreModule.loadMoreEnd()
            }
        }

        // Handled exactly like the wallpaper-emoticon result above.
        viewModel.labelEmojiData.observe(this) {
            hideLoading()
            if (it == null) {
                mAdapter.loadMoreModule.loadMoreEnd()
                return@observe
            }

            if (it.ret == 200) {
                if (it.data == null || it.data!!.items.isEmpty()) {
                    mAdapter.loadMoreModule.loadMoreEnd()
                    return@observe
                }

                if (!isLoadMore) {
                    mAdapter.setList(it.data!!.items)
                } else {
                    mAdapter.addData(it.data!!.items)
                }

                if (mAdapter.data.size < it.data!!.total) {
                    mAdapter.loadMoreModule.loadMoreComplete()
                } else {
                    mAdapter.loadMoreModule.loadMoreEnd()
                }

            } else {
                showToast(it.msg)
                mAdapter.loadMoreModule.loadMoreEnd()
            }
        }

    }

    override fun onLoadMore() {
        // Ignores calls after loadMoreEnd, so page does not advance past the last page.
        if (mAdapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.End) {
            return
        }
        // Once set, isLoadMore stays true, so every later result is appended.
        isLoadMore = true
        page++
        if (classification == 0) {
            viewModel.getHomeWallpaperEmoticon(page,mLabelId)
        }else{
            viewModel.getLabelEmoji(page,mLabelId)
        }

    }

}
