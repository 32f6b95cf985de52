/*
 * Saves the formatted current time when saveTime runs, and isShowAd compares it with the time
 * formatted now.
 */
package com.lanrotro.basicmodule.db.mainad

import android.text.TextUtils
import com.lanrotro.basicmodule.utils.SharedPreferencesUtil
import com.lanrotro.basicmodule.utils.TimeUtil

object SpMain {

    var KEY_FREE_INSERT_AD = "KEY_FREE_INSERT_AD"//今天不播放插屏广告

    fun saveTime() {
        val s: String? = TimeUtil.getStrTime(System.currentTimeMillis())
        SharedPreferencesUtil.getInstance().setString(KEY_FREE_INSERT_AD, s)
    }

    fun getTime(): String? {
        return SharedPreferencesUtil.getInstance().getString(KEY_FREE_INSERT_AD, "")
    }

    fun isShowAd(): Boolean {
        // Returns false only while the saved string equals what TimeUtil.getStrTime gives now.
        return !TextUtils.equals(getTime(), TimeUtil.getStrTime(System.currentTimeMillis()))
    }

}
