package com.lanrotro.advertisement.callback

/**
 * 广告回调的公共事件
 */
interface BaseAdCallBack {

    fun onAdClicked()

    fun onAdShow()

    fun onError(errorMessage: String)
}
