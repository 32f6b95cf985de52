/*
 * Forwards to android.util.Log; d and e stringify any value, null becoming "null", and e logs
 * under a fixed tag.
 */
package com.lanrotro.log

import android.util.Log

/**
 * 日志工具
 */
object KLog {
    private const val TAG = "KLog"

    fun d(tag: String, msg: Any?) {
        Log.d(tag, msg.toString())
    }

    fun debug(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    fun e(msg: Any?) {
        Log.e(TAG, msg.toString())
    }
}
