/*
 * Plays one looping video at a time. setPath stores the path, and open releases any earlier
 * player, builds a new one, routes its listeners to the callback and starts an async prepare.
 * curState goes from PREPARING to PREPARED, and start then moves it to PLAYING. Errors set ERROR,
 * and stop releases the player and sets STOPPED. Every change goes through changeState, so the
 * callback sees it. Set the listener and holder before setPath so that both apply from the first
 * prepare.
 */
package com.norsanor.commonmodule.util.mediaplayer

import android.media.MediaPlayer
import android.view.SurfaceHolder

/**
 * 视频播放：系统 MediaPlayer 画在 SurfaceHolder 上，循环播放
 */
class JsMediaPlayer {

    companion object {
        const val STATE_ERROR = -1
        const val STATE_IDLE = 0
        const val STATE_PREPARING = 1
        const val STATE_PREPARED = 2
        const val STATE_PLAYING = 3
        const val STATE_STOPPED = 4
    }

    private var mMediaPlayer: MediaPlayer? = null
    private var mSurfaceHolder: SurfaceHolder? = null
    private var mPath: String? = null
    private var mCallback: OnPlayerCallback? = null

    var curState = STATE_IDLE
        private set

    fun setOnPlayerListener(cb: OnPlayerCallback) {
        mCallback = cb
    }

    fun setSurfaceHolder(holder: SurfaceHolder) {
        mSurfaceHolder = holder
        // A holder that arrives after open is attached here. open attaches a holder that was set
        // earlier.
        mMediaPlayer?.setDisplay(holder)
    }

    /**
     * 设置播放地址并开始准备，准备好后回调 onPrepared
     */
    fun setPath(path: String) {
        mPath = path
        open()
    }

    /**
     * 重新准备当前地址（界面尺寸改变后调用）
     */
    fun restart() {
        if (mPath != null) open()
    }

    fun start() {
        // start does nothing unless the player is PREPARED. A call while PREPARING is dropped and
        // must be repeated after onPrepared.
        if (curState == STATE_PREPARED) {
            mMediaPlayer?.start()
            changeState(STATE_PLAYING)
        }
    }

    fun stop() {
        mMediaPlayer?.run {
            // The player is released whether or not it was playing. Afterwards start does nothing
            // until setPath or restart, because the player is null and the state is STOPPED.
            if (curState == STATE_PLAYING) stop()
            release()
        }
        mMediaPlayer = null
        changeState(STATE_STOPPED)
    }

    private fun open() {
        // Releasing first means at most one native player is held. Each restart or setPath
        // prepares the media from scratch.
        mMediaPlayer?.release()
        val player = MediaPlayer()
        mMediaPlayer = player
        player.setOnPreparedListener {
            changeState(STATE_PREPARED)
            mCallback?.onLoadingChanged(false)
            mCallback?.onPrepared(it)
        }
        player.setOnBufferingUpdateListener { mp, percent -> mCallback?.onBufferingUpdate(mp, percent) }
        player.setOnVideoSizeChangedListener { mp, width, height ->
            mCallback?.onVideoSizeChanged(mp, width, height)
        }
        player.setOnCompletionListener { mCallback?.onCompletion(it) }
        player.setOnErrorListener { mp, what, extra ->
            changeState(STATE_ERROR)
            mCallback?.onLoadingChanged(false)
            mCallback?.onError(mp, what, extra)
            // Returning true marks the error as handled, so MediaPlayer does not go on to call the
            // completion listener.
            true
        }
        try {
            player.setDataSource(mPath)
            mSurfaceHolder?.let { player.setDisplay(it) }
            player.isLooping = true
            changeState(STATE_PREPARING)
            mCallback?.onLoadingChanged(true)
            player.prepareAsync()
        } catch (e: Exception) {
            changeState(STATE_ERROR)
            mCallback?.onLoadingChanged(false)
            mCallback?.onError(player, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0)
        }
    }

    private fun changeState(state: Int) {
        curState = state
        mCallback?.onStateChanged(state)
    }
}
