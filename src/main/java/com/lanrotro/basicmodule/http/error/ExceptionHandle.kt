package com.lanrotro.basicmodule.http.error

import com.google.gson.JsonParseException
import retrofit2.HttpException
import java.io.IOException

/**
 * 把异常转成ResponseThrowable
 */
object ExceptionHandle {
    const val UNKNOWN = 1000
    const val PARSE_ERROR = 1001
    const val NETWORK_ERROR = 1002

    fun handleException(e: Throwable): ResponseThrowable = when (e) {
        is ResponseThrowable -> e
        is HttpException -> ResponseThrowable(e.code(), e.message(), e)
        is JsonParseException -> ResponseThrowable(PARSE_ERROR, "解析错误", e)
        is IOException -> ResponseThrowable(NETWORK_ERROR, "网络错误", e)
        else -> ResponseThrowable(UNKNOWN, e.message ?: "未知错误", e)
    }
}
