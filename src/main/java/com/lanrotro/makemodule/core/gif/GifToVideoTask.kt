/*
 * Runs the GIF-to-video conversion, posts the resulting path or the error message, and always
 * hides the loading indicator.
 */
package com.lanrotro.makemodule.core.gif

/**
 *  保存为视频
 */
suspend fun gifToVideoTask(model: MakeGifViewModel, filePath: String) {
    try {
        val path = model.gif2video(filePath)
        model.gif2VideoResult.postValue(path)
    } catch (e: Exception) {
        model.showMsg.postValue(e.message)
    } finally {
        model.showProcessLoading.postValue(false)
    }
}
