/*
 * Shows hot-search keywords from the view model in a four-column grid and the locally saved search
 * history as tags. Tapping either kind of entry posts a SearchEvent through EventBusHelper.
 * searchList is the in-memory copy of SPSearch history, and each change writes SPSearch first,
 * then reloads searchList and redraws the tags. mAdapter is lateinit and only set in initView, so
 * the listeners and the observer need initView to have run first.
 */
package com.lanrotro.searchmodule.core.history

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import co.lujun.androidtagview.TagContainerLayout
import co.lujun.androidtagview.TagView
import com.lanrotro.basicmodule.base.mvvm.BaseMvvmFragment
import com.lanrotro.basicmodule.event.EventBusHelper
import com.lanrotro.basicmodule.event.SearchEvent
import com.lanrotro.basicmodule.utils.DpAndPx
import com.lanrotro.basicmodule.utils.decoration.ltemDecoration
import com.lanrotro.basicmodule.widgets.dialog.DialogHelper
import com.lanrotro.basicmodule.widgets.dialog.common.CommonDialog
import com.lanrotro.searchmodule.R
import com.lanrotro.searchmodule.databinding.FragmentSearchHistoryBinding

class SearchHistoryFragment : BaseMvvmFragment<FragmentSearchHistoryBinding, SearchHistoryViewModel>() {

    private lateinit var mAdapter: HotSearchAdapter

    /**
     * Read once at construction and then changed in place with clear/addAll, never reassigned. Tag
     * clicks index into it by position, so it must match the tags on screen.
     */
    private var searchList = SPSearch.getHistory()

    companion object {
        @JvmStatic
        fun newInstance(): SearchHistoryFragment {
            return SearchHistoryFragment()
        }
    }

    override fun getLayout(): Int {
        return R.layout.fragment_search_history
    }

    override fun initSuperData() {

    }

    override fun initData() {
        showLoading()
        viewModel.getHotSearch()
    }

    override fun initView() {

        // Starts empty; the grid fills only when the hot-search response arrives in
        // initResponseListener.
        mAdapter = HotSearchAdapter(ArrayList())
        binding.rvHot.adapter = mAdapter
        binding.rvHot.layoutManager = GridLayoutManager(context, 4)
        binding.rvHot.addItemDecoration(
            ltemDecoration(
                0,
                0,
                DpAndPx.dp2px(18F),
                0
            )
        )

        updateSearchHistory()
    }

    override fun initListener() {
        mAdapter.setOnItemClickListener { _, _, i ->
            EventBusHelper.post(SearchEvent(mAdapter.data[i].title))
        }
        requireView().findViewById<TagContainerLayout>(R.id.tag_layout)
            .setOnTagClickListener(object : TagView.OnTagClickListener {
                override fun onTagClick(position: Int, text: String) {
                    // Uses searchList[position] instead of the text argument, which works only
                    // because updateSearchHistory sets the tags straight from searchList in the
                    // same order.
                    EventBusHelper.post(SearchEvent(searchList[position]))
                }

                override fun onTagLongClick(position: Int, text: String) {
                }

                override fun onSelectedTagDrag(position: Int, text: String) {
                }

                override fun onTagCrossClick(position: Int) {
                }
            })
        requireView().findViewById<ImageView>(R.id.iv_clear).setOnClickListener {
            val commonDialog = CommonDialog()
            commonDialog.setContentText("确定清空搜索历史？")
            commonDialog.setOnPositiveClickListener(object : CommonDialog.OnPositiveClickListener {
                override fun onClick() {
                    // Empties storage, then reloads from it rather than just clearing the list, so
                    // searchList keeps mirroring whatever SPSearch returns; with no history,
                    // updateSearchHistory hides the section.
                    SPSearch.clear()
                    searchList.clear()
                    searchList.addAll(SPSearch.getHistory())
                    updateSearchHistory()
                }
            })
            DialogHelper.show(commonDialog, this)
        }
    }

    override fun initViewModel() = SearchHistoryViewModel()

    override fun initResponseListener() {
        viewModel.hotSearchData.observe(this, Observer {
            hideLoading()
            // A ret of 200 with an empty list still takes the else branch and hides the heading.
            // The adapter keeps its previous items there.
            if (it != null && it.ret == 200 && it.data != null && it.data!!.isNotEmpty()) {
                binding.tvHotSearch.visibility = View.VISIBLE
                mAdapter.setList(it.data!!)
            } else {
                binding.tvHotSearch.visibility = View.GONE
            }
        })
    }

    /**
     * Saves first and reloads rather than appending content locally, so the tags follow SPSearch's
     * own stored order.
     */
    fun search(content: String) {
        SPSearch.saveHistory(content)
        searchList.clear()
        searchList.addAll(SPSearch.getHistory())
        updateSearchHistory()
    }

    /**
     * Calls requireView, so it must run only while the fragment has a view.
     */
    private fun updateSearchHistory() {
        if (searchList.size > 0) {
            requireView().findViewById<TagContainerLayout>(R.id.tag_layout).visibility = View.VISIBLE
            requireView().findViewById<FrameLayout>(R.id.fl_search_history_head).visibility =
                View.VISIBLE
            // Clears the old tags before setting the new ones so the list is replaced rather than
            // added to.
            requireView().findViewById<TagContainerLayout>(R.id.tag_layout).removeAllTags()
            requireView().findViewById<TagContainerLayout>(R.id.tag_layout).tags = searchList
        } else {
            requireView().findViewById<TagContainerLayout>(R.id.tag_layout).visibility = View.GONE
            requireView().findViewById<FrameLayout>(R.id.fl_search_history_head).visibility =
                View.GONE
        }
    }
}
