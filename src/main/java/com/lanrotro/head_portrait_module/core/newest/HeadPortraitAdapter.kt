/*
 * Fills each grid cell by loading the item's thumb into the bound image view. Implementing
 * LoadMoreModule gives the adapter a loadMoreModule with a paging footer.
 */
package com.lanrotro.head_portrait_module.core.newest

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.lanrotro.basicmodule.entity.EmojiCoverBean
import com.lanrotro.basicmodule.utils.image.ImageLoaderUtils
import com.lanrotro.head_portrait_module.R
import com.lanrotro.head_portrait_module.databinding.ItemHeadProtraitBinding

class HeadPortraitAdapter(data: MutableList<EmojiCoverBean>) : BaseQuickAdapter<EmojiCoverBean, BaseDataBindingHolder<ItemHeadProtraitBinding>>(
    R.layout.item_head_protrait, data), LoadMoreModule {


    override fun convert(holder: BaseDataBindingHolder<ItemHeadProtraitBinding>, item: EmojiCoverBean) {
        try {
            // Any exception is swallowed, including the one thrown when dataBinding is null and
            // hits !!. One bad item then leaves its cell's image as it was instead of crashing the
            // list.
            ImageLoaderUtils.loadImage(holder.dataBinding!!.ivEmoji, item.thumb)
        }
        catch (e: Exception) { }
    }

}
