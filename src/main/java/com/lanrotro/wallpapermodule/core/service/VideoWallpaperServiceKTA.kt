package com.lanrotro.wallpapermodule.core.service

import android.media.MediaPlayer
import android.service.wallpaper.WallpaperService
import android.util.Log
import android.view.SurfaceHolder

import com.norsanor.commonmodule.sp.SpConfig

import java.io.IOException

class VideoWallpaperServiceKTA : WallpaperService() {

    /**
     * Held by the service, so every engine it creates reads and replaces this one player.
     */
    private var mMediaPlayer: MediaPlayer? = null

    override fun onCreateEngine(): Engine {
        return VideoEngine()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (mMediaPlayer != null) {
            if (mMediaPlayer != null) {
                mMediaPlayer!!.release()
            }
            // Cleared so later visibility calls skip the released player.
            mMediaPlayer = null
        }
    }

    inner class VideoEngine : Engine() {

        override fun onVisibilityChanged(visible: Boolean) {
            if (visible) {
                // Null until a surface has been created, and again after the service is destroyed.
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
            mMediaPlayer = MediaPlayer()
            Log.e("VideoWallpaperService", "notnull")
            try {
                mMediaPlayer!!.setSurface(holder.surface)
                mMediaPlayer!!.reset()
                // If this throws IOException, prepare and start are skipped and the player never
                // plays.
                mMediaPlayer!!.setDataSource(SpConfig.videoPath)
                mMediaPlayer!!.isLooping = true
                // Any soundType other than 1 keeps the default volume.
                if (SpConfig.soundType == 1) { // 0 开 1 关
                    mMediaPlayer!!.setVolume(0f, 0f)
                }
                // Blocks this callback until the source is ready; start is only valid after it.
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
        }
    }
}
