/*
 * Wraps the ByteDance open ad SDK behind IAdPlug: init stores the SDK's TTAdManager, and each show
 * or fetch method builds an AdSlot, creates a TTAdNative from that manager, loads an ad and
 * forwards the SDK's listener events to the app's callback types. Only showSplashAd waits for the
 * manager, through initTtAdManager, which polls on a coroutine scope that release cancels. The
 * reward, full-screen and feed methods do nothing while the manager is null, and the banner and
 * insert methods dereference it with !!, so init must have completed first. Loaded banner ads are
 * kept in fields so the matching release method can destroy them.
 */
package com.lanrotro.advertisement.bytedance

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdManager
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.TTSplashAd
import com.lanrotro.advertisement.base.IAdPlug
import com.lanrotro.advertisement.callback.BaseAdCallBack
import com.lanrotro.advertisement.callback.FlowAdCallBack
import com.lanrotro.advertisement.callback.FullscreenVideoAdCallBack
import com.lanrotro.advertisement.callback.InfoFlowAdCallBack
import com.lanrotro.advertisement.callback.RewardVideoAdCallBack
import com.lanrotro.advertisement.callback.SplashAdCallBack
import com.lanrotro.log.KLog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/*
 * 頭條廣告插件支持類
 *
 * */
class BytedanceAdPlug : IAdPlug {

    companion object {
        @JvmField var instance: BytedanceAdPlug? = null

        /**
         * Lazily creates the single shared instance. The null check is repeated inside the class
         * lock, so two threads that both saw null before locking still create only one object.
         */
        @JvmStatic
        fun getInstance(): BytedanceAdPlug? {
            if (instance == null) {
                synchronized(BytedanceAdPlug::class.java) {
                    if (instance == null) {
                        instance = BytedanceAdPlug()
                    }
                }
            }

            return instance
        }
    }

    /**
     * Prefix for error logs. The trailing newline puts the SDK message on its own line, e.g.
     * "BytedanceAdPlug ERROR\n" followed by "timeout".
     */
    private val TAG_ERROR: String = "BytedanceAdPlug ERROR\n"

    /**
     * Set only by the lambda passed to TTAdManagerHolder.init, and null until that lambda runs.
     * Every load method reads it.
     */
    private var ttAdManager: TTAdManager? = null


    /**
     * If TTAdManagerHolder.init throws, the exception is printed and swallowed, and ttAdManager
     * stays null.
     */
    override fun init(context: Context) {
        try {
            //初始化頭條廣告
            TTAdManagerHolder.init(context) {
                ttAdManager = TTAdManagerHolder.get()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Runs next on the main thread once ttAdManager is set. If it is already set, next runs at
     * once. Otherwise the scope polls every 500 ms; a new Job and scope are made only when none is
     * active, so release can cancel every waiting poll. After next has run the loop condition fails
     * and the coroutine ends, so next fires once per call.
     */
    fun initTtAdManager(next: () -> Unit) {
        if (ttAdManager == null) {
            // The isInitialized check is needed because reading an unset lateinit arJob throws. A
            // job cancelled by release is no longer active, so the next wait gets a fresh job and
            // scope.
            if (!::arJob.isInitialized || !arJob.isActive) {
                arJob = Job()
                arScope = CoroutineScope(Dispatchers.Main + arJob)
            }
            arScope.launch {
                // 每 500ms 輪詢一次，直到廣告管理器初始化完成
                while (ttAdManager == null) {
                    delay(500)
                    // The manager is checked again after each sleep because it may be set while
                    // the coroutine waits. On that pass next runs, and the while condition then
                    // stops the loop.
                    if (ttAdManager != null) {
                        next()
                    }
                }
            }
        } else {
            next()
        }
    }

    override fun showSplashAd(
        context: Context,
        adContainer: ViewGroup,
        width: Float,
        height: Float,
        callback: SplashAdCallBack
    ) {
        // The slot is built at once, but the load itself is deferred through initTtAdManager, so
        // this may be called before init has finished.
        val adSlot = AdSlot.Builder()
            .setCodeId("YOUR_SPLASH_CODE_ID")
            .setSupportDeepLink(true)
            .setExpressViewAcceptedSize(width, height)
            .build()

        initTtAdManager {
            val mTTAdNative = ttAdManager?.createAdNative(context)

            // The final argument, 3500, is the load timeout passed to the SDK. When it expires,
            // onTimeout reports "timeout" as an error.
            mTTAdNative?.loadSplashAd(
                adSlot,
                object : TTAdNative.SplashAdListener {
                    override fun onError(code: Int, message: String) {
                        KLog.e("$TAG_ERROR$message")
                        callback.onError(message)
                    }

                    override fun onTimeout() {
                        callback.onError("timeout")
                    }

                    override fun onSplashAdLoad(ad: TTSplashAd) {
                        // A loaded ad without a view is reported as an error, and no interaction
                        // listener is bound to it.
                        if (ad.splashView == null) {
                            callback.onError("splashView is null")
                            return
                        }
                        // The listener is bound before the view is handed to the callback, so show
                        // and click events from the displayed view reach the callback.
                        bindSplashInteractionListener(ad, callback)
                        callback.onSplashAdLoad(ad.splashView)
                    }
                },
                3500
            )
        }
    }

    /**
     * Maps SDK events to callback events: click to onAdClicked, skip to onAdSkip, show to
     * onAdShow, and countdown end to onAdDismissed. A skip does not also call onAdDismissed, so
     * callers that close the splash must handle both.
     */
    private fun bindSplashInteractionListener(ad: TTSplashAd, callback: SplashAdCallBack) {
        ad.setSplashInteractionListener(object : TTSplashAd.AdInteractionListener {
            override fun onAdClicked(view: View, type: Int) {
                callback.onAdClicked()

            }

            override fun onAdSkip() {
                callback.onAdSkip()

            }

            override fun onAdShow(view: View?, type: Int) {
                callback.onAdShow()

            }

            override fun onAdTimeOver() {
                callback.onAdDismissed()

            }
        })
    }


    override fun showRewardVideoAd(
        context: Activity,
        adPosId: String,
        callBack: RewardVideoAdCallBack
    ) {
        //創建廣告位
        val slot = AdSlot.Builder()
            .setCodeId(adPosId)
            .setExpressViewAcceptedSize(500f, 500f)
            .setImageAcceptedSize(1080, 1920)
            .setOrientation(TTAdConstant.VERTICAL)
            .build()
        // Uses the manager directly. If init has not yet produced it, the safe calls load nothing
        // and no callback fires.
        val mTTAdNative = ttAdManager?.createAdNative(context)

        mTTAdNative?.loadRewardVideoAd(slot, object : TTAdNative.RewardVideoAdListener {
            override fun onRewardVideoAdLoad(ad: TTRewardVideoAd?) {

            }

            override fun onError(code: Int, message: String?) {
                KLog.e("$TAG_ERROR$message")

                // TextUtils.isEmpty also returns true for null, so a null or "" message becomes
                // "onError" and the callback always receives text.
                callBack.onError(if (message == null || TextUtils.isEmpty(message)) "onError" else message)
            }

            // The video is bound and shown only once the SDK reports it cached, not in
            // onRewardVideoAdLoad.
            override fun onRewardVideoCached(ad: TTRewardVideoAd?) {
                bindRewardAdInteractionListener(ad, callBack)
                ad?.showRewardVideoAd(context)
            }

            // The no-argument cached overload does nothing, so showing happens only through the
            // overload that receives the ad.
            override fun onRewardVideoCached() {

            }
        })
    }

    private fun bindRewardAdInteractionListener(
        ad: TTRewardVideoAd?,
        callBack: RewardVideoAdCallBack
    ) {

        ad?.setRewardAdInteractionListener(object : TTRewardVideoAd.RewardAdInteractionListener {

            override fun onAdShow() {
                callBack.onAdShow()
            }

            override fun onAdVideoBarClick() {
                callBack.onAdClicked()
            }

            // Per-ad state written by both onRewardVerify and onRewardArrived, with whichever
            // fires last deciding the value. For example, verify true followed by close gives one
            // onReward, while a close without verification reports nothing.
            var isReward = false

            // The reward is reported only on close, after the user leaves the video, not at the
            // moment of verification.
            override fun onAdClose() {
                if (isReward) {
                    callBack.onReward()
                }
            }


            override fun onVideoComplete() {

            }

            override fun onVideoError() {
                KLog.e("$TAG_ERROR RewardVideoError")
                callBack.onError("onVideoError")
            }


            override fun onRewardVerify(
                rewardVerify: Boolean,
                rewardAmount: Int,
                rewardName: String?,
                code: Int,
                msg: String?
            ) {
                isReward = rewardVerify
            }

            override fun onSkippedVideo() {
            }

            override fun onRewardArrived(
                rewardVerify: Boolean,
                rewardType: Int,
                extraInfo: Bundle?
            ) {
                isReward = rewardVerify
            }
        })
    }


    /**
     * Loads adCount (default 1) express feed ads and hands their views to the callback in the same
     * order as the SDK list. The callback may be null.
     */
    fun fetchFlowAd(
        context: Context,
        adPosId: String,
        width: Float,
        height: Float,
        adCount: Int = 1,
        callBack: FlowAdCallBack?
    ) {
        val adSlot =
            AdSlot.Builder().setCodeId(adPosId)
                .setAdCount(adCount)
                .setExpressViewAcceptedSize(width, height).build()

        ttAdManager?.createAdNative(context)
            ?.loadNativeExpressAd(adSlot, object : TTAdNative.NativeExpressAdListener {
                override fun onError(code: Int, message: String) {
                    KLog.e("$TAG_ERROR$message")
                    callBack?.onError(message)
                }

                override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>) {
                    // An empty list is reported as "ad empty" instead of calling onAdViewLoad with
                    // no views.
                    if (ads.isEmpty()) {
                        callBack?.onError("ad empty")
                        return
                    }
                    val views = ArrayList<View>()
                    // For each ad, the dislike and interaction listeners are bound and rendering
                    // starts before its view is collected. A render failure can therefore reach
                    // onError after onAdViewLoad has already run.
                    for (ad in ads) {
                        bindFeedAdDislikeListener(context, ad, callBack)
                        bindFeedAdListener(ad, callBack)
                        views.add(ad.expressAdView)
                    }
                    callBack?.onAdViewLoad(views)
                }
            })
    }

    /**
     * Forwards only render failures to the callback, then starts rendering. Clicks, shows and
     * render success are ignored here.
     */
    private fun bindFeedAdListener(ad: TTNativeExpressAd, callBack: FlowAdCallBack?) {
        ad.setExpressInteractionListener(object :
            TTNativeExpressAd.ExpressAdInteractionListener {
            override fun onAdClicked(view: View, type: Int) {
            }

            override fun onAdShow(view: View, type: Int) {
            }

            override fun onRenderFail(view: View, msg: String, code: Int) {
                callBack?.onError(msg)
            }

            override fun onRenderSuccess(view: View, width: Float, height: Float) {
            }
        })
        ad.render() //開始渲染廣告
    }

    private fun bindFeedAdDislikeListener(
        context: Context,
        ad: TTNativeExpressAd,
        callBack: FlowAdCallBack?
    ) {
        // The context must be an Activity, or this cast throws ClassCastException.
        ad.setDislikeCallback(context as Activity, object : TTAdDislike.DislikeInteractionCallback {
            override fun onShow() {
            }

            // The view is removed only when its parent is a ViewGroup. A view never attached is
            // left as is.
            override fun onSelected(position: Int, value: String?, enforce: Boolean) {
                // 用戶選擇不感興趣後移除廣告視圖
                val view = ad.expressAdView
                (view?.parent as? ViewGroup)?.removeView(view)
            }

            override fun onCancel() {
            }
        })
    }

    override fun showFullScreenVideoAd(
        context: Activity,
        adPosId: String,
        callBack: FullscreenVideoAdCallBack
    ) {

        //創建廣告位
        val slot = AdSlot.Builder()
            .setCodeId(adPosId)
            .setExpressViewAcceptedSize(500f, 500f)
            .setImageAcceptedSize(1080, 1920)
            .setOrientation(TTAdConstant.VERTICAL)
            .build()
        // As in the reward path, a null manager means nothing is loaded and no callback fires.
        val mTTAdNative = ttAdManager?.createAdNative(context)
        mTTAdNative?.loadFullScreenVideoAd(slot, object : TTAdNative.FullScreenVideoAdListener {
            override fun onError(code: Int, message: String?) {
                callBack.onError(if (message == null || TextUtils.isEmpty(message)) "onError" else message)
            }

            override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd?) {

            }

            // Binding happens before showing, so the first onAdShow is not missed.
            override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd?) {
                bindFullScreenAdInteractionListener(ad, callBack)
                ad?.showFullScreenVideoAd(context)
            }

            override fun onFullScreenVideoCached() {

            }
        })
    }

    /**
     * Forwards show, bar click and close. Completion and skip are ignored, so a skipped video is
     * reported only through onAdClose.
     */
    private fun bindFullScreenAdInteractionListener(
        ad: TTFullScreenVideoAd?,
        callBack: FullscreenVideoAdCallBack
    ) {
        ad?.setFullScreenVideoAdInteractionListener(object :
            TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
            override fun onAdShow() {
                callBack.onAdShow()
            }

            override fun onAdVideoBarClick() {
                callBack.onAdClicked()
            }

            override fun onAdClose() {
                callBack.onAdClose()
            }

            override fun onVideoComplete() {

            }

            override fun onSkippedVideo() {

            }
        })
    }

    /**
     * The one banner kept alive. It is replaced on each successful load and destroyed by
     * releaseBannerAd.
     */
    var mBannerTTAd: TTNativeExpressAd? = null


    override fun showBannerAd(
        context: Activity,
        adPosId: String,
        container: ViewGroup,
        callBack: BaseAdCallBack
    ) {

        // Two ads are requested, but only the first is displayed and the rest are destroyed on
        // load. Sizes are given in dp for the express view.
        val adSlot =
            AdSlot.Builder().setCodeId(adPosId)
                .setAdCount(2)
                .setExpressViewAcceptedSize(700f, 200f) //期望模板廣告view的size,單位dp
                .setImageAcceptedSize(600, 300) //這個參數設置即可，不影響模板廣告的size
                .build()
        // !! makes this throw NullPointerException if init has not yet set the manager.
        ttAdManager!!.createAdNative(context)
            .loadBannerExpressAd(adSlot, object : TTAdNative.NativeExpressAdListener {

                override fun onError(code: Int, message: String) {
                    KLog.e("$TAG_ERROR$message")
                    callBack.onError(message)
                }

                override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>) {
                    if (ads.isEmpty()) {
                        callBack.onError("ad empty")
                        return
                    }
                    // The previous banner is destroyed before the field is overwritten, so at most
                    // one loaded banner stays referenced.
                    mBannerTTAd?.destroy()
                    mBannerTTAd = ads[0]
                    // Destroys every ad after the first. With 2 ads returned, only index 1 is
                    // destroyed.
                    for (i in 1 until ads.size) {
                        ads[i].destroy()
                    }
                    // 1000 * 10 = 10000 ms between carousel slides.
                    mBannerTTAd!!.setSlideIntervalTime(1000 * 10) //設置輪播頻率
                    bindBannerAdListener(mBannerTTAd!!, container, callBack)
                    // Rendering starts only after the listener is bound, so onRenderSuccess can
                    // place the view in the container.
                    mBannerTTAd!!.render()
                }
            })

    }

    private fun bindBannerAdListener(
        ad: TTNativeExpressAd,
        container: ViewGroup,
        callBack: BaseAdCallBack
    ) {

        ad.setExpressInteractionListener(object :
            TTNativeExpressAd.ExpressAdInteractionListener {
            override fun onAdClicked(view: View, type: Int) {
            }

            override fun onAdShow(view: View, type: Int) {
            }

            override fun onRenderFail(view: View, msg: String, code: Int) {
                callBack.onError(msg)
            }

            override fun onRenderSuccess(view: View, width: Float, height: Float) {
                // 渲染成功後放入容器展示
                container.removeAllViews()
                container.addView(view)
            }
        })
    }

    /**
     * Destroyed by releaseInfoFlowAd when non-null.
     */
    var mInfoFlowTTAd1: TTNativeExpressAd? = null
    var mInfoFlowTTAd2: TTNativeExpressAd? = null
    /**
     * Created by initTtAdManager on its first wait, and cancelled through arJob by release.
     */
    private lateinit var arScope: CoroutineScope
    private lateinit var arJob: Job

    /**
     * Forwards click, show, render failure and render success to the nullable callback, then
     * starts rendering.
     */
    private fun bindInfoAdListener(ad: TTNativeExpressAd, callBack: InfoFlowAdCallBack?) {
        ad.setExpressInteractionListener(object :
            TTNativeExpressAd.ExpressAdInteractionListener {
            override fun onAdClicked(view: View, type: Int) {
                callBack?.onAdClicked()
            }

            override fun onAdShow(view: View, type: Int) {
                callBack?.onAdShow()
            }

            override fun onRenderFail(view: View, msg: String, code: Int) {
                callBack?.onError(msg)
            }

            override fun onRenderSuccess(view: View, width: Float, height: Float) {
                callBack?.onRenderSuccess(view)

            }
        })
        ad.render() //開始渲染廣告
    }

    override fun loadInfoFlowAd(
        context: Context,
        adPosId: String,
        adCount: Int,
        width: Int,
        height: Int
    ) {
    }


    override fun showInfoFlowAd(
        context: Context,
        adPosId: String,
        callBack: InfoFlowAdCallBack,
        width: Int,
        height: Int
    ) {

    }

    /**
     * Destroyed by releaseInsertAd when non-null.
     */
    var mInsertTTAd: TTNativeExpressAd? = null

    /**
     * Loads a full-screen video and reports through a RewardVideoAdCallBack. Unlike
     * showRewardVideoAd, closing the ad calls onReward with no verification step.
     */
    override fun showInsertAd(context: Activity, adPosId: String, callBack: RewardVideoAdCallBack) {

        ttAdManager!!.createAdNative(context)
            .loadFullScreenVideoAd(AdSlot.Builder()
                .setCodeId(adPosId)
                .setExpressViewAcceptedSize(500f, 500f)
                .setSupportDeepLink(true)
                .setOrientation(TTAdConstant.VERTICAL)
                .build(), object : TTAdNative.FullScreenVideoAdListener {
                override fun onError(code: Int, message: String) {
                    // Logged with an "onError" prefix rather than TAG_ERROR.
                    KLog.e("onError$message")
                    callBack?.onError(message)
                }

                override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd?) {}
                override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd?) {
                    ad!!.setFullScreenVideoAdInteractionListener(object :
                        TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
                        override fun onAdShow() {
                            callBack?.onAdShow()
                        }

                        override fun onAdVideoBarClick() {
                            callBack?.onAdClicked()
                        }

                        override fun onAdClose() {
                            callBack?.onReward()
                        }

                        override fun onVideoComplete() {}
                        override fun onSkippedVideo() {}
                    })
                    //在获取到广告后展示
                    ad.showFullScreenVideoAd(context, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null)
                }

                override fun onFullScreenVideoCached() {}
            })
    }

    /**
     * Cancels only the manager polling, so pending initTtAdManager callbacks never run. Loaded ads
     * are freed by the separate release methods.
     */
    override fun release() {
        if (::arJob.isInitialized) {
            arJob.cancel()
        }
    }

    override fun releaseRewardVideoAd() {

    }

    override fun releaseInsertAd() {
        if (mInsertTTAd != null) {
            mInsertTTAd!!.destroy()
        }
    }


    override fun releaseInfoFlowAd() {
        if (mInfoFlowTTAd1 != null) {
            mInfoFlowTTAd1!!.destroy()
        }

        if (mInfoFlowTTAd2 != null) {
            mInfoFlowTTAd2!!.destroy()
        }
    }

    override fun releaseBannerAd() {
        if (mBannerTTAd != null) {
            mBannerTTAd!!.destroy()
        }
    }
}
