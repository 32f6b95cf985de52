/*
 * Binds ImageListBean items to item_show_image_list rows, loading each item's filePath into the
 * iv_item ImageView with Glide. LoadMoreModule adds the base adapter's load-more support.
 */
package com.lanrotro.makemodule.core.gif

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanrotro.makemodule.R
import com.lanrotro.makemodule.core.bean.ImageListBean

class ShowImageListAdapter : BaseQuickAdapter<ImageListBean, BaseViewHolder>(R.layout.item_show_image_list), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: ImageListBean) {
        val imageView = holder.getView<ImageView>(R.id.iv_item)
        Glide.with(context).load(item.filePath).into(imageView)
    }

}
