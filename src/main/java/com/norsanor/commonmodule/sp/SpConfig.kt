/*
 * Exposes three persisted settings as read-write properties: a video path, a sound type and a
 * wallpaper service index. Each get and set goes straight to SharedPreferencesUtil.getInstance()
 * under its own fixed key, and nothing is cached in this object.
 */
package com.norsanor.commonmodule.sp

import com.lanrotro.basicmodule.utils.SharedPreferencesUtil

/**
 * 存储配置相关
 */
object SpConfig {
    private const val VIDEO_PATH = "VIDEO_PATH"
    private const val SOUND_TYPE = "SOUND_TYPE"
    private const val SET_WALLPAPER_SERVICE_INDEX = "SET_WALLPAPER_SERVICE_INDEX"

    /**
     * The !! makes a null from getString throw NullPointerException instead of returning null.
     */
    var videoPath : String
        get() = SharedPreferencesUtil.getInstance().getString(VIDEO_PATH, "")!!
        set(path) {
            SharedPreferencesUtil.getInstance().setString(VIDEO_PATH, path)
        }

    var soundType : Int
        get() = SharedPreferencesUtil.getInstance().getInt(SOUND_TYPE, 0)
        set(type) {
            SharedPreferencesUtil.getInstance().setInt(SOUND_TYPE, type)
        }

    var wallpaperIndex : Int
        get() = SharedPreferencesUtil.getInstance().getInt(SET_WALLPAPER_SERVICE_INDEX, 0)
        set(index) {
            SharedPreferencesUtil.getInstance().setInt(SET_WALLPAPER_SERVICE_INDEX, index)
        }
}
