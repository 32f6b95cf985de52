/*
 * Supplies the load-more footer at the end of a horizontal list. It inflates
 * layout_view_load_more_horizontal and returns its loading, complete, end and failed views by id,
 * for BaseLoadMoreView to switch between.
 */
package com.lanrotro.makemodule.core.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanrotro.makemodule.R

/**
 * 横向列表末尾的加载更多视图(layout_view_load_more_horizontal)，竖排占满列表高度
 */
class HorizontalLoadMoreView : BaseLoadMoreView() {

    /**
     * The view is not attached here. RecyclerView adds it, and parent only gives the layout
     * params, so the layout's sizes relative to the list take effect.
     */
    override fun getRootView(parent: ViewGroup): View =
        LayoutInflater.from(parent.context).inflate(R.layout.layout_view_load_more_horizontal, parent, false)

    /**
     * Each getter expects its id in the horizontal layout, not in the grid one.
     */
    override fun getLoadingView(holder: BaseViewHolder): View = holder.getView(R.id.load_more_loading_view)

    override fun getLoadComplete(holder: BaseViewHolder): View = holder.getView(R.id.load_more_load_complete_view)

    override fun getLoadEndView(holder: BaseViewHolder): View = holder.getView(R.id.load_more_load_end_view)

    override fun getLoadFailView(holder: BaseViewHolder): View = holder.getView(R.id.load_more_load_fail_view)
}
