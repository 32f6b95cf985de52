/*
 * Publishes a user's picture or GIF through the remote repository, optionally stamping an "@name"
 * watermark first and copying the uploaded file into the public Pictures directory afterwards.
 * publish runs on viewModelScope: it raises showProcessLoading, calls addWaterMask on the IO
 * dispatcher, signs a parameter map, and passes the signature and path to releaseDoutu.
 * Watermarking fetches the source through Glide, bridged into coroutines by getPhoto and getGif.
 * It then either draws text on one bitmap, or decodes every GIF frame, draws on each and
 * re-encodes them with their original delays. Outcomes reach the UI through LiveData fields, while
 * failures surface as showMsg text.
 */
package com.norsanor.battlemodule.battle

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils

import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.norsanor.battlemodule.model.BattleRemoteRepository
import com.norsanor.commonmodule.R
import com.norsanor.commonmodule.bean.EmoticonBean
import com.norsanor.commonmodule.util.BitmapMakeUtil
import com.lanrotro.basicmodule.base.app.BaseApplication
import com.lanrotro.basicmodule.base.mvvm.BaseViewModel
import com.lanrotro.basicmodule.db.user.SpUser
import com.lanrotro.basicmodule.utils.DpAndPx
import com.lanrotro.basicmodule.utils.FileProviderUtil
import com.lanrotro.basicmodule.utils.FileUtil
import com.lanrotro.basicmodule.utils.MD5Util
import com.lanrotro.log.KLog
import com.waynejo.androidndkgif.GifDecoder
import com.waynejo.androidndkgif.GifEncoder

import java.io.File
import java.io.FileInputStream
import java.util.LinkedList

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * UI observers read the LiveData fields; showProcessLoading brackets each publish call and
 * publishResult reports its upload outcome.
 */
class BattlePublishViewModel : BaseViewModel() {
    /**
     * Request parameters fed to MD5Util.sign; cleared before every fill so keys from an earlier
     * call cannot enter the signature.
     */
    private val map = HashMap<String, Any>()
    val toGetNewestResult = MutableLiveData<List<EmoticonBean>>()
    val totalResult = MutableLiveData<Int>()
    private val repository: BattleRemoteRepository by lazy { BattleRemoteRepository.getInstance() }
    val saveGifProcessResult = MutableLiveData<String>()
    val showProcessLoading = MutableLiveData<Boolean>()
    val publishResult = MutableLiveData<Boolean>()
    /**
     * Loading is raised synchronously before launching so the UI shows it at once; the finally
     * block lowers it on every exit, including the early return and any exception.
     */
    fun publish(context: Context, filePath: String, name: String, where: Int = 1, addWM: Boolean = false, copyToGallery: Boolean = false) {
        showProcessLoading.value = true
        viewModelScope.launch {
            try {
                var path: String? = filePath
                if (addWM)
                    // addWaterMask yields null when saving or GIF encoding fails, which leads to
                    // the early return below.
                    path = addWaterMask(context, filePath, name)
                map.clear()
                map["user_id"] = SpUser.userInfo.user_id
                map["token"] = SpUser.userInfo.token
                map["catid"] = where
                // On a null path nothing is uploaded and publishResult is not posted; only the
                // loading flag is cleared.
                if (path == null) return@launch
                // The extension comes from the source path; a watermarked copy keeps the same
                // suffix because its name ends with the source's last path segment. For
                // "a/b/cat.gif" the last piece is "gif", so isGif is true; "cat.GIF" gives false
                // because the comparison is case-sensitive.
                val name = filePath.split(".")
                val isGif = TextUtils.equals(name.last(), "gif")
                // The signature covers only user_id, token and catid; the file path is passed
                // separately.
                val sign = MD5Util.sign(map)
                val result = repository.releaseDoutu(sign, path, isGif)

                if (!result.isSuccess) {
                    // viewModelScope resumes on the main thread, so setting values directly works
                    // here after the suspend calls.
                    showMsg.value = result.msg
                } else {
                    if (copyToGallery)
                        // Gallery copying happens only after a successful upload, and its Boolean
                        // result is not checked.
                        copy2Gallery(path)
                }
                publishResult.postValue(result.isSuccess)
            } catch (e: Exception) {
                // Any exception lands here with one fixed message, including Glide failures
                // rethrown by getPhoto or getGif; publishResult is not posted in this case.
                showMsg.value = "网络请求错误"
            } finally {
                showProcessLoading.value = false
            }
        }
    }

    /**
     * Copies the file into the public Pictures directory under its own name, registers it with
     * MediaStore and broadcasts a scan request. An insert failure is only printed and the
     * broadcast is still sent; the returned value is whether the copy succeeded.
     */
    suspend fun copy2Gallery(filePath: String): Boolean {
        return withContext(Dispatchers.IO) {
            val fileName = filePath.split("/")
            val dest = fileName.last()
            var outPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath + File.separator + dest
            val copied = FileUtil.copyFile(filePath, outPath, true)
           if(copied){
               val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), dest)
               try {
                   val values = ContentValues()
                   values.put(MediaStore.Files.FileColumns.DATA, file.absolutePath)
                   val name = dest.split(".")
                   // Only GIFs get an explicit MIME type; other files are inserted with the path
                   // alone.
                   if (name.last() == "gif")
                       values.put(MediaStore.Files.FileColumns.MIME_TYPE, "image/gif")
                   BaseApplication.getInstance().contentResolver?.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
               } catch (e: Exception) {
                   e.printStackTrace()
               }
               BaseApplication.getInstance().sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, FileProviderUtil.uriFromFile(file)))
           }
            copied
        }
    }

    suspend fun addWaterMask(context: Context, imgUrl: String, name: String): String? {
        return withContext(Dispatchers.IO) {
            val split = imgUrl.split("/")
            val fileName = "waterMark_${Integer.toHexString("@$name".hashCode())}_${split.last()}"
            val extensions = imgUrl.split(".")
            val isGif = TextUtils.equals(extensions.last(), "gif")
            val nameMark = "@$name"
            val outFileName = FileUtil.getCacheExternalFilePath() + File.separator + fileName
            // Output is keyed by the source file name and the watermark text. An existing file is
            // reused only when it was drawn with the same name.
            if(FileUtil.fileHasExist(outFileName)){
                outFileName
            } else {
                if (!isGif) {
                    // Throws if Glide cannot fetch the image; the exception travels up to
                    // publish's catch.
                    val bitmap = getPhoto(context, imgUrl)
                    val photo = drawTextToRightBottom(context, bitmap, nameMark, ContextCompat.getColor(context, R.color.white_80ffffff))
                    // Saving with the cache directory and fileName places the result exactly at
                    // outFileName.
                    val saveOk = BitmapMakeUtil.saveBitmap(FileUtil.getCacheExternalFilePath(), fileName, photo)
                    if (saveOk)
                        outFileName
                    else {
                        null
                    }
                } else {
                    // GIFs are taken as the downloaded file rather than a decoded bitmap, because
                    // GifDecoder reads frames from a path on disk.
                    val gif = getGif(context, imgUrl)
                    val originPath = gif.absolutePath
                    val createGif = gifAddWatermark(context, originPath, outFileName, nameMark)
                    if (createGif) {
                        outFileName
                    } else null
                }

            }
        }
    }

    /**
     * suspendCoroutine turns Glide's callback into a suspend result: downloadOnly delivers the
     * cached file, which is decoded with BitmapFactory. preload starts the request without a view
     * target, and returning false leaves Glide's own handling unchanged.
     */
    internal suspend fun getPhoto(context: Context, imgUrl: String): Bitmap {
        return suspendCoroutine { continuation ->
            Glide.with(context)
                    .downloadOnly()
                    .load(imgUrl)
                    .listener(object : RequestListener<File> {
                        override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<File>?,
                                isFirstResource: Boolean
                        ): Boolean {
                            continuation.resumeWithException(e!!)
                            return false
                        }

                        override fun onResourceReady(
                                resource: File?,
                                model: Any?,
                                target: Target<File>?,
                                dataSource: DataSource?,
                                isFirstResource: Boolean
                        ): Boolean {
                            try {
                                // use closes the stream once decoding finishes, whether or not it
                                // succeeds.
                                val decodeStream = FileInputStream(resource!!).use { BitmapFactory.decodeStream(it) }
                                continuation.resume(decodeStream)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                continuation.resumeWithException(e)
                            }
                            return false
                        }
                    }).preload()
        }
    }

    /**
     * Same Glide bridge as getPhoto but resumes with the downloaded file itself; a null file is
     * turned into an exception.
     */
    internal suspend fun getGif(context: Context, imgUrl: String): File {
        return suspendCoroutine { continuation ->
            Glide.with(context)
                    .downloadOnly()
                    .load(imgUrl)
                    .listener(object : RequestListener<File> {
                        override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<File>?,
                                isFirstResource: Boolean
                        ): Boolean {
                            continuation.resumeWithException(e!!)
                            return false
                        }

                        override fun onResourceReady(
                                resource: File?,
                                model: Any?,
                                target: Target<File>?,
                                dataSource: DataSource?,
                                isFirstResource: Boolean
                        ): Boolean {
                            try {
                                if (resource == null) {
                                    val exception = Exception("无文件")
                                    continuation.resumeWithException(exception)
                                } else
                                    continuation.resume(resource)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                continuation.resumeWithException(e)
                            }
                            return false
                        }
                    }).preload()
        }
    }

    /**
     * Runs on the caller's thread, which is IO when reached from addWaterMask. Every watermarked
     * frame is held in memory before encoding starts, so memory grows with frame count and size.
     * Returns false when loading fails or yields no frames, leaving no output file.
     */
    private fun gifAddWatermark(context: Context, from: String, to: String, name: String): Boolean {
        val list = LinkedList<Bitmap>()
        val decoder = GifDecoder()
        val load = decoder.load(from)
        KLog.d(TAG, "frameNum=${decoder.frameNum()}")
        if (load) {
            for (i in 0 until decoder.frameNum()) {
                val frame = decoder.frame(i)
                val drawTextToBitmap = drawTextToRightBottom(context, frame, name, ContextCompat.getColor(context, R.color.white_80ffffff))
                list.add(drawTextToBitmap)
            }
        }
        if (!list.isEmpty()) {
            val encoder = GifEncoder()
            // Output dimensions come from the first frame; every frame is a full-size copy of a
            // decoded frame.
            encoder.init(list[0].width, list[0].height, to, GifEncoder.EncodingType.ENCODING_TYPE_NORMAL_LOW_MEMORY)
            encoder.setDither(true)
            //动画速度
            var i1 = 0
            for (bitmap in list) {
                KLog.d(TAG, "delay=${decoder.delay(i1)}")
                // i1 follows list order, which matches decode order, so each frame keeps its
                // original display delay.
                encoder.encodeFrame(bitmap, decoder.delay(i1))
                i1++
            }
            encoder.close()
            return true
        } else
            return false
    }

    /**
     * Text size is one twenty-fifth of the width, and the inset from the right and bottom edges is
     * two-thirds of that size. For a 500 px wide image, the size is 20 and the inset is 13. The
     * text starts at width minus text width minus 13, with its baseline at height minus 13. The
     * typeface is loaded from assets on every call, so once per GIF frame.
     */
    fun drawTextToRightBottom(context: Context, photo: Bitmap, name: String, color: Int): Bitmap {
        // Only an image of width zero falls back to size 3.
        val size = if(photo.width / 25f > 0) photo.width / 25f else 3f
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = color
        paint.textSize = size
        paint.setShadowLayer(DpAndPx.dp2px(2f).toFloat(), 0f, 0f, ContextCompat.getColor(context, R.color.black_4d000000))
        paint.typeface = Typeface.createFromAsset(context.assets, "fonts/zkkl.ttf")
        val bounds = Rect()
        // Only the bounds width is used, for right alignment; the y coordinate is a baseline, so
        // the height is not needed.
        paint.getTextBounds(name, 0, name.length, bounds)

        val paddingLeft = photo.width - bounds.width()
        return drawTextToBitmap(context, photo, name, paint, bounds, paddingLeft - (size * 2 / 3).toInt(), photo.height - (size * 2 / 3).toInt())
    }

    private fun drawTextToBitmap(context: Context, gifBitmap: Bitmap, gText: String, paint: Paint, bounds: Rect, paddingLeft: Int, paddingTop: Int): Bitmap {
        // Drawing goes onto a mutable copy, leaving the source bitmap untouched; a missing config
        // falls back to ARGB_8888.
        val bitmap = gifBitmap.copy(gifBitmap.config ?: Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(bitmap)
        //画入文字
        canvas.drawText(gText, paddingLeft.toFloat(), paddingTop.toFloat(), paint)
        return bitmap
    }

    fun handlePhotos(context: Context, imgUrl: String, name: String) {
    }
}
