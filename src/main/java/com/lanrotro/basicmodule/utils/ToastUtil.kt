/*
 * Shows short or long toasts from a text or a string resource using the application context. Text
 * is shown only on the main thread; a call from another thread does nothing.
 */
package com.lanrotro.basicmodule.utils

import android.os.Looper
import android.widget.Toast
import com.lanrotro.basicmodule.base.app.BaseApplication
import com.lanrotro.log.KLog

object ToastUtil {
    const val LENGTH_SHORT = Toast.LENGTH_SHORT
    const val LENGTH_LONG = Toast.LENGTH_LONG

    @JvmStatic
    fun showToast(msg: CharSequence, duration: Int = LENGTH_SHORT) {
        if (Thread.currentThread() == Looper.getMainLooper().thread) {
            val context = BaseApplication.getInstance().applicationContext
            if (context == null) {
                KLog.e("ToastUtil==null")
                return
            }

            // The toast is created with empty text, and the message is set afterwards.
            Toast.makeText(context, "", duration).apply {
                this.setText(msg)
                show()
            }
        }
    }

    @JvmStatic
    fun showToast(resId: Int, duration: Int = LENGTH_SHORT) {
        // Any exception, such as an unknown resource id, is swallowed, and no toast appears.
        try {
            val context = BaseApplication.getInstance().applicationContext
            val msg = context.resources.getString(resId)
            showToast(msg, duration)
        } catch (e: Exception) {
        }
    }
}
