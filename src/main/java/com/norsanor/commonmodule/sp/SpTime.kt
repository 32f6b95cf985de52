/*
 * Five actions share one pattern. A save method stores TimeUtil.getStrTime of the current time
 * under the action's key, and a get method reads that string back. A check method allows the
 * action only when the stored string differs from getStrTime of the current time. Callers check
 * first and save after the action, so the action stays blocked until getStrTime produces a
 * different string.
 */
package com.norsanor.commonmodule.sp

import android.text.TextUtils
import com.lanrotro.basicmodule.utils.SharedPreferencesUtil
import com.lanrotro.basicmodule.utils.TimeUtil

/**
 * 时间相关
 */
object SpTime {
    /**
     * These keys are public var. Reassigning one changes where its save and check methods read and
     * write, so values saved under the old key are no longer seen.
     */
    var KEY_OPEN_AD_PERMISSION = "KEY_OPEN_AD_PERMISSION"
    fun saveTime() {
        SharedPreferencesUtil.getInstance()
            .setString(KEY_OPEN_AD_PERMISSION, TimeUtil.getStrTime(System.currentTimeMillis()))
    }

    fun getTime(): String? {
        return SharedPreferencesUtil.getInstance().getString(KEY_OPEN_AD_PERMISSION, "")
    }

    /**
     * TextUtils.equals treats two nulls as equal and a single null as unequal. So if getTime
     * returns null, this returns true whenever getStrTime returns non-null.
     */
    fun isShowPermission(): Boolean {
        return !TextUtils.equals(getTime(), TimeUtil.getStrTime(System.currentTimeMillis()))
    }

    //保存图片制作上限
    var KEY_SAVE_MAKE = "KEY_SAVE_MAKE"
    fun saveMakeTime() {
        SharedPreferencesUtil.getInstance()
            .setString(KEY_SAVE_MAKE, TimeUtil.getStrTime(System.currentTimeMillis()))
    }

    fun getMakeTime(): String? {
        return SharedPreferencesUtil.getInstance().getString(KEY_SAVE_MAKE, "")
    }

    /**
     * Uses the same comparison as isShowPermission. After saveMakeTime it stays false until
     * TimeUtil.getStrTime returns a different string. It then becomes true again without any
     * explicit reset.
     */
    fun canMake(): Boolean {
        return !TextUtils.equals(getMakeTime(), TimeUtil.getStrTime(System.currentTimeMillis()))
    }

    //保存合成gif限制
    var KEY_SAVE_MAKE_GIF = "KEY_SAVE_MAKE_GIF"

    fun saveMakeGifTime() {
        SharedPreferencesUtil.getInstance()
            .setString(KEY_SAVE_MAKE_GIF, TimeUtil.getStrTime(System.currentTimeMillis()))
    }

    fun getMakeGifTime(): String? {
        return SharedPreferencesUtil.getInstance().getString(KEY_SAVE_MAKE_GIF, "")
    }

    fun canMakeGif(): Boolean {
        return !TextUtils.equals(getMakeGifTime(), TimeUtil.getStrTime(System.currentTimeMillis()))
    }

    //保存gif转视频限制
    var KEY_SAVE_GIF_2_VIDEO = "KEY_SAVE_GIF_2_VIDEO"
    fun saveGif2VideoTime() {
        SharedPreferencesUtil.getInstance()
            .setString(KEY_SAVE_GIF_2_VIDEO, TimeUtil.getStrTime(System.currentTimeMillis()))
    }

    fun getGif2VideoTime(): String? {
        return SharedPreferencesUtil.getInstance().getString(KEY_SAVE_GIF_2_VIDEO, "")
    }

    fun canGif2Video(): Boolean {
        return !TextUtils.equals(getGif2VideoTime(), TimeUtil.getStrTime(System.currentTimeMillis()))
    }

    //保存视频转gif限制
    var KEY_SAVE_VIDEO_2_GIF = "KEY_SAVE_VIDEO_2_GIF"
    fun saveVideo2GifTime() {
        SharedPreferencesUtil.getInstance()
            .setString(KEY_SAVE_VIDEO_2_GIF, TimeUtil.getStrTime(System.currentTimeMillis()))
    }

    fun getVideo2GifTime(): String? {
        return SharedPreferencesUtil.getInstance().getString(KEY_SAVE_VIDEO_2_GIF, "")
    }

    fun canVideo2Gif(): Boolean {
        return !TextUtils.equals(getVideo2GifTime(), TimeUtil.getStrTime(System.currentTimeMillis()))
    }
}
