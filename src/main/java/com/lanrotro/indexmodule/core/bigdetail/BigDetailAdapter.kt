/*
 * Binds a list of EmojiBean items to the item_big_detail layout, one image per row, loading each
 * item's thumb into the ivEmoji view.
 */
package com.lanrotro.indexmodule.core.bigdetail

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.lanrotro.basicmodule.entity.EmojiBean
import com.lanrotro.basicmodule.utils.image.ImageLoaderUtils
import com.lanrotro.indexmodule.R
import com.lanrotro.indexmodule.databinding.ItemBigDetailBinding

/**
 * [BigDetailAdapter] 大图
 *
 * @param data ArrayList<EmojiBean>
 */
class BigDetailAdapter(data: ArrayList<EmojiBean>) : BaseQuickAdapter<EmojiBean, BaseDataBindingHolder<ItemBigDetailBinding>>(R.layout.item_big_detail, data) {
    override fun convert(holder: BaseDataBindingHolder<ItemBigDetailBinding>, item: EmojiBean) {
        // Any exception here, including a missing data binding on the holder, is swallowed, so
        // that row just shows no image.
        try {
            // 图片
            ImageLoaderUtils.loadImage(holder.dataBinding!!.ivEmoji, item.thumb)
        } catch (e: Exception) {
        }
    }
}
