/*
 * Adapts Glide to the EasyPhotos ImageEngine interface so that the picker loads its images through
 * Glide. getInstance hands out one shared engine, and Glide.with ties each load to the given
 * context.
 */
package com.norsanor.commonmodule.util

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.huantansheng.easyphotos.engine.ImageEngine
import java.util.concurrent.ExecutionException

/**
 * description: 图片加载类
 */
class GlideKEngine : ImageEngine{

    companion object{
        /**
         * Volatile and the second null check inside synchronized make concurrent first calls
         * create only one engine.
         */
        @Volatile
        private var instance: GlideKEngine? = null
        fun getInstance() = instance?: synchronized(this){
            instance?: GlideKEngine().also { instance = it }
        }
    }

    override fun loadPhoto(context: Context, uri: Uri, imageView: ImageView) {
        Glide.with(context).load(uri).transition(DrawableTransitionOptions.withCrossFade()).into(imageView)
    }
    override fun loadGifAsBitmap(context: Context, gifUri: Uri, imageView: ImageView) {
        // asBitmap decodes only the GIF's first frame, as a still image.
        Glide.with(context).asBitmap().load(gifUri).into(imageView)
    }

    override fun loadGif(context: Context, gifUri: Uri, imageView: ImageView) {
        Glide.with(context).asGif().load(gifUri).transition(DrawableTransitionOptions.withCrossFade()).into(imageView)
    }

    @Throws(InterruptedException::class, ExecutionException::class)
    override fun getCacheBitmap(context: Context, uri: Uri, width: Int, height: Int): Bitmap {
        // submit().get() blocks the calling thread until the bitmap arrives at the requested size.
        return Glide.with(context).asBitmap().load(uri).submit(width, height).get()
    }


}
