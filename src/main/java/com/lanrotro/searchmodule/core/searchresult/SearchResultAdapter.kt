/*
 * Binds EmojiBean items to the item_search_result layout and mixes in LoadMoreModule, which gives
 * the fragment the loadMoreModule it uses for paging. convert only loads each item's thumb into
 * ivEmoji with rounded corners. Any exception there, including a missing binding from the !!, is
 * caught and ignored, so that item simply shows no newly loaded image.
 */
package com.lanrotro.searchmodule.core.searchresult

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.lanrotro.basicmodule.entity.EmojiBean
import com.lanrotro.basicmodule.utils.image.ImageLoaderUtils
import com.lanrotro.searchmodule.R
import com.lanrotro.searchmodule.databinding.ItemSearchResultBinding

class SearchResultAdapter(data: MutableList<EmojiBean>):
    BaseQuickAdapter<EmojiBean, BaseDataBindingHolder<ItemSearchResultBinding>>(
        R.layout.item_search_result, data),
    LoadMoreModule {

    override fun convert(holder: BaseDataBindingHolder<ItemSearchResultBinding>, item: EmojiBean) {
        try {
            ImageLoaderUtils.loadImageWithRadius(holder.dataBinding!!.ivEmoji, item.thumb)
        } catch (e: Exception) {
        }
    }

}
