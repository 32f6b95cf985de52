/*
 * Binds each emoticon bean to a data-bound detail item and loads its thumb at the image's own
 * scale. The cover list uses center crop instead. The error and placeholder images are the same as
 * in the cover list.
 */
package com.lanrotro.wallpapermodule.core.detail

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.norsanor.commonmodule.bean.EmoticonBean
import com.lanrotro.basicmodule.utils.image.ImageLoaderUtils
import com.lanrotro.wallpapermodule.R
import com.lanrotro.wallpapermodule.databinding.ItemWallpaperDetailBinding

/**
 * 表情详情
 */
class WallpaperDetailAdapter(data: ArrayList<EmoticonBean>) :
    BaseQuickAdapter<EmoticonBean, BaseDataBindingHolder<ItemWallpaperDetailBinding>>(
        R.layout.item_wallpaper_detail,
        data
    ) {
    override fun convert(holder: BaseDataBindingHolder<ItemWallpaperDetailBinding>, item: EmoticonBean) {
        // Any exception from the binding or the image load is caught and ignored. The item then
        // shows whatever the view already held.
        try {
            ImageLoaderUtils.loadImage(
                holder.dataBinding!!.ivEmoji,
                item.thumb,
                com.lanrotro.basicmodule.R.mipmap.ic_load_error_l,
                R.mipmap.ic_load_placeholder_l
            )
        } catch (e: Exception) {}
    }
}
