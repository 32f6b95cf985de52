/*
 * Saves, converts and transforms Android bitmaps through stateless helpers on one object. The
 * three save methods follow the same path: check that the target directory exists, write the
 * compressed bitmap to a file there, announce the file with a media-scanner broadcast, then flush
 * and close the stream in a finally block and report success as a Boolean. The other methods
 * render a View into a bitmap and scale, flip, rotate, overlay or centre-crop bitmaps, each
 * building a new bitmap through Matrix, Canvas or createBitmap. One more method converts a bitmap
 * to JPEG bytes.
 */
package com.norsanor.commonmodule.util

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Environment
import android.util.Size
import android.view.View
import android.widget.ImageView
import com.lanrotro.basicmodule.base.app.BaseApplication
import com.lanrotro.basicmodule.utils.FileUtil
import com.lanrotro.log.KLog
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

object BitmapMakeUtil {

    /**
     * 将bitmap保存到系统公共图片目录下，并发送广播通知图库刷新
     *
     * @param name 图片名称
     * @param bm image bitmap
     * @param format 压缩格式
     * @return 是否保存成功
     */
    fun saveBitmap(name: String, bm: Bitmap, format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG):Boolean {
        // result becomes true only after compress and the broadcast both return without throwing,
        // so any exception leaves it false.
        var result = false
        KLog.d("BitmapUtil", "Save Bitmap Ready to save picture")
        // 存储目录：系统公共图片目录
        val tmpDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        val targetPath = tmpDir.absolutePath
        KLog.d(
            "BitmapUtil",
            "Save Bitmap Save Path=$targetPath"
        )
        // A missing directory is not created; the call logs and returns false before any file is
        // opened.
        if (!FileUtil.fileIsExist(targetPath)) {
            KLog.d("BitmapUtil", "Save Bitmap TargetPath isn't exist")
            return false
        } else {
            val fileName = File(targetPath, name)
            var fos: FileOutputStream? = null
            try {
                // Opening the stream creates the file or truncates an existing file of the same
                // name, so saving twice under one name overwrites the first image.
                fos = FileOutputStream(fileName)
                // Quality 80 applies to lossy formats such as the default JPEG, and the Boolean
                // returned by compress is not checked.
                bm.compress(format, 80, fos)
                // 发送广播，通知刷新图库的显示
                BaseApplication.Companion.getInstance().sendBroadcast(
                    Intent(
                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                        Uri.fromFile(fileName)
                    )
                )
                result = true
                KLog.d("BitmapUtil", "Save Bitmap The picture is save to your phone!")
            } catch (e: Exception) {
                e.printStackTrace()
            }finally {
                // Flush and close run whether or not writing failed; exceptions they throw are
                // printed and leave result unchanged.
                try {
                    if (fos != null) {
                        fos.flush()
                        // 关闭流
                        fos.close()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        return result
    }

    /**
     * 将bitmap以PNG格式保存到外部缓存目录下，并发送广播通知图库刷新
     *
     * @param name 图片名称
     * @param bm 图片bitmap对象
     * @return 是否保存成功
     */
    fun saveBitmapPng(name: String, bm: Bitmap):Boolean {
        // Follows the same flow as the first saveBitmap, but the directory comes from FileUtil and
        // the format is always PNG.
        var result = false
        KLog.d("BitmapUtil", "Save Bitmap Ready to save picture")

        // 存储目录：外部缓存目录
        val targetPath = FileUtil.getCacheExternalFilePath()
        KLog.d("BitmapUtil", "Save Bitmap Save Path=$targetPath")
        if (!FileUtil.fileIsExist(targetPath)) {
            KLog.d("BitmapUtil", "Save Bitmap TargetPath isn't exist")
            return false
        } else {
            val fileName = File(targetPath, name)
            var fos: FileOutputStream? = null
            try {
                // 图像往文件中写 文件不存在就创建
                fos = FileOutputStream(fileName)
                bm.compress(Bitmap.CompressFormat.PNG, 80, fos)
                // 发送广播，通知刷新图库的显示
                BaseApplication.Companion.getInstance().sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(fileName)))
                result = true
                KLog.d("BitmapUtil", "Save Bitmap The picture is save to your phone!")
            } catch (e: Exception) {
                e.printStackTrace()
            }finally {
                try {
                    if (fos != null) {
                        fos.flush()
                        // 关闭流
                        fos.close()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        return result
    }

    /**
     * 将bitmap以JPEG格式保存到指定目录下，并发送广播通知图库刷新
     *
     * @param targetFilePath 文件路径
     * @param name 图片名称
     * @param bm 图片bitmap对象
     * @return 是否保存成功
     */
    fun saveBitmap(targetFilePath: String, name: String, bm: Bitmap): Boolean {
        // Follows the same flow with a caller-chosen directory and fixed JPEG at quality 80; here
        // the null check sits outside the try that guards flush and close.
        var result = false
        KLog.d("BitmapUtil", "Save Bitmap Ready to save picture")

        KLog.d("BitmapUtil", "Save Bitmap Save Path=$targetFilePath")
        if (!FileUtil.fileIsExist(targetFilePath)) {
            KLog.d("BitmapUtil", "Save Bitmap TargetPath isn't exist")
            return false
        } else {
            val fileName = File(targetFilePath, name)
            var fos: FileOutputStream? = null
            try {
                fos = FileOutputStream(fileName)
                bm.compress(Bitmap.CompressFormat.JPEG, 80, fos)
                // 发送广播，通知刷新图库的显示
                BaseApplication.Companion.getInstance().sendBroadcast(
                    Intent(
                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                        Uri.fromFile(fileName)
                    )
                )
                result = true
                KLog.d("BitmapUtil", "Save Bitmap The picture is save to your phone!")
            } catch (e: Exception) {
                e.printStackTrace()
            }finally {
                if (fos != null) {
                    try {
                        fos.flush()
                        // 关闭流
                        fos.close()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
        return result
    }

    /**
     * 通过绘图缓存将View转换为Bitmap
     *
     * @param view view
     * @return Bitmap bitmap
     */
    fun xml2Bitmap(view: View): Bitmap? {
        /* 去掉焦点和按钮效果 */
        view.clearFocus()
        view.isPressed = false
        // The caching flag and background colour are saved first so they can be restored after the
        // capture, leaving the view as the caller had it.
        val willNotCache: Boolean = view.willNotCacheDrawing()
        view.setWillNotCacheDrawing(false)
        val color: Int = view.drawingCacheBackgroundColor
        view.drawingCacheBackgroundColor = 0
        // A cache built earlier with a non-zero background colour is discarded so that the rebuilt
        // cache uses the cleared colour.
        if (color != 0) {
            view.destroyDrawingCache()
        }
        view.buildDrawingCache()
        val cacheBitmap: Bitmap? = view.getDrawingCache()
        // The cache is copied because destroyDrawingCache below releases the cache bitmap; if no
        // cache was produced, the result is null.
        val bitmap = cacheBitmap?.let { Bitmap.createBitmap(it) }
        view.destroyDrawingCache()
        view.setWillNotCacheDrawing(willNotCache)
        view.drawingCacheBackgroundColor = color
        return bitmap
    }

    /**
     * 将View按其当前尺寸绘制到Bitmap上
     *
     * @param view view
     * @return Bitmap bitmap
     */
    fun getScrollViewBitmap(view: View,radio: Float = 1f): Bitmap? {
        // Get the scrollview's actual size
        val width: Int = view.getWidth()
        // The bitmap takes the view's current laid-out size, so the view must already be measured,
        // because createBitmap rejects a zero width or height.
        val height: Int = view.getHeight()

        // Actually read the scrollview's content to bitmap
        val bitmap: Bitmap = Bitmap.createBitmap(
            width, height,
            Bitmap.Config.ARGB_8888
        )
        val cv = Canvas(bitmap)
        view.draw(cv)
        return bitmap
    }

    /**
     * 通过Matrix类提供的方法来处理
     *
     * @param bm    Bitmap
     * @param scale 缩放比例
     * @return Bitmap
     */
    fun compressMatrix(bm: Bitmap, scale: Float=1f): Bitmap {
        // For a 200x100 bitmap and scale 0.5 the result is 100x50; filtering is on, so the scaled
        // pixels are smoothed rather than sampled.
        val matrix = Matrix()
        matrix.setScale(scale, scale)
        val outBitmap = Bitmap.createBitmap(
            bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true
        )
        return outBitmap
    }

    /**
     * bitmap转byte[]
     *
     * @param bm Bitmap
     * @return  byte[]
     */
    fun bitmap2Bytes(bm: Bitmap?): ByteArray {
        // A null bitmap writes nothing and yields an empty array, and a failed compression also
        // returns an empty array.
        val baos = ByteArrayOutputStream()
        return try {
            if (null != bm) {
                bm.compress(
                    Bitmap.CompressFormat.JPEG, 80,
                    baos
                )
            }
            baos.toByteArray()
        } catch (e: Exception) {
            ByteArray(0)
        } finally {
            try {
                baos.flush()
                baos.close()
            } catch (e: java.lang.Exception) {
            }
        }
    }

    fun mirrorImageView(iv: ImageView) {
        // The image is read from the view's BitmapDrawable, flipped left to right by mirrorBitmap,
        // and set back on the view as a new bitmap.
        val mirror = imageView2Bitmap(iv)
        mirror?.let {
            val b = mirrorBitmap(it, false, true)
            iv.setImageBitmap(b)
        }
    }

    /**
     * bitmap获取drawable
     *
     * @param iv ImageView
     * @return  Bitmap
     */
    fun imageView2Bitmap(iv: ImageView): Bitmap? {
        val d = iv.drawable
        // The drawable must be a BitmapDrawable; any other drawable type, or no drawable, makes
        // this cast throw instead of returning null.
        return (d as BitmapDrawable).bitmap
    }

    /**
     * 水平翻转 垂直翻转 顺时针旋转
     *
     * @param bm
     * 待操作图片
     * @param vertical
     * 垂直翻转标志
     * @param horizontal
     * 水平翻转标志
     * @param degrees
     * 顺时针旋转角度标志
     *
     * @return 处理后图片
     */

    fun mirrorBitmap(
        bm: Bitmap,
        vertical: Boolean = false,
        horizontal: Boolean = false, degrees: Float = 0f
    ): Bitmap? {
        val imgWidth = bm.width
        val imgHeight = bm.height
        // The flips are applied before the rotation, and both flips together equal a 180-degree
        // turn. createBitmap shifts the transformed bounds back to the origin, so the negative
        // coordinates from the flips need no translation, and a 90-degree turn of a 300x200 bitmap
        // gives 200x300.
        val matrix = Matrix()
        if (vertical) {
            // 垂直翻转
            matrix.postScale(1f, -1f)
        }
        if (horizontal) {
            // 水平翻转
            matrix.postScale(-1f, 1f)
        }
        // 顺时针旋转
        matrix.postRotate(degrees)
        return Bitmap.createBitmap(bm, 0, 0, imgWidth, imgHeight, matrix, true)
    }

    fun recycle(bitmap: Bitmap?){
        // Skipping null and already recycled bitmaps lets the method be called repeatedly on the
        // same reference.
        if(bitmap!=null && !bitmap.isRecycled){
            bitmap.recycle()
        }
    }

    fun drawBitmapToBitmap(bitmap: Bitmap,markBitmap:Bitmap,size: Size?=null) : Bitmap{
        // The copy is mutable so that Canvas can draw on it while the source stays untouched; a
        // bitmap whose config is unknown is copied as ARGB_8888.
        val resultBitmap = bitmap.copy(bitmap.config?:Bitmap.Config.ARGB_8888,true)
        // The mark is drawn at its own pixel size from the top-left corner, and any part extending
        // past the copy is clipped.
        Canvas(resultBitmap).drawBitmap(markBitmap,0f,0f,Paint())
        return resultBitmap
    }

    fun cropBitmap(bitmap: Bitmap,size: Size):Bitmap{
        // 源图片的中心坐标
        val srcCenterX = bitmap.width / 2F
        val srcCenterY = bitmap.height / 2F
        var destWidth = bitmap.width.toFloat()
        var destHeight = bitmap.height.toFloat()
        // The crop starts at the origin with the full size, so a square size, which skips both
        // branches below, returns the whole bitmap area.
        var startX = 0
        var startY = 0

        val destSizeWidth = size.width
        val destSizeHeight = size.height

        // The crop stays centered and takes the aspect ratio of size. A non-square target at least
        // as wide, for its height, as the bitmap keeps the full width. Example for a 1000x800
        // bitmap and size 16x9: height 9*1000/16=562.5, startY 400-281.25=118.75, giving 1000x562
        // from y=118.
        if (destSizeWidth != destSizeHeight && destSizeWidth.toLong() * bitmap.height >= destSizeHeight.toLong() * bitmap.width) {
            // 切割高度
            destHeight = destSizeHeight * destWidth / destSizeWidth
            val srcYtoEndY = srcCenterY - destHeight / 2 // 截图的起始坐标y
            // Start and size are both truncated toward zero, and the crop is centred with a size
            // no larger than the source, so start plus size never passes the bitmap edge.
            startY = srcYtoEndY.toInt()
        } else {
            // 切割宽度
            if (destSizeWidth != destSizeHeight) {
                // 当宽度等于高度时，不需要裁剪， 到这里说明 目标比例比源图更窄，需要裁剪宽度
                destWidth = destSizeWidth * destHeight / destSizeHeight
                // For a 1000x800 bitmap and size 9x16 the test above fails, so width becomes
                // 9*800/16=450 and startX becomes 500-225=275, giving 450x800 from x=275.
                val srcXtoEndX = srcCenterX - destWidth / 2 // 截图的起始坐标x
                startX = srcXtoEndX.toInt()
            }
        }
        // 截取图片
        return Bitmap.createBitmap(bitmap, startX, startY, destWidth.toInt(), destHeight.toInt())
    }

}
