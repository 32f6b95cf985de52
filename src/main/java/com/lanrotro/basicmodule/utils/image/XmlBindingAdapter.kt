/*
 * Exposes three data binding attributes for ImageView that forward the bound URL to
 * ImageLoaderUtils, using its default placeholder and error drawables.
 */
package com.lanrotro.basicmodule.utils.image

import android.widget.ImageView
import androidx.databinding.BindingAdapter

@BindingAdapter("loadImage")
fun loadImage(view: ImageView, url: String?) {
    ImageLoaderUtils.loadImage(view, url)
}

@BindingAdapter("loadImageCenterCrop")
fun loadImageCenterCrop(view: ImageView, url: String?) {
    ImageLoaderUtils.loadImageCenterCrop(view, url)
}

@BindingAdapter("loadRoundImage")
fun loadRoundImage(view: ImageView, url: String?) {
    // The XML attribute passes only the URL, so the fixed 180 value from loadRoundImage always
    // applies.
    ImageLoaderUtils.loadRoundImage(view, url)
}
