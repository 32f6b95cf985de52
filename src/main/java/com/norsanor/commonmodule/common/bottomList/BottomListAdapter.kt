/*
 * Binds each BottomListBean to an item_rv_bottom_list row, putting its name in tv_item and
 * colouring that text by the bean's selected flag.
 */
package com.norsanor.commonmodule.common.bottomList

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norsanor.commonmodule.R

class BottomListAdapter(list: ArrayList<BottomListBean>) :
    BaseQuickAdapter<BottomListBean, BaseViewHolder>(
        R.layout.item_rv_bottom_list,
        list
    ), LoadMoreModule {

    val TAG: String = this::class.java.simpleName

    override fun convert(holder: BaseViewHolder, item: BottomListBean) {
        // Selected rows use green_2ec267 and all others black_06050a, so the flag must be set on
        // the bean before the row binds.
        val mColor: Int = if (item.selected) ContextCompat.getColor(context, R.color.green_2ec267)
        else ContextCompat.getColor(context, R.color.black_06050a)
        holder.setText(R.id.tv_item, item.name)
            .setTextColor(R.id.tv_item, mColor)
    }

    override fun convert(holder: BaseViewHolder, item: BottomListBean, payloads: List<Any>) {
    }

}
