/*
 * Captures the view to a bitmap, saves it as a timestamp-named PNG, and posts the resulting cache
 * path, or a retry message on failure.
 */
package com.lanrotro.makemodule.core.gif

import android.view.View
import com.norsanor.commonmodule.util.BitmapMakeUtil
import com.lanrotro.basicmodule.utils.FileUtil
import com.lanrotro.basicmodule.utils.TimeUtils
import java.io.File

internal class SaveDrawingTask(
    private val model: MakeGifViewModel,
    private val view: View,
) {
    suspend fun run() {
        try {
            val bitmap = BitmapMakeUtil.getScrollViewBitmap(view)
            bitmap?.apply {
                val fileName = TimeUtils.getNowStrTime() + ".png"
                val isSave = BitmapMakeUtil.saveBitmapPng(fileName, this)
                // The bitmap is recycled right after saving; nothing below reads it.
                this.recycle()
                if (isSave) {
                    val filePath = FileUtil.getCacheExternalFilePath() + File.separator + fileName
                    model.saveDrawingResult.postValue(filePath)
                } else {
                    model.showMsg.postValue("生成失败,请重试")
                }
            }
        } catch (e: Exception) {
            model.showMsg.postValue("生成失败,请重试")
        } finally {
            // This also runs when capture returns null, the one case that posts neither a path nor
            // a message.
            model.showProcessLoading.postValue(false)
        }
    }
}
