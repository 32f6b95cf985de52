/*
 * Shows MakeEmojiItemsBean entries as color swatches, with each row fully rebound through a single
 * ColorView.
 */
package com.lanrotro.makemodule.core.mark.text

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norsanor.commonmodule.widget.ColorView
import com.lanrotro.makemodule.R
import com.lanrotro.makemodule.core.bean.MakeEmojiItemsBean

class MarkTextColorAdapter :
    BaseQuickAdapter<MakeEmojiItemsBean, BaseViewHolder>(R.layout.item_mark_text_color),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: MakeEmojiItemsBean) {
        // The bean's path field carries the color value here, passed together with its selection
        // flag.
        holder.getView<ColorView>(R.id.cv_color).setColor(item.path, item.isSelected)
    }
}
