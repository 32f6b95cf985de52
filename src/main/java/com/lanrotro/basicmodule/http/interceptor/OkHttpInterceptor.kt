package com.lanrotro.basicmodule.http.interceptor

import com.lanrotro.log.KLog
import okhttp3.logging.HttpLoggingInterceptor

/**
 * 调试时打印请求日志
 */
class OkHttpInterceptor {
    fun interceptor(): HttpLoggingInterceptor {
        val logging = HttpLoggingInterceptor(object : HttpLoggingInterceptor.Logger {
            override fun log(message: String) {
                KLog.d("OkHttp", message)
            }
        })
        logging.level = HttpLoggingInterceptor.Level.BODY
        return logging
    }
}
