/*
 * Backs a color picker. Each MakeEmojiItemsBean's path is a color string drawn by a RectView with
 * its selected state, and getSelectedColor reads the chosen color back.
 */
package com.lanrotro.makemodule.core.gif.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norsanor.commonmodule.widget.RectView
import com.lanrotro.makemodule.R
import com.lanrotro.makemodule.core.bean.MakeEmojiItemsBean

class GifColorAdapter : BaseQuickAdapter<MakeEmojiItemsBean, BaseViewHolder>(R.layout.item_gif_color), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: MakeEmojiItemsBean) {
        holder.getView<RectView>(R.id.rv_color).setColor(item.path,item.isSelected)
        holder.setVisible(R.id.iv_transparent,item.path == "#00FFFFFF")
    }

    fun getSelectedColor(): String {
        for(bean in data){
            if(bean.isSelected){
                return bean.path
            }
        }
        // With no bean selected, this returns the same string that makes the iv_transparent
        // overlay visible in convert, so the default matches that row.
        return "#00FFFFFF"
    }
}
