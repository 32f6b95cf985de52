/*
 * Shows the category labels for one classification type in a three-column grid and opens
 * MoreEmojiActivity for a tapped label. The type arrives as a fragment argument and is mapped to a
 * catid in initData. The observer on the view model's labelData fills the adapter, ends
 * pull-to-refresh and toggles the empty view.
 */
package com.lanrotro.indexmodule.core.classification

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.norsanor.commonmodule.adapter.EmojiCoverAdapter
import com.lanrotro.basicmodule.base.mvvm.BaseMvvmFragment
import com.lanrotro.basicmodule.entity.EmojiCoverBean
import com.lanrotro.basicmodule.utils.DpAndPx
import com.lanrotro.basicmodule.utils.decoration.ltemDecoration
import com.lanrotro.indexmodule.R
import com.lanrotro.indexmodule.core.more.MoreEmojiActivity
import com.lanrotro.indexmodule.databinding.FragmentClassificationBinding

/**
 * [ClassificationFragment] 分类标签列表
 * 
 */
class ClassificationFragment : BaseMvvmFragment<FragmentClassificationBinding, ClassificationViewModel>() {
    
    private lateinit var mAdapter: EmojiCoverAdapter
    private var mClassification = 0
    private var mList = arrayListOf<EmojiCoverBean>()
    
    companion object {
        /**
         * 工厂模式
         */
        @JvmStatic
        fun newInstance(classification: Int = 0): ClassificationFragment {
            val fragment = ClassificationFragment()
            val bundle = Bundle()
            // This key string equals the value of ClassificationActivity.KEY_CLASSIFICATION_TYPE
            // and must match the one read back in initSuperData.
            bundle.putInt("KEY_CLASSIFICATION_TYPE", classification)
            fragment.arguments = bundle
            return fragment
        }

    }

    override fun getLayout(): Int {
        return R.layout.fragment_classification
    }

    override fun initSuperData() {
        arguments?.let {
            mClassification = it.getInt("KEY_CLASSIFICATION_TYPE")
        }
    }

    override fun initData() {
        // Classification 0 asks for catid 1; any other value, such as 1, asks for catid 2.
        viewModel.getLabel(if (mClassification == 0) 1 else 2)
    }

    override fun initView() {
        mAdapter = EmojiCoverAdapter(mList)
        binding.rvLabel.adapter = mAdapter
        binding.rvLabel.layoutManager = GridLayoutManager(context, 3)

        binding.rvLabel.addItemDecoration(ltemDecoration(0, 0, DpAndPx.dp2px(15f), 0))
    }

    override fun initListener() {
        // Pull-to-refresh just repeats the label request; the observer below ends the refresh when
        // a result arrives.
        binding.refreshLayout.setOnRefreshListener {
            initData()
        }

        // The label id and name come from the adapter's current data at the tapped position, and
        // this fragment's classification is passed on.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            context?.let {
                MoreEmojiActivity.start(
                    it,
                    labelId = mAdapter.data[position].id,
                    title = mAdapter.data[position].name,
                    classification = mClassification
                )
            }
        }
    }

    /**
     * The empty view is visible exactly when the adapter holds no items, so after a failed request
     * it shows only if nothing was loaded earlier.
     */
    private fun initEmptyView() {
        if (mAdapter.data.size == 0) {
            binding.includeEmpty.visibility = View.VISIBLE
        } else {
            binding.includeEmpty.visibility = View.GONE
        }
    }

    override fun initResponseListener() {
        viewModel.labelData.observe(this@ClassificationFragment, Observer {
            hideLoading()
            if (binding.refreshLayout.isRefreshing) {
                binding.refreshLayout.finishRefresh()
            }
            if (it == null) {
                initEmptyView()
                return@Observer
            }
            if (it.ret == 200) {
                // A successful but null or empty list leaves the previously shown labels in place
                // rather than clearing them.
                if (!it.data.isNullOrEmpty()){
                    mAdapter.setList(it.data!!)
                }
            } else {
                showToast(it.msg)
            }
            initEmptyView()
        })
    }
    
    override fun initViewModel(): ClassificationViewModel {
        return ClassificationViewModel()
    }
    
}
