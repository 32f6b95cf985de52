/*
 * Callbacks for the start, result, cancel and error of one share.
 */
package com.lanrotro.umeng.share

/**
 * 分享结果回调
 */
interface OnShareListener {

    fun onShareStart()

    fun onShareResult()

    fun onShareCancel()

    fun onShareError()
}
