/*
 * Crops each sorted frame out of the rendered view and saves it as a PNG on the IO dispatcher.
 * Each frame is posted to playImageResult for the view to draw, captured after a delay, and cut to
 * cropRect. Progress goes to saveGifProcessResult, the outcome goes to cropImageResult, and the
 * finally block clears the loading flag.
 */
package com.lanrotro.makemodule.core.gif

import android.graphics.Bitmap
import android.graphics.RectF
import android.view.View

import com.norsanor.commonmodule.util.BitmapMakeUtil
import com.lanrotro.basicmodule.utils.FileUtil
import com.lanrotro.basicmodule.utils.TimeUtils
import com.lanrotro.log.KLog
import com.lanrotro.makemodule.core.bean.ImageListBean
import com.lanrotro.makemodule.core.util.GifMakerHelper

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 *  剪切 + 图片保存
 */
suspend fun cropAndSave(model: MakeGifViewModel, view: View, cropRect: RectF) {
    withContext(Dispatchers.IO) {
        model.saveGifProcessResult.postValue("0/${GifMakerHelper.sortImageList.size}")
        var cropSuccess = false
        val imageList = ArrayList<ImageListBean>()
        var index = 0
        try {
            // Shows the first frame and waits 200 ms so the full-size capture reflects it.
            model.playImageResult.postValue(GifMakerHelper.handlerImageList[0])
            delay(200)
            val bitmap = BitmapMakeUtil.getScrollViewBitmap(view)
            KLog.debug(model.TAG, "w" + bitmap?.width.toString() + "h" + bitmap?.height.toString())
            KLog.debug(
                model.TAG,
                "l" + cropRect.left + "b" + cropRect.bottom + "r" + cropRect.right + "t" + cropRect.top
            )
            // 如果剪切宽高全部等于全图宽高
            if (cropRect.left == 0f && cropRect.top == 0f && bitmap != null && cropRect.right == bitmap.width.toFloat() && cropRect.bottom == bitmap.height.toFloat()) {
                model.cropImageResult.postValue(true)
                return@withContext
            }

            GifMakerHelper.sortImageList.forEachIndexed { position, _ ->
                model.playImageResult.postValue(GifMakerHelper.sortImageList[position])
                delay(200)
                while (true) {
                    val getBitmap = BitmapMakeUtil.getScrollViewBitmap(view)
                    if (getBitmap != null) {
                        // Float edges are truncated to whole pixels, and a rectangle reaching past
                        // the capture makes createBitmap throw, which the catch reports as
                        // failure.
                        val bitmap = Bitmap.createBitmap(
                            getBitmap,
                            cropRect.left.toInt(),
                            cropRect.top.toInt(),
                            cropRect.width().toInt(),
                            cropRect.height().toInt()
                        )

                        val picName = "${TimeUtils.getNowStrTime()}.png"
                        val saveSuccess = BitmapMakeUtil.saveBitmapPng(picName, bitmap)
                        if (!saveSuccess) {
                            cropSuccess = false
                        } else {
                            // Beans get consecutive indices only for saved crops, so skipped
                            // frames leave no gaps in numbering.
                            val path =
                                FileUtil.getCacheExternalFilePath() + File.separator + picName
                            imageList.add(ImageListBean(index, path, 0, index, false))
                            index++
                        }
                    }

                    // Progress advances for every frame even when nothing was saved, e.g. "3/12"
                    // after the third frame.
                    model.saveGifProcessResult.postValue("${position + 1}/${GifMakerHelper.sortImageList.size}")
                    break
                }
            }

            // Any skipped capture or failed save leaves fewer crops than handler frames, so false
            // is posted.
            if (imageList.size == GifMakerHelper.handlerImageList.size) {
                GifMakerHelper.changeHandlerImageList(imageList)
                model.cropImageResult.postValue(true)
            } else {
                model.cropImageResult.postValue(false)
            }
        } catch (e: Exception) {
            model.cropImageResult.postValue(false)
        } finally {
            model.showProcessLoading.postValue(false)
        }
    }
}
