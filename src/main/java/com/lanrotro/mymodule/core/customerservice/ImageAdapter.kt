/*
 * Shows each picked image Uri as a thumbnail in the feedback item layout, leaving the loading to
 * ImageLoaderUtils.
 */
package com.lanrotro.mymodule.core.customerservice

import android.net.Uri
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanrotro.basicmodule.utils.image.ImageLoaderUtils
import com.lanrotro.mymodule.R

/**
 * No list is passed here, so rows come only from data set later.
 */
class ImageAdapter : BaseQuickAdapter<Uri, BaseViewHolder>(R.layout.item_feedback_img) {
    override fun convert(holder: BaseViewHolder, item: Uri) {
        val imageView = holder.getView<ImageView>(R.id.iv_img)
        ImageLoaderUtils.loadImage(imageView, item)
    }
}
