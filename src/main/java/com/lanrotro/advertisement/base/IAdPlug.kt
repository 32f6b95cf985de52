/*
 * Declares the contract an ad provider implements: a one-time init with a Context and a global
 * release, plus one show method per ad format, each reporting back through its own callback type.
 * The banner, reward, insert and full-screen formats take an Activity and an ad position id, while
 * splash takes a container and a float size. The insert ad reuses RewardVideoAdCallBack, and
 * banner, info flow, insert and reward video each have their own release method.
 */
package com.lanrotro.advertisement.base

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import com.lanrotro.advertisement.callback.BaseAdCallBack
import com.lanrotro.advertisement.callback.FullscreenVideoAdCallBack
import com.lanrotro.advertisement.callback.InfoFlowAdCallBack
import com.lanrotro.advertisement.callback.RewardVideoAdCallBack
import com.lanrotro.advertisement.callback.SplashAdCallBack

/**
 * 广告插件
 */
interface IAdPlug {

    /**
     * 初始化
     */
    fun init(context: Context)

    /**
     * 释放
     */
    fun release()

    /**
     * 开屏
     */
    fun showSplashAd(context: Context, adContainer: ViewGroup, width: Float, height: Float, callBack: SplashAdCallBack)

    /**
     * 横幅
     */
    fun showBannerAd(context: Activity, adPosId: String, container: ViewGroup,callBack: BaseAdCallBack)
    /**
     * 销毁
     */
    fun releaseBannerAd()

    /**
     *信息流（原生广告）
     */
    fun showInfoFlowAd(context: Context,adPosId: String, callBack: InfoFlowAdCallBack,width: Int = 300,height:Int = 180)
    /**
     *信息流销毁（原生广告）
     */
    fun releaseInfoFlowAd()
    /**
     * Unlike showInfoFlowAd, this takes no callback; adCount defaults to three, and the size
     * defaults to the same 300 by 180 that showInfoFlowAd uses.
     */
    fun loadInfoFlowAd(context: Context, adPosId: String, adCount: Int = 3, width: Int = 300, height: Int = 180)


    /**
     * 激励视频广告
     */
    fun showRewardVideoAd(context: Activity, adPosId: String, callBack: RewardVideoAdCallBack)

    /**
     * 插屏广告
     */
    fun showInsertAd(context: Activity, adPosId: String, callBack: RewardVideoAdCallBack)

    /**
     * 插屏广告释放
     */
    fun releaseInsertAd()

    /**
     * 全屏视频
     */
    fun showFullScreenVideoAd(context: Activity, adPosId: String, callBack: FullscreenVideoAdCallBack)

    /**
     * 激励视频释放
     */
    fun releaseRewardVideoAd()
}
