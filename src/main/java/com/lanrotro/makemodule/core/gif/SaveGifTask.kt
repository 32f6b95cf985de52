/*
 * Builds an animated GIF by stepping the preview through GifMakerHelper.handlerImageList,
 * capturing the view for each image and encoding the capture. When MarkViewHelper has bindings,
 * one overlay bitmap from flMake, cropped to the canvas size if one is set, is drawn onto every
 * frame. saveGifResult gets the file path, or an empty bean on failure.
 */
package com.lanrotro.makemodule.core.gif

import android.graphics.Bitmap
import android.view.View
import com.norsanor.commonmodule.util.BitmapMakeUtil
import com.lanrotro.basicmodule.utils.FileUtil
import com.lanrotro.log.KLog
import com.lanrotro.makemodule.core.bean.SaveGifResultBean
import com.lanrotro.makemodule.core.util.GifMakerHelper
import com.lanrotro.makemodule.core.util.MarkViewHelper
import com.waynejo.androidndkgif.GifEncoder
import java.io.File
import java.util.LinkedList
import kotlinx.coroutines.delay

internal class SaveGifTask(
    private val model: MakeGifViewModel,
    private val flMake: View,
    private val view: View,
) {
    suspend fun run() {
        try {
            val list = LinkedList<Bitmap>()
            // Progress starts at 0/N, where N is the image count; with 3 images the posts run 0/3,
            // 1/3, 2/3, 3/3.
            model.saveGifProcessResult.postValue("0/${GifMakerHelper.handlerImageList.size}")

            var bitmap: Bitmap? = null
            // The overlay is captured once, before any frame, and reused for all of them.
            if (MarkViewHelper.bindingMap.size > 0) {
                bitmap = BitmapMakeUtil.getScrollViewBitmap(flMake)
                // A 1x1 canvas size means no crop is applied.
                if (GifMakerHelper.canvasSize.width != 1 || GifMakerHelper.canvasSize.height != 1) {//剪裁画布
                    bitmap = bitmap?.let {
                        BitmapMakeUtil.cropBitmap(it, GifMakerHelper.canvasSize)
                    }
                }
            }

            val fileName = FileUtil.generateFileName() + ".gif"
            val gifPath = FileUtil.getCacheExternalFilePath() + File.separator + fileName

            val encoder = GifEncoder()
            var encoderReady = false
            try {
                // This throws on an empty list, which lands in the catch below before the encoder
                // exists.
                model.playImageResult.postValue(GifMakerHelper.handlerImageList[0])
                // Pauses 200 ms between posting the first image and capturing the view.
                delay(200L)
                val bitmapD = BitmapMakeUtil.getScrollViewBitmap(view)
                    ?: throw IllegalStateException("first frame capture failed")
                bitmapD.apply {
                    val bitmapE = if (bitmap != null) {
                        BitmapMakeUtil.drawBitmapToBitmap(this, bitmap, GifMakerHelper.canvasSize)
                    } else {
                        this
                    }
                    // The encoder's width and height come from the first captured frame.
                    encoder.init(width, height, gifPath, GifEncoder.EncodingType.ENCODING_TYPE_NORMAL_LOW_MEMORY)
                    encoderReady = true
                    encoder.setDither(true)
                    KLog.d(model.TAG, "delay=${GifMakerHelper.interval}")
                    // The next image is posted before this frame is encoded, so the view can
                    // switch while encoding runs; the loop's next capture then reads it.
                    if (GifMakerHelper.handlerImageList.size > 1) {
                        model.playImageResult.postValue(GifMakerHelper.handlerImageList[1])
                    }
                    encoder.encodeFrame(bitmapE, GifMakerHelper.interval)
                    model.saveGifProcessResult.postValue("1/${GifMakerHelper.handlerImageList.size}")
                }
                for (i in 1 until GifMakerHelper.handlerImageList.size) {
                    var bitmapA = BitmapMakeUtil.getScrollViewBitmap(view)
                    // A null capture skips this frame, along with its progress post and its
                    // next-image post.
                    bitmapA?.apply {
                        KLog.d(model.TAG, "delay=${GifMakerHelper.interval}")
                        val bitmapC = bitmap?.let {
                            BitmapMakeUtil.drawBitmapToBitmap(bitmapA!!, it, GifMakerHelper.canvasSize)
                        }
                        if (i + 1 < GifMakerHelper.handlerImageList.size) {
                            model.playImageResult.postValue(GifMakerHelper.handlerImageList[i + 1])
                        }
                        encoder.encodeFrame(if (bitmapC != null) bitmapC else bitmapA, GifMakerHelper.interval)
                        model.saveGifProcessResult.postValue("${i + 1}/${GifMakerHelper.handlerImageList.size}")
                    }
                }
                encoder.close()
                model.saveGifResult.postValue(SaveGifResultBean(true, gifPath))
            } catch (e: Exception) {
                if (encoderReady) {
                    encoder.close()
                }
                // The partly written file is removed, so a failed save leaves no GIF in the cache.
                File(gifPath).delete()
                model.saveGifResult.postValue(SaveGifResultBean())
            }
        } catch (e: Exception) {
            // Catches failures outside the encoding block, such as the overlay capture or crop.
            model.saveGifResult.postValue(SaveGifResultBean())
        } finally {
            model.saveGifProcessResult.postValue("")
            model.showProcessLoading.postValue(false)
        }
    }
}
