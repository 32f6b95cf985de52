/*
 * Binds each emoji cover into a list row that supports load-more paging. For each row it loads the
 * thumbnail, shows the name or falls back to the title, and shows or hides a label depending on
 * the type passed at construction.
 */
package com.norsanor.commonmodule.adapter

import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.norsanor.commonmodule.R
import com.norsanor.commonmodule.databinding.ItemEmojiCoverBinding
import com.lanrotro.basicmodule.entity.EmojiCoverBean
import com.lanrotro.basicmodule.utils.image.ImageLoaderUtils

class EmojiCoverAdapter(data: MutableList<EmojiCoverBean>, private var type: Int = 1) :
    BaseQuickAdapter<EmojiCoverBean, BaseDataBindingHolder<ItemEmojiCoverBinding>>(
        R.layout.item_emoji_cover,
        data
    ), LoadMoreModule {

    override fun convert(holder: BaseDataBindingHolder<ItemEmojiCoverBinding>, item: EmojiCoverBean) {
        // Any exception while loading the thumbnail is swallowed, so the row still gets its text
        // and label.
        try {
            ImageLoaderUtils.loadImage(holder.dataBinding!!.ivEmoji, item.thumb)
        } catch (e: Exception) {
        }
        // An empty or null name falls back to the title.
        if (!TextUtils.isEmpty(item.name)) {
            holder.dataBinding?.tvName?.text = item.name
        } else {
            holder.dataBinding?.tvName?.text = item.title
        }

        // Type 1, the default, hides the label; every other value shows it.
        if (type == 1) {
            holder.dataBinding?.tvLabel?.visibility = View.GONE
        } else {
            holder.dataBinding?.tvLabel?.visibility = View.VISIBLE
        }
    }
}
