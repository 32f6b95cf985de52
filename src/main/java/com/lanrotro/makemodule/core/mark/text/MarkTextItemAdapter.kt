/*
 * Lists text entries, showing each item's path as text with its selection state and striping the
 * rows in two dark background colors.
 */
package com.lanrotro.makemodule.core.mark.text

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanrotro.makemodule.R
import com.lanrotro.makemodule.core.bean.MakeEmojiItemsBean

class MarkTextItemAdapter :
    BaseQuickAdapter<MakeEmojiItemsBean, BaseViewHolder>(R.layout.item_mark_text_item),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: MakeEmojiItemsBean) {
        val tv = holder.getView<TextView>(R.id.tv_item)
        tv.text = item.path
        tv.isSelected = item.isSelected
        // getItemPosition looks the item up in the data list. Even positions (0, 2, 4) get the
        // first shade and odd positions get the second.
        if (getItemPosition(item) % 2 == 0) {
            tv.setBackgroundColor(context.resources.getColor(R.color.black_373636))
        } else {
            tv.setBackgroundColor(context.resources.getColor(R.color.black_3d3d3d))
        }
    }
}
