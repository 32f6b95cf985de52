/*
 * Stores one boolean under the key GUIDE in shared preferences; showGuide reads true until
 * saveShowGuide writes another value.
 */
package com.lanrotro.basicmodule.db.guide

import com.lanrotro.basicmodule.utils.SharedPreferencesUtil

object SpGuide {

    private const val GUIDE = "GUIDE"

    @JvmStatic
    fun saveShowGuide(isShow: Boolean) {
        SharedPreferencesUtil.getInstance().setBoolean(GUIDE, isShow)
    }

    @JvmStatic
    fun showGuide() = SharedPreferencesUtil.getInstance().getBoolean(GUIDE, true)
}
