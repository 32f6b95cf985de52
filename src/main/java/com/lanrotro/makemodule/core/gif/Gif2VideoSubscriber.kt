/*
 * Resumes the coroutine awaiting an FFmpeg conversion. Finishing returns outputPath, an error
 * throws a RuntimeException carrying FFmpeg's message, and cancel and progress are only logged.
 */
package com.lanrotro.makemodule.core.gif

import com.lanrotro.log.KLog

import io.microshow.rxffmpeg.RxFFmpegSubscriber

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class Gif2VideoSubscriber(private val continuation: Continuation<String>, private val outputPath: String, private val model: MakeGifViewModel, private val videoPath: String): RxFFmpegSubscriber() {
    override fun onFinish() {
        KLog.d(model.TAG, "onFinish")
        continuation.resume(outputPath)

    }

    override fun onCancel() {
        KLog.d(model.TAG, "onCancel")
    }

    override fun onProgress(progress: Int, progressTime: Long) {
        KLog.d(model.TAG, "onProgress=${progress}")
    }

    /**
     * The message may be null, which gives an exception with no message.
     */
    override fun onError(message: String?) {
        KLog.d(model.TAG, "onError$message")
        continuation.resumeWithException(RuntimeException(message))
    }
}
