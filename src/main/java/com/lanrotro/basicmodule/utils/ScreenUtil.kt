package com.lanrotro.basicmodule.utils

import android.app.Activity
import android.util.DisplayMetrics
import com.lanrotro.basicmodule.base.app.BaseApplication

object ScreenUtil {
    fun getScreenWidth(): Int = BaseApplication.getInstance().resources.displayMetrics.widthPixels

    fun getScreenHeight(): Int = BaseApplication.getInstance().resources.displayMetrics.heightPixels

    /**
     * 屏幕真实高度，含状态栏和导航栏
     */
    fun getRealHeight(activity: Activity): Int {
        val metrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getRealMetrics(metrics)
        return metrics.heightPixels
    }
}
