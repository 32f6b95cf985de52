/*
 * Plays a looping video as a live wallpaper, with each engine creating, driving and releasing its
 * own MediaPlayer through the surface callbacks. The player is built and started in
 * onSurfaceCreated, paused or resumed as visibility changes, and released when the surface is
 * destroyed. The video path and the mute choice are read from SpConfig each time a surface is
 * created.
 */
package com.lanrotro.wallpapermodule.core.service

import android.media.MediaPlayer
import android.service.wallpaper.WallpaperService
import android.util.Log
import android.view.SurfaceHolder

import com.norsanor.commonmodule.sp.SpConfig

import java.io.IOException

class VideoWallpaperServiceKT : WallpaperService() {

    override fun onCreateEngine(): Engine {
        return VideoEngine()
    }

    inner class VideoEngine : Engine() {

        /**
         * Each engine has its own player, so a preview beside the active wallpaper neither
         * replaces nor releases the wallpaper's player.
         */
        private var mMediaPlayer: MediaPlayer? = null

        override fun onVisibilityChanged(visible: Boolean) {
            if (visible) {
                // Null until a surface has been created, and again after it is destroyed.
                if (mMediaPlayer != null) {
                    mMediaPlayer!!.start()
                }
            } else {
                if (mMediaPlayer != null) {
                    mMediaPlayer!!.pause()
                }
            }
        }

        override fun onSurfaceCreated(holder: SurfaceHolder) {
            super.onSurfaceCreated(holder)
            Log.e("VideoWallpaperService", "onSurfaceCreated")
            Log.e("VideoWallpaperService", "null")
            // A fresh player is made for each surface, because onSurfaceDestroyed releases the
            // previous one and clears the field.
            mMediaPlayer = MediaPlayer()
            Log.e("VideoWallpaperService", "notnull")
            try {
                // The surface is bound before prepare, so decoded frames are drawn onto the
                // wallpaper.
                mMediaPlayer!!.setSurface(holder.surface)
                mMediaPlayer!!.reset()
                mMediaPlayer!!.setDataSource(SpConfig.videoPath)
                mMediaPlayer!!.isLooping = true
                // Only soundType 1 sets both channels to zero; any other value keeps the player's
                // default volume.
                if (SpConfig.soundType == 1) { // 0 开 1 关
                    mMediaPlayer!!.setVolume(0f, 0f)
                }
                // prepare() blocks until the file is ready; an IOException from setDataSource or
                // prepare is only printed, so playback does not start.
                mMediaPlayer!!.prepare()
                mMediaPlayer!!.start()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        override fun onSurfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
            super.onSurfaceChanged(holder, format, width, height)
            Log.e("VideoWallpaperService", "onSurfaceChanged")
        }

        override fun onSurfaceDestroyed(holder: SurfaceHolder) {
            super.onSurfaceDestroyed(holder)
            Log.e("VideoWallpaperService", "onSurfaceDestroyed")
            // Releasing frees the decoder, and clearing the field makes later visibility callbacks
            // skip the player.
            mMediaPlayer?.release()
            mMediaPlayer = null
        }
    }
}
