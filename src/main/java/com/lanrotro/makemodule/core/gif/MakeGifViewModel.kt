/*
 * Backs a GIF-making screen: it turns views into bitmaps and saves or uploads them, loops frame
 * lists as a preview, copies finished GIFs and videos into public gallery folders, and converts a
 * GIF to MP4 with FFmpeg. Each public action starts a coroutine in viewModelScope and reports back
 * only through the LiveData fields, which the UI observes. Most long actions set
 * showProcessLoading to true before launching and clear it in a finally block. Both preview loops
 * share imageIndex and countdownJob, so the two lists can swap and playback keeps its position. A
 * successful save or upload then calls addMakerCommonly, which reuses the shared map.
 */
package com.lanrotro.makemodule.core.gif

import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.RectF
import android.os.Environment
import android.provider.MediaStore
import android.view.View

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.norsanor.commonmodule.event.MakeMarkRefreshEvent
import com.norsanor.commonmodule.util.BitmapMakeUtil
import com.lanrotro.basicmodule.base.app.BaseApplication
import com.lanrotro.basicmodule.base.mvvm.BaseViewModel
import com.lanrotro.basicmodule.db.user.SpUser
import com.lanrotro.basicmodule.event.EventBusHelper
import com.lanrotro.basicmodule.http.RetrofitUtils
import com.lanrotro.basicmodule.utils.FileProviderUtil
import com.lanrotro.basicmodule.utils.FileUtil
import com.lanrotro.basicmodule.utils.MD5Util
import com.lanrotro.basicmodule.utils.TimeUtils
import com.lanrotro.makemodule.core.bean.ImageListBean
import com.lanrotro.makemodule.core.bean.SaveGifResultBean
import com.lanrotro.makemodule.core.model.MakeEmojiService
import com.lanrotro.makemodule.core.model.MakeRemoteRepository
import com.lanrotro.makemodule.core.util.GifMakerHelper
import com.lanrotro.makemodule.core.util.MarkViewHelper

import io.microshow.rxffmpeg.RxFFmpegInvoke
import io.microshow.rxffmpeg.RxFFmpegSubscriber

import java.io.File
import java.io.FileNotFoundException
import java.util.HashMap

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class MakeGifViewModel : BaseViewModel() {

    val saveBitmapResult = MutableLiveData<Boolean>()
    val uploadBitmapResult =
        MutableLiveData<Boolean>()

    /**
     * Index of the next frame the preview loop will show. It wraps to 0 once it reaches the list
     * size, and a playGif or playGifInCrop call with a non-negative index overwrites it.
     */
    var imageIndex = 0
    private var arJob: Job? = null
    val playImageResult = MutableLiveData<ImageListBean>()
    val playingResult = MutableLiveData<Boolean>()
    val saveGifResult = MutableLiveData<SaveGifResultBean>()
    /**
     * Request parameters shared by upload and addMakerCommonly. Each of them clears it before
     * filling it, so no values carry over from an earlier request.
     */
    private val map = HashMap<String, Any>()
    val cropImageResult = MutableLiveData<Boolean>()
    val saveGifProcessResult = MutableLiveData<String>()
    val showProcessLoading = MutableLiveData<Boolean>()
    var playing = false
    private val repository: MakeRemoteRepository by lazy { MakeRemoteRepository() }
    /**
     * Holds the running preview loop. playGif and playGifInCrop cancel it before they replace it,
     * and stopGif cancels it.
     */
    var countdownJob: Job? = null
    val countdownResult = MutableLiveData<Boolean>()
    val downloadGifResult = MutableLiveData<Boolean>()
    val deleteGifResult = MutableLiveData<Boolean>()
    val saveDrawingResult = MutableLiveData<String>()

    val gif2VideoResult = MutableLiveData<String>()
    val cropVideoResult = MutableLiveData<String>()

    /**
     * Captures the view as a bitmap and writes it as a JPEG named after the current time. If the
     * capture returns null, nothing is posted and saveBitmapResult stays unchanged.
     */
    fun save(view: View) {
        viewModelScope.launch {
            val bitmap = BitmapMakeUtil.getScrollViewBitmap(view)
            if (bitmap != null) {
                val result = BitmapMakeUtil.saveBitmap(TimeUtils.getNowStrTime() + ".jpg", bitmap)
                saveBitmapResult.postValue(result)
                // The bitmap is recycled right after it is written, because only the boolean
                // result leaves this method.
                bitmap.recycle()
                //保存后通知修改常用终端的表情包
                if (result) {
                    addMakerCommonly()
                }
            }
        }
    }

    /**
     * Deletes the file on a coroutine and posts the boolean outcome, with showLoading wrapped
     * around the work.
     */
    fun deleteGif(path: String) {
        showLoading.postValue(true)
        viewModelScope.launch {
            try {
                val result = FileUtil.deleteFile(File(path))
                deleteGifResult.postValue(result)
            } catch (e: Exception) {
                deleteGifResult.postValue(false)
            } finally {
                // The loading flag is cleared even when deleteFile throws; the failure is posted
                // as false.
                showLoading.postValue(false)
            }
        }
    }

    /**
     * Copies the file into the public Pictures folder under its own name, registers it as
     * image/gif in MediaStore and asks the media scanner to index it. Any exception becomes the
     * failure message.
     */
    fun downloadGif(filePath: String) {
        showProcessLoading.postValue(true)
        viewModelScope.launch {
            try {
                // The name is the last segment after "/". For example, "/cache/a/x.gif" gives
                // "x.gif", and a path with no slash is used whole.
                val nameSplit = filePath.split("/")
                val name =
                    nameSplit[nameSplit.size - 1]
                val newFilePath =
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath + File.separator + name

                if (FileUtil.copyFile(filePath, newFilePath, true)) {
                    val dirFile =
                        File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), name)
                    try {
                        // A FileNotFoundException from the MediaStore insert is only printed. The
                        // scanner broadcast and the success message still follow.
                        val values = ContentValues()
                        values.put(MediaStore.Images.Media.DATA, dirFile.absolutePath)
                        values.put(MediaStore.Images.Media.MIME_TYPE, "image/gif")
                        val context = BaseApplication.getInstance()

                        val contentResolver = context.contentResolver
                        contentResolver?.insert(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values
                        )
                    } catch (e: FileNotFoundException) {
                        e.printStackTrace()
                    }

                    BaseApplication.getInstance().sendBroadcast(
                        Intent(
                            Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            FileProviderUtil.uriFromFile(dirFile)
                        )
                    )
                    showMsg.postValue("下载成功")
                } else {
                    showMsg.postValue("下载失败")
                }
            } catch (e: Exception) {
                showMsg.postValue("下载失败")
            } finally {
                showProcessLoading.postValue(false)
            }
        }
    }

    /**
     * 下载文件到相册
     */
    private suspend fun download2gallery(
        filePath: String,
        videoWidth: String = "",
        videoHeight: String = ""
    ) = suspendCoroutine<String> {
        // Copies the file into Pictures by running FFmpeg with stream copy rather than a byte
        // copy. The coroutine resumes with the original filePath, not the new location, and it
        // fails on cancel or error.
        val nameSplit = filePath.split("/")
        val name = nameSplit[nameSplit.size - 1]

        val newFilePath =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath + File.separator + name
        // "-y" overwrites an existing output, and "-c copy" remuxes without re-encoding. The
        // command is split on single spaces, so both paths must contain no spaces to stay single
        // arguments.
        val cmd = "ffmpeg -y -i $filePath -c copy $newFilePath"

        RxFFmpegInvoke.getInstance().runCommandRxJava(cmd.split(" ".toRegex()).toTypedArray())
            .subscribe(object : RxFFmpegSubscriber() {
                override fun onFinish() {
                    it.resume(filePath)
                }

                override fun onProgress(progress: Int, progressTime: Long) {
                }

                override fun onCancel() {
                    it.resumeWithException(Exception("cancel"))
                }

                override fun onError(message: String?) {
                    it.resumeWithException(Exception(message))
                }
            })
    }

    /**
     * Hands this view model and the view to SaveDrawingDispatch inside a coroutine, after raising
     * the process loading flag.
     */
    fun saveDrawing(view: View) {
        showProcessLoading.postValue(true)
        viewModelScope.launch {
            SaveDrawingDispatch(this@MakeGifViewModel, view).run()
        }
    }

    /**
     * The inner call has three arguments, so it resolves to a different cropAndSave function and
     * is not a recursive call to this two-argument member.
     */
    fun cropAndSave(view: View, cropRect: RectF) {
        showProcessLoading.postValue(true)
        viewModelScope.launch {
            cropAndSave(this@MakeGifViewModel, view, cropRect)
        }
    }

    /**
     * The arguments are passed to SaveGifDispatch in the order flMake, then view, which is the
     * reverse of this method's parameter order.
     */
    fun saveGif(view: View, flMake: View) {
        showProcessLoading.postValue(true)
        viewModelScope.launch {
            SaveGifDispatch(this@MakeGifViewModel, flMake, view).run()
        }
    }

    /**
     * Sends the captured view as a multipart upload. It includes one text part for each signed
     * entry, plus user_id and token, plus the JPEG bytes under the part name "file". Only a ret of
     * 200 counts as success and triggers addMakerCommonly. The bitmap is recycled in finally
     * whatever the outcome.
     */
    fun upload(view: View) {
        viewModelScope.launch {
            val bitmap = BitmapMakeUtil.getScrollViewBitmap(view)
            // The map is emptied before signing, so the signed set holds only what MD5Util.sign
            // adds to an empty map.
            map.clear()
            val body = MD5Util.sign(map)
            val semap = HashMap<String, RequestBody>()
            body.entries.forEach {
                semap[it.key] =
                    RequestBody.create(MediaType.parse("text/plain"), it.value.toString())
            }
            // user_id and token are added after sign has run, so they travel next to the signed
            // fields but are not part of the input that was signed.
            semap["user_id"] =
                RequestBody.create(MediaType.parse("text/plain"), SpUser.getUserInfo().user_id.toString())
            semap["token"] =
                RequestBody.create(MediaType.parse("text/plain"), SpUser.getUserInfo().token)
            val fileBody =
                RequestBody.create(MediaType.parse("image/jpg"), BitmapMakeUtil.bitmap2Bytes(bitmap))
            val file = MultipartBody.Part.createFormData(
                "file",
                TimeUtils.getNowStrTime() + ".jpg",
                fileBody
            )
            try {
                val service = RetrofitUtils.getServiceCoroutine(MakeEmojiService::class.java)
                val result = service.uploadMaker(semap, file)
                if (result.ret == 200) {
                    uploadBitmapResult.postValue(true)
                    //保存后通知修改常用终端的表情包
                    addMakerCommonly()
                } else {
                    uploadBitmapResult.postValue(false)
                }
            } catch (e: Exception) {
                uploadBitmapResult.postValue(false)
            } finally {
                bitmap?.recycle()
            }
        }
    }

    /**
     * Collects the current body, emoji and material mark ids from MarkViewHelper, together with
     * the user's credentials, and signs them inside the coroutine. It posts MakeMarkRefreshEvent
     * on success and otherwise shows the server message.
     */
    fun addMakerCommonly() {
        val markIds = MarkViewHelper.getMarkIds()
        map.clear()
        map["shenti_ids"] = markIds.bodyIds
        map["biaoqing_ids"] = markIds.emojiIds
        map["sucai_ids"] = markIds.materialIds
        map["user_id"] = SpUser.getUserInfo().user_id
        map["token"] = SpUser.getUserInfo().token
        // showMsg and showLoading are set with value rather than postValue. This works because
        // viewModelScope runs this block on the main thread.
        viewModelScope.launch {
            try {
                val body = MD5Util.sign(map)
                val result = repository.addMakerCommonly(body)
                if (result.isSuccess())
                    EventBusHelper.post(MakeMarkRefreshEvent())
                else
                    showMsg.value = result.msg
            } catch (e: Exception) {
                showMsg.value = "网络请求错误"
            } finally {
                showLoading.value = false
            }
        }
    }

    /**
     * Loops endlessly over handlerImageList, showing one frame per GifMakerHelper.interval
     * milliseconds until countdownJob is cancelled. An index of -1 resumes from the current
     * imageIndex. An empty list returns at once and leaves any running loop alone.
     */
    fun playGif(index: Int = -1) {
        if (GifMakerHelper.handlerImageList.isEmpty()) return
        countdownJob?.cancel()
        if (index > -1) {
            imageIndex = index
        }
        countdownJob = viewModelScope.launch {
            playingResult.value = true
            do {
                // The bounds check runs at the top of each tick, so an index past the end, or a
                // list that has shrunk, wraps to 0. For example, with 3 frames and imageIndex 2,
                // the loop shows frame 2, moves to 3, and the next tick restarts at 0.
                if (imageIndex >= GifMakerHelper.handlerImageList.size) {
                    imageIndex = 0
                }
                playImageResult.value =
                    GifMakerHelper.handlerImageList[imageIndex]
                imageIndex += 1
                delay(GifMakerHelper.interval.toLong())
            } while (true)
        }
    }

    /**
     * Same loop as playGif but over sortImageList. Because it shares imageIndex, switching lists
     * continues from the same position, and the wrap check covers the case where the new list is
     * shorter.
     */
    fun playGifInCrop(index: Int = -1) {
        if (GifMakerHelper.sortImageList.isEmpty()) return
        countdownJob?.cancel()
        if (index > -1) {
            imageIndex = index
        }
        countdownJob = viewModelScope.launch {
            playingResult.value = true
            do {
                if (imageIndex >= GifMakerHelper.sortImageList.size) {
                    imageIndex = 0
                }
                playImageResult.value =
                    GifMakerHelper.sortImageList[imageIndex]
                imageIndex += 1
                delay(GifMakerHelper.interval.toLong())
            } while (true)
        }
    }

    /**
     * Cancels the preview loop and marks playback stopped. imageIndex is kept, so playGif with no
     * argument resumes where the loop stopped.
     */
    fun stopGif() {
        countdownJob?.cancel()
        playingResult.value = false
    }

    /**
     * Runs the callback on the main thread after the given number of seconds. The job is not
     * stored, so stopGif does not cancel it.
     */
    fun countdown(second: Int, then: (() -> Unit)) {
        viewModelScope.launch {
            delay(second * 1000L)
            then()
        }
    }

    /**
     * 倒计时
     * @param second 秒
     */
    fun countdown(second: Int) {
        // Posts true to countdownResult after the given number of whole seconds. The job is not
        // stored and cannot be cancelled from here.
        viewModelScope.launch {
            delay(second * 1000L)
            countdownResult.postValue(true)
        }
    }

    /**
     * 倒计时
     * @param second 秒
     */
    fun countdown(second: Float) {
        viewModelScope.launch {
            // Fractional seconds become milliseconds by truncation. For example, 1.5 gives 1500 ms
            // and 0.0004 gives 0 ms.
            delay((second * 1000).toLong())
            countdownResult.postValue(true)
        }
    }

    /**
     * gif转视频 不裁剪
     */
    fun gif2video(filePath: String, videoWidth: String = "", videoHeight: String = "") {
        // Runs the one-argument suspend conversion and posts the MP4 path. On failure the
        // exception is only printed and gif2VideoResult is not posted, but the loading flag is
        // still cleared.
        showProcessLoading.postValue(true)
        viewModelScope.launch {
            try {
                gif2VideoResult.postValue(gif2video(filePath))
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                showProcessLoading.postValue(false)
            }
        }
    }

    /**
     * 视频保存到DCIM根目录
     */
    fun save2DCIM(filePath: String) {
        // Works like downloadGif, but the target is the public DCIM folder and the file is
        // registered under MediaStore video with no MIME type set.
        showProcessLoading.postValue(true)
        viewModelScope.launch {
            try {
                val nameSplit = filePath.split("/")
                val name = nameSplit[nameSplit.size - 1]

                val newFilePath =
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).absolutePath + File.separator + name

                if (FileUtil.copyFile(filePath, newFilePath, true)) {
                    val dirFile =
                        File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), name)
                    try {
                        val values = ContentValues()
                        values.put(MediaStore.Video.Media.DATA, dirFile.absolutePath)
                        val context = BaseApplication.getInstance()

                        val contentResolver = context.contentResolver
                        contentResolver?.insert(
                            MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values
                        )
                    } catch (e: FileNotFoundException) {
                        e.printStackTrace()
                    }

                    BaseApplication.getInstance().sendBroadcast(
                        Intent(
                            Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            FileProviderUtil.uriFromFile(dirFile)
                        )
                    )
                    showMsg.postValue("保存成功")
                } else {
                    showMsg.postValue("保存失败")
                }
            } catch (e: Exception) {
                showMsg.postValue("保存失败")
            } finally {
                showProcessLoading.postValue(false)
            }
        }
    }

    /**
     * gif转视频
     * @param videoPath 视频文件路径
     * @return 输出的视频路径
     */
    suspend fun gif2video(
        videoPath: String
    ) = suspendCoroutine<String> {
        // First copies the input into the external cache under a generated name with a .gif
        // extension, then converts it to an .mp4 with the same base name. For example, the base
        // name "abc" gives cache/abc.gif and then cache/abc.mp4, and the coroutine resumes with
        // the .mp4 path.
        try {
            val fileName = FileUtil.generateFileName()
            val newVideoPath = FileUtil.getCacheExternalFilePath() + File.separator + fileName + ".gif"
            if (!FileUtil.copyFile(videoPath, newVideoPath)) {
                it.resumeWithException(Exception("处理文件失败"))
            } else {
                val newPath = FileUtil.getCacheExternalFilePath() + File.separator + fileName + ".mp4"
                // No codec options are given, so FFmpeg chooses its encoders from the .mp4 output
                // extension.
                val cmd = "ffmpeg -y -i $newVideoPath $newPath"
                RxFFmpegInvoke.getInstance().runCommandRxJava(cmd.split(" ".toRegex()).toTypedArray())
                    .subscribe(object : RxFFmpegSubscriber() {
                        override fun onFinish() {
                            it.resume(newPath)
                        }

                        override fun onProgress(progress: Int, progressTime: Long) {
                        }

                        override fun onCancel() {
                            it.resumeWithException(Exception("cancel"))
                        }

                        override fun onError(message: String?) {
                            it.resumeWithException(Exception(message))
                        }
                    })
            }
        } catch (e: Exception) {
            // This catch covers only the synchronous copy and setup. Failures during conversion
            // arrive later through onError or onCancel.
            it.resumeWithException(Exception("处理文件失败"))
        }
    }
}
