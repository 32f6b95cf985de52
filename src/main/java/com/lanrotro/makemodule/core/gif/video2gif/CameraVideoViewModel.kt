/*
 * Turns a recorded video into a GIF by running FFmpeg commands through RxFFmpeg, and can crop and
 * speed up the clip first. The public video2gif starts a coroutine on the IO dispatcher and calls
 * the suspend helpers in order: crop, then accelerate, then GIF encoding. Each helper wraps a
 * callback-based FFmpeg run in suspendCoroutine, so the next step waits for the file the previous
 * one wrote. Results reach observers only through the LiveData fields, always set with postValue
 * because the work runs off the main thread.
 */
package com.lanrotro.makemodule.core.gif.video2gif

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.lanrotro.basicmodule.base.mvvm.BaseViewModel
import com.lanrotro.basicmodule.utils.FileUtil
import com.lanrotro.log.KLog
import com.lanrotro.makemodule.core.bean.MakeGifResultBean

import io.microshow.rxffmpeg.RxFFmpegInvoke
import io.microshow.rxffmpeg.RxFFmpegSubscriber

import java.io.File

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds no state besides its LiveData outputs, so several video2gif calls can run at once and post
 * to the same fields.
 */
class CameraVideoViewModel : BaseViewModel() {
    /**
     * Receives the outcome of a non-accelerated run, and also the failure result of any run,
     * accelerated or not.
     */
    val video2gifResult = MutableLiveData<MakeGifResultBean>()
    /**
     * Receives only the bare GIF path, and only when isAccelerate was true and every step
     * succeeded.
     */
    val video2gifAccelerateResult = MutableLiveData<String>()
    /**
     * Carries a status message for display while the GIF is being generated.
     */
    val saveGifProcessResult = MutableLiveData<String>()
    /**
     * Set to true before the coroutine starts and back to false in the finally block, so it is
     * reset on both success and failure.
     */
    val showProcessLoading = MutableLiveData<Boolean>()

    //视频转gif
    fun video2gif(filePath: String, videoWidth: Int = 0, videoHeight: Int = 0, isCrop: Boolean = false, isAccelerate: Boolean = false) {
        showProcessLoading.postValue(true)
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    val list = filePath.split("/")
                    // Takes the text before the first dot of the last path segment, for example
                    // "/a/clip.mp4" gives "clip" and "/a/my.clip.mp4" gives "my".
                    val split = list[list.size - 1].split(".")[0]
                    val cacheGifPath = FileUtil.getCacheExternalFilePath() + File.separator + split+ ".gif"
                    //文件路径
                    var videoPath = filePath
                    saveGifProcessResult.postValue("正在生成gif\n请耐心等待")
                    //视频裁剪
                    if (isCrop) {
                        // Waits half a second inside the coroutine before the crop command starts.
                        delay(500)
                        videoPath = videoCrop(filePath, videoWidth, videoHeight)
                    }
                    //视频加速
                    if (isAccelerate) {
                        videoPath = videoAccelerate(filePath)
                    }
                    // Encodes whichever file the earlier steps left in videoPath. After a crop of
                    // "/a/clip.mp4" this is "<cache>/clip1.mp4", so the GIF becomes
                    // "<cache>/clip1.gif".
                    val gifPath = video2Gif(videoPath)
                    //加速后的结果单独回传
                    if (isAccelerate) {
                        video2gifAccelerateResult.postValue(gifPath)
                    } else {
                        video2gifResult.postValue(MakeGifResultBean(true, videoPath, gifPath))
                    }
                } catch (e: Exception) {
                    KLog.d(TAG, "video2gif error " + e.message)
                    video2gifResult.postValue(MakeGifResultBean(false, filePath, ""))
                } finally {
                    showProcessLoading.postValue(false)
                }
            }
        }
    }

    //视频加速
    suspend fun videoAccelerate(filePath: String) =
            suspendCoroutine<String> { continuation ->
                try {
                    val list = filePath.split("/")
                    val split = list[list.size - 1].split(".")[0]
                    val videoPath = FileUtil.getCacheExternalFilePath() + File.separator + split + "2.mp4"
                    // setpts=PTS/2.0 halves the video timestamps and atempo=2.0 doubles the audio
                    // tempo, so the output plays at twice the speed. The two -map options keep
                    // both filtered streams.
                    val ffmpegConmmand = "ffmpeg -y -i $filePath -filter_complex [0:v]setpts=PTS/2.0[v];[0:a]atempo=2.0[a] -map [v] -map [a] -preset superfast $videoPath"
                    // Each space-separated token becomes one FFmpeg argument, which is why the
                    // filter graph is written without spaces.
                    val cmds = ffmpegConmmand.split(" ".toRegex()).toTypedArray()
                    RxFFmpegInvoke.getInstance()
                            .runCommandRxJava(cmds)
                            .subscribe(object : RxFFmpegSubscriber() {
                                // Resumes the suspended caller with the path of the sped-up file,
                                // which ends in "2.mp4".
                                override fun onFinish() {
                                    KLog.d(TAG, "onFinish")
                                    continuation.resume(videoPath)
                                }

                                override fun onProgress(progress: Int, progressTime: Long) {
                                    KLog.d(TAG, "onProgress=" + progress)
                                }

                                override fun onCancel() {
                                    KLog.d(TAG, "onCancel")
                                }

                                override fun onError(message: String?) {
                                    KLog.d(TAG, "onError$message")
                                }
                            })
                } catch (e: Exception) {
                    // Only exceptions thrown while building or subscribing to the command reach
                    // this handler. Failures reported later by FFmpeg arrive through the
                    // callbacks.
                    continuation.resumeWithException(Exception("上传文件失败"))
                }
            }

    //视频剪切
    suspend fun videoCrop(filePath: String, videoWidth: Int, videoHeight: Int) =
            suspendCoroutine<String> { continuation ->
                try {
                    val list = filePath.split("/")
                    val split = list[list.size - 1].split(".")[0]
                    val videoPath = FileUtil.getCacheExternalFilePath() + File.separator + split + "1" + ".mp4"
                    // crop=w:h keeps a region of the given width and height. FFmpeg centres this
                    // region when no x:y offset is given.
                    val ffmpegConmmand = "ffmpeg -y -i $filePath -vf crop=$videoWidth:$videoHeight $videoPath"
                    val cmds = ffmpegConmmand.split(" ".toRegex()).toTypedArray()
                    RxFFmpegInvoke.getInstance()
                            .runCommandRxJava(cmds)
                            .subscribe(object : RxFFmpegSubscriber() {
                                override fun onFinish() {
                                    KLog.d(TAG, "onFinish")
                                    continuation.resume(videoPath)
                                }

                                override fun onProgress(progress: Int, progressTime: Long) {
                                    KLog.d(TAG, "onProgress=" + progress)
                                }

                                override fun onCancel() {
                                    KLog.d(TAG, "onCancel")
                                    // Cancellation is turned into an exception, which video2gif
                                    // catches and reports as a failed result.
                                    continuation.resumeWithException(Exception("处理文件失败"))
                                }

                                override fun onError(message: String?) {
                                    KLog.d(TAG, "onError$message")
                                    continuation.resumeWithException(Exception("处理文件失败"))
                                }
                            })
                } catch (e: Exception) {
                    continuation.resumeWithException(Exception("处理文件失败"))
                }
            }

    //视频转gif
    suspend fun video2Gif(videoPath: String) =
            suspendCoroutine<String> { continuation ->
                try {
                    val list = videoPath.split("/")
                    val split = list[list.size - 1].split(".")[0]
                    val cacheGifPath = FileUtil.getCacheExternalFilePath() + File.separator + split + ".gif"
                    // -s 420x420 scales every frame to 420 by 420 pixels and -r 15 writes 15
                    // frames per second. -y overwrites an existing GIF with the same base name.
                    val ffmpegConmmand = "ffmpeg -y -i $videoPath -s 420x420 -r 15 -preset superfast $cacheGifPath"
                    val cmds = ffmpegConmmand.split(" ".toRegex()).toTypedArray()
                    RxFFmpegInvoke.getInstance()
                            .runCommandRxJava(cmds)
                            .subscribe(object : RxFFmpegSubscriber() {
                                override fun onFinish() {
                                    KLog.d(TAG, "onFinish")
                                    // Resumes with the GIF path, which video2gif then posts to the
                                    // matching result field.
                                    continuation.resume(cacheGifPath)
                                }

                                override fun onProgress(progress: Int, progressTime: Long) {
                                    KLog.d(TAG, "onProgress=" + progress)
                                }

                                override fun onCancel() {
                                    KLog.d(TAG, "onCancel")
                                    continuation.resumeWithException(Exception("处理文件失败"))
                                }

                                override fun onError(message: String?) {
                                    KLog.d(TAG, "onError$message")
                                    // Any FFmpeg error surfaces as a generic exception. The FFmpeg
                                    // message goes only to the log.
                                    continuation.resumeWithException(Exception("处理文件失败"))
                                }
                            })
                } catch (e: Exception) {
                    continuation.resumeWithException(Exception("处理文件失败"))
                }
            }
}
