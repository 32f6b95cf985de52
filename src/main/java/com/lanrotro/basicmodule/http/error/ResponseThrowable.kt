package com.lanrotro.basicmodule.http.error

/**
 * 统一的请求异常
 */
class ResponseThrowable(val code: Int, override val message: String, cause: Throwable? = null) :
    Exception(message, cause)
