package com.lanrotro.basicmodule.utils

import android.content.Context
import android.content.res.Resources
import com.lanrotro.basicmodule.base.app.BaseApplication

/**
 * Dp、Sp 转换为 Px 的工具类.
 */
object DpAndPx {

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 sp
     */
    fun px2sp(pxValue: Float): Int {
        // scaledDensity includes the user's font scale, so sp results change with the system
        // font-size setting.
        val scale = BaseApplication.getInstance().resources.displayMetrics.scaledDensity
        // Adding 0.5 before truncating rounds to the nearest pixel for non-negative values. For
        // example, 11 px at scale 3 is 3.67, then 4.17, which gives 4.
        return (pxValue / scale + 0.5f).toInt()
    }

    /**
     * 根据手机的分辨率从 sp 的单位 转成为 px
     */
    fun sp2px(spValue: Float): Int {
        val scale = BaseApplication.getInstance().resources.displayMetrics.scaledDensity
        return (spValue * scale + 0.5f).toInt()
    }

    /**
     * 根据手机的分辨率从 dp的单位 转成为 px
     */
    fun dip2px(context: Context, dpValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        // Negative inputs truncate toward zero after the 0.5 is added, so they do not round
        // symmetrically.
        return (dpValue * scale + 0.5f).toInt()
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    fun px2dip(context: Context, pxValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        return (pxValue / scale + 0.5f).toInt()
    }

    /**
     * 根据手机的分辨率从 dp的单位 转成为 px
     */
    @JvmStatic
    fun dip2px(dpValue: Float): Int {
        val scale = BaseApplication.getInstance().resources.displayMetrics.density
        return (dpValue * scale + 0.5f).toInt()
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    fun px2dip(pxValue: Float): Int {
        val scale = BaseApplication.getInstance().resources.displayMetrics.density
        return (pxValue / scale + 0.5f).toInt()
    }

    /**
     * dp转px
     *
     * @param dipValue dipValue
     * @return px value
     */
    fun dp2px(dipValue: Float): Int {
        // This uses the system resources, not the application's, so it can differ from dip2px when
        // the app's resources carry another configuration.
        val metrics = Resources.getSystem().displayMetrics
        return (dipValue * metrics.density + 0.5f).toInt()
    }

}
