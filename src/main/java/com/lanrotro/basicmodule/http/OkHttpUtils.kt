/*
 * Builds the OkHttp client: an application interceptor sends each request through HttpConst.route,
 * then network interceptors log traffic in debug builds and watch response bodies for session
 * errors.
 */
package com.lanrotro.basicmodule.http

import com.lanrotro.basicmodule.config.Config
import com.lanrotro.basicmodule.http.interceptor.OkHttpInterceptor
import com.lanrotro.basicmodule.http.interceptor.SingleLoginInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

object OkHttpUtils {

    private const val CONNECT_TIMEOUT = 30L
    private const val READ_TIMEOUT = 30L
    private const val WRITE_TIMEOUT = 30L

    /**
     * 获取OKHttpClient实例
     */
    val okHttpClient: OkHttpClient
        get() {
            // The getter runs on each read, so every access builds a new client with its own
            // connection pool.
            val builder = OkHttpClient.Builder()
            // As an application interceptor it runs before the network interceptors, so both
            // loggers see the rerouted URL.
            builder.addInterceptor { it.proceed(it.request().newBuilder().url(HttpConst.route(it.request().url())).build()) }
            if (Config.isDebug) {
                builder.addNetworkInterceptor(OkHttpInterceptor().interceptor())
            }
            builder.addNetworkInterceptor(SingleLoginInterceptor().interceptor())
            return builder
                    .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
                    .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
                    .writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS)
                    .build()
        }
}
