package com.lanrotro.basicmodule.utils

/**
 * 防止快速重复点击
 */
object FastClickUtils {
    private const val MIN_DELAY_TIME = 500L
    private var lastClickTime = 0L

    fun isNormalClick(): Boolean {
        val now = System.currentTimeMillis()
        val normal = now - lastClickTime >= MIN_DELAY_TIME
        if (normal) {
            lastClickTime = now
        }
        return normal
    }
}
