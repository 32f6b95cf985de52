/*
 * Loads images into ImageView with Glide. Each public method builds a RequestOptions, with
 * optional placeholder and error drawables, a disk cache strategy, and crop or corner transforms.
 * It then hands the options to one of the two private load overloads, chosen by whether the source
 * is a String or a Uri. Those overloads bind the request to the view's context and deliver the
 * result into the view. loadBitmap is the only method that does not target a view: it returns a
 * decoded Bitmap synchronously. The error and placeholder defaults point at the module's own
 * mipmaps, so callers such as the data binding adapters can pass just the view and the URL.
 */
package com.lanrotro.basicmodule.utils.image

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.BaseRequestOptions
import com.bumptech.glide.request.RequestOptions
import com.lanrotro.basicmodule.R

/**
 * xml中加载图片
 * app: loadImage = "${viewModel.image}"
 */
object ImageLoaderUtils {

    /**
     * 加载网络图片
     * @param error 加载错误显示的图片
     * @param placeholder 占位图
     */
    fun loadImage(
        view: ImageView,
        url: String?,
        @DrawableRes error: Int = R.mipmap.ic_load_error,
        @DrawableRes placeholder: Int = R.mipmap.ic_load_placeholder
    ) {
        // With AUTOMATIC, Glide chooses per source which form to cache on disk, whether the
        // original data or the transformed result.
        val options = RequestOptions()
            .placeholder(placeholder)
            .error(error)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        load(view, url, options)
    }


    /**
     * 加载网络图片
     */
    fun loadImageNoPlaceholder(view: ImageView, url: String?) {
        // No placeholder or error drawable is set, so the view shows neither while the image loads
        // or if loading fails.
        val options = RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        load(view, url, options)
    }

    /**
     * 加载网络图片
     * @param error 加载错误显示的图片
     * @param placeholder 占位图
     */
    fun loadImage(
        view: ImageView, uri: Uri?,
        @DrawableRes error: Int = R.mipmap.ic_load_error,
        @DrawableRes placeholder: Int = R.mipmap.ic_load_placeholder
    ) {
        val options = RequestOptions()
            .placeholder(placeholder)
            .error(error)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        // This resolves to the Uri overload of load, which suits content or file URIs that are not
        // plain strings.
        load(view, uri, options)
    }

    /**
     * 加载网络图片（带圆角）
     * @param radius 图片圆角
     * @param placeholder 占位图
     * @param error 错误时显示的图片
     */
    fun loadImageWithRadius(
        view: ImageView, url: String?, radius: Int = 10,
        @DrawableRes placeholder: Int = R.mipmap.ic_load_placeholder,
        @DrawableRes error: Int = R.mipmap.ic_load_error
    ) {
        // No diskCacheStrategy is set here, so Glide's default caching applies. The radius, 10
        // unless given, is passed straight to GlideRoundTransform.
        val options = RequestOptions()
            .transform(GlideRoundTransform(radius))
            .error(error)
            .placeholder(placeholder)
        load(view, url, options)
    }

    /**
     * 裁剪区域
     * @param placeholder 占位图
     * @param error 错误时显示的图片
     */
    fun loadImageCenterCrop(
        view: ImageView,
        url: String?,
        @DrawableRes error: Int = R.mipmap.ic_load_error,
        @DrawableRes placeholder: Int = R.mipmap.ic_load_placeholder
    ) {
        val options = RequestOptions()
            .centerCrop()
            .placeholder(placeholder)
            .error(error)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        load(view, url, options)
    }


    /**
     * 加载圆形图片
     * @param placeholder 占位图
     * @param error 错误时显示的图片
     */
    fun loadRoundImage(
        view: ImageView,
        url: String?,
        @DrawableRes error: Int = R.mipmap.ic_load_error,
        @DrawableRes placeholder: Int = R.mipmap.ic_load_placeholder
    ) {
        val options = RequestOptions()
            .placeholder(placeholder)
            .error(error)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .transform(GlideRoundTransform(180))
        load(view, url, options)
    }


    /**
     * 获取bitmap（阻塞调用）
     */
    fun loadBitmap(
        context: Context,
        url: String?,
        @DrawableRes error: Int = R.mipmap.ic_load_error,
        @DrawableRes placeholder: Int = R.mipmap.ic_load_placeholder
    ): Bitmap {
        // get() blocks the calling thread until the bitmap is decoded, and a failed load surfaces
        // as an exception from get. The error and placeholder parameters are not used in this
        // chain.
        return Glide.with(context).asBitmap().load(url).submit().get()
    }


    private fun load(
        view: ImageView,
        url: String?,
        options: BaseRequestOptions<*>
    ) {
        // Glide.with(view.context) ties the request to that context's lifecycle. into(view)
        // replaces any earlier request aimed at the same view.
        Glide.with(view.context)
            .load(url)
            .apply(options)
            .into(view)

    }

    private fun load(
        view: ImageView,
        uri: Uri?,
        options: BaseRequestOptions<*>
    ) {
        Glide.with(view.context)
            .load(uri)
            .apply(options)
            .into(view)

    }


}
