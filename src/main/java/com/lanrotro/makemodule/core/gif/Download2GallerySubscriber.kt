/*
 * Bridges an FFmpeg run to a suspended coroutine. Finishing resumes it with filePath, an error
 * resumes it with an exception, and cancel and progress are only logged.
 */
package com.lanrotro.makemodule.core.gif

import com.lanrotro.log.KLog

import io.microshow.rxffmpeg.RxFFmpegSubscriber

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class Download2GallerySubscriber(private val continuation: Continuation<String>, private val model: MakeGifViewModel, private val filePath: String): RxFFmpegSubscriber() {
    override fun onFinish() {
        KLog.d(model.TAG, "onFinish")
        continuation.resume(filePath)

    }

    override fun onCancel() {
        KLog.d(model.TAG, "onCancel")
    }

    override fun onProgress(progress: Int, progressTime: Long) {
        KLog.d(model.TAG, "onProgress=${progress}")
    }

    /**
     * The FFmpeg message is only logged, and the caller receives a fixed failure message instead.
     */
    override fun onError(message: String?) {
        KLog.d(model.TAG, "onError$message")
        continuation.resumeWithException(Exception("下载文件失败"))
    }
}
