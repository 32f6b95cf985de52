/*
 * Binds emoji thumbnails and shows a selection marker on at most one item. select() records the
 * new position and sends a partial-change payload for the new item and the previous one. That
 * payload refreshes only the marker's visibility and does not reload the image. The payload
 * overload of convert recognises the payload by the iv_select id.
 */
package com.lanrotro.indexmodule.core.detail

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.lanrotro.basicmodule.entity.EmojiBean
import com.lanrotro.basicmodule.utils.image.ImageLoaderUtils
import com.lanrotro.indexmodule.R
import com.lanrotro.indexmodule.databinding.ItemDetailEmojiBinding

class EmojiDetailAdapter(data: MutableList<EmojiBean>) :
    BaseQuickAdapter<EmojiBean, BaseDataBindingHolder<ItemDetailEmojiBinding>>(
        R.layout.item_detail_emoji, data
    ), LoadMoreModule {
    private var preSelectPosition = -1        // 上一个选中的位置
    /**
     * -1 means nothing is selected, so no item shows the marker until select() is first called.
     */
    private var currentSelectPosition = -1    // 当前选中的位置

    override fun convert(holder: BaseDataBindingHolder<ItemDetailEmojiBinding>, item: EmojiBean) {
        try {
            ImageLoaderUtils.loadImage(holder.dataBinding!!.ivEmoji, item.thumb)
        } catch (e: Exception) {
        }
        // A full bind also sets the marker, because a recycled holder may still carry the previous
        // item's visibility.
        updateSelectStatus(holder)
    }

    private fun updateSelectStatus(holder: BaseDataBindingHolder<ItemDetailEmojiBinding>) {
        if (currentSelectPosition == holder.layoutPosition) {
            holder.dataBinding?.ivSelect?.visibility = View.VISIBLE
        } else {
            holder.dataBinding?.ivSelect?.visibility = View.GONE
        }
    }

    override fun convert(
        holder: BaseDataBindingHolder<ItemDetailEmojiBinding>,
        item: EmojiBean,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        // Example: select(3) after select(1) notifies items 3 and 1 with this payload. Comparing
        // layoutPosition to currentSelectPosition then makes item 3 VISIBLE and item 1 GONE.
        if (payloads.isNotEmpty() && payloads[0] == R.id.iv_select) {
            updateSelectStatus(holder)
        }
    }

    /**
     * 选中当前表情
     * @param position 表情位置
     *
     */
    fun select(position: Int) {
        // 当前选中的表情位置是当前的position
        currentSelectPosition = position
        // 更新当前view的控件
        notifyItemChanged(position, R.id.iv_select)
        // 如果上一个选中位置不为空，即更新上一个view的控件
        if (preSelectPosition != -1) {
            notifyItemChanged(preSelectPosition, R.id.iv_select)
        }
        // 更新当前为上一个选中位置
        preSelectPosition = position
    }
}
