/*
 * Gives one entry point that turns any Throwable into a ResponseThrowable by delegating to
 * ExceptionHandle.handleException.
 */
package com.lanrotro.basicmodule.config

import com.lanrotro.basicmodule.http.error.ExceptionHandle
import com.lanrotro.basicmodule.http.error.ResponseThrowable

object GlobalConfig {

    fun globalExceptionHandle(e: Throwable): ResponseThrowable = ExceptionHandle.handleException(e)

}
