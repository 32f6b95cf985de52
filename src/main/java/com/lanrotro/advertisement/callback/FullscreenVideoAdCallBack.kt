/*
 * Extends BaseAdCallBack with reward and close events for full-screen video ads.
 */
package com.lanrotro.advertisement.callback

interface FullscreenVideoAdCallBack : BaseAdCallBack {

    fun onReward()

    fun onAdClose()
}
