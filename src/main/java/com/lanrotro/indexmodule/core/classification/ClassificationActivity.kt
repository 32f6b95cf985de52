/*
 * Hosts one ClassificationFragment inside a titled screen, choosing both the title and the
 * fragment's type from the classification field. Router injection in initSuperData fills that
 * field and must run before initView reads it. The companion start method launches the screen with
 * a list, label id and title as extras.
 */
package com.lanrotro.indexmodule.core.classification

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.lanrotro.basicmodule.base.mvvm.BaseMvvmActivity
import com.lanrotro.basicmodule.entity.EmojiCoverBean
import com.lanrotro.basicmodule.router.RouterHelper
import com.lanrotro.indexmodule.R
import com.lanrotro.indexmodule.core.more.MoreEmojiViewModel
import com.lanrotro.indexmodule.databinding.ActivityClassificationBinding
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import java.io.Serializable

/**
 * [ClassificationActivity] 表情分类
 *
 */
class ClassificationActivity : BaseMvvmActivity<ActivityClassificationBinding, MoreEmojiViewModel>(),
    OnLoadMoreListener {

    @JvmField
    var classification: Int = 0

    // 标签名称
    private var mTitle: String? = null

    // 标签ID
    private var mLabelId = -1

    // 分页
    private var page = 1

    private var isLoadMore = false

    private var mList = arrayListOf<EmojiCoverBean>()

    override fun getLayout(): Int {
        return R.layout.activity_classification
    }

    override fun initSuperData() {
        RouterHelper.inject(this)
    }

    override fun initView() {
        // Values other than 0 and 1 set no title, yet the fragment is still created with that
        // value.
        when(classification){
            0 -> initTitle("表情包分类")
            1 -> initTitle("头像分类")
        }
        // replace swaps out any fragment already in fl_emoji instead of stacking another.
        val fragment = ClassificationFragment.newInstance(classification)
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.fl_emoji, fragment)
            .commit()
    }

    override fun initData() {

    }

    override fun initListener() {

    }

    override fun initViewModel(): MoreEmojiViewModel {
        return MoreEmojiViewModel()
    }

    override fun initResponseListener() {


    }

    /**
     * 加载更多回调
     */
    override fun onLoadMore() {
    }

    companion object {
        private const val KEY_TITLE = "KEY_TITLE"

        private const val KEY_LABEL_ID = "KEY_LABEL_ID"

        private const val KEY_HOT_RECOMMEND_DATA = "KEY_HOT_RECOMMEND_DATA"

        @JvmField
        val KEY_CLASSIFICATION_TYPE = "KEY_CLASSIFICATION_TYPE"

        /**
         * [start] 启动 [ClassificationActivity]
         */
        @JvmStatic
        fun start(
            context: Context,
            list: ArrayList<EmojiCoverBean> = arrayListOf(),
            labelId: Int = -1, title: String = ""
        ) {
            // start puts no KEY_CLASSIFICATION_TYPE extra, so a screen opened this way keeps
            // classification at 0; the label id is added only when not -1 and the title only when
            // non-empty.
            val intent = Intent(context, ClassificationActivity::class.java)
            intent.putExtra(KEY_HOT_RECOMMEND_DATA, list as Serializable)
            if (labelId != -1) {
                intent.putExtra(KEY_LABEL_ID, labelId)
            }
            if (!TextUtils.isEmpty(title)) {
                intent.putExtra(KEY_TITLE, title)
            }
            context.startActivity(intent)
        }
    }

}
