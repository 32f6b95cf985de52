package com.lanrotro.basicmodule.http

/**
 * Plain holder for ret, msg and data; nothing here compares ret against SUCCESS_CODE.
 */
class Result<T>(var data: T?, var ret: Int, var msg: String) {

    companion object {
        // 请求完全成功
        const val SUCCESS_CODE = 200
    }

    override fun toString(): String {
        return "Result(ret=$ret, msg=$msg, data=$data)"
    }
}
