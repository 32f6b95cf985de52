/*
 * Receives JsMediaPlayer events: its STATE_* codes, the loading flag, and the MediaPlayer's
 * prepared, buffering, size, completion and error events.
 */
package com.norsanor.commonmodule.util.mediaplayer

import android.media.MediaPlayer

/**
 * 播放器回调
 */
interface OnPlayerCallback {
    fun onPrepared(mp: MediaPlayer?)

    /**
     * 播放状态改变，见 JsMediaPlayer.STATE_*
     */
    fun onStateChanged(curState: Int)

    fun onBufferingUpdate(mp: MediaPlayer?, percent: Int)

    fun onVideoSizeChanged(mp: MediaPlayer?, width: Int, height: Int)

    fun onCompletion(mp: MediaPlayer?)

    /**
     * This is also called with MEDIA_ERROR_UNKNOWN and 0 when the data source cannot be set.
     */
    fun onError(mp: MediaPlayer?, what: Int, extra: Int)

    /**
     * 是否显示加载中
     */
    fun onLoadingChanged(isShow: Boolean)
}
