/*
 * Binds emoji item beans to cells of item_mark_item. Each cell loads the item image and its tag
 * icon, and outlines the item when it is selected. The delete button shows only while the adapter
 * is in commonly-used mode, which callers switch with setCommonlyUsed.
 */
package com.lanrotro.makemodule.core.mark

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanrotro.basicmodule.utils.image.ImageLoaderUtils
import com.lanrotro.makemodule.R
import com.lanrotro.makemodule.core.bean.MakeEmojiItemsBean

class MarkItemAdapter : BaseQuickAdapter<MakeEmojiItemsBean, BaseViewHolder>(R.layout.item_mark_item), LoadMoreModule {

    private var commonlyUsed = false

    override fun convert(holder: BaseViewHolder, item: MakeEmojiItemsBean) {
        val imageView = holder.getView<ImageView>(R.id.iv_item)
        ImageLoaderUtils.loadImage(imageView, item.path)
        holder.setVisible(R.id.stoke_green, item.isSelected)
        holder.setGone(R.id.iv_delete, !commonlyUsed)
        val ivTag = holder.getView<ImageView>(R.id.iv_tag)
        ImageLoaderUtils.loadImageNoPlaceholder(ivTag, item.icon)
    }

    /**
     * The flag is read only in convert, so rows already bound keep their old delete-button state
     * until they are rebound.
     */
    fun setCommonlyUsed(commonlyUsed: Boolean) {
        this.commonlyUsed = commonlyUsed
    }

}
