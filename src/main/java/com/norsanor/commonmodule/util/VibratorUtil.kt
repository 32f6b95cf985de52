/*
 * Gives one 30 ms vibration. It uses VibrationEffect on API 26 and later, and the deprecated
 * millisecond call below that.
 */
package com.norsanor.commonmodule.util

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator

/**
 * 点赞时的短振动
 */
object VibratorUtil {

    private const val DURATION = 30L

    fun vibrate(context: Context) {
        // It returns without vibrating when the service is missing or the device has no vibrator.
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
        if (vibrator == null || !vibrator.hasVibrator()) return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(DURATION, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            @Suppress("DEPRECATION")
            vibrator.vibrate(DURATION)
        }
    }
}
