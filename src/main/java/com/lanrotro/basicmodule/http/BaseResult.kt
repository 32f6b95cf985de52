/*
 * Holds a decoded server reply and serves it to callers through IBaseResponse.
 */
package com.lanrotro.basicmodule.http

import com.lanrotro.basicmodule.http.error.IBaseResponse

data class BaseResult<T>(
    val errorMsg: String,
    val errorCode: Int,
    val data: T,
    var ret: Int,
    var msg: String
):IBaseResponse<T>{

    companion object {
        // 请求完全成功
        const val SUCCESS_CODE = 200
    }

    override fun code(): Int =errorCode

    override fun msg(): String =errorMsg

    override fun data(): T ?=data

    /**
     * Success rests only on ret being 200; errorCode, which code() returns, is not checked.
     */
    override fun isSuccess() =ret== SUCCESS_CODE


}
