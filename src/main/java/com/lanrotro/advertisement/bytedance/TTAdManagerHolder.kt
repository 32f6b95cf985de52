/*
 * Wraps Pangle SDK setup in a singleton: init builds a fixed TTAdConfig and starts TTAdSdk.init.
 * The caller's function runs only from the SDK's success callback, which also sets sInit so that
 * later init calls skip the SDK.
 */
package com.lanrotro.advertisement.bytedance

import android.content.Context
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdManager
import com.bytedance.sdk.openadsdk.TTAdSdk

/**
 * 字节跳动sdk管理类
 */
object TTAdManagerHolder {

    /**
     * Stays false until success fires, so another init call made before that starts TTAdSdk.init
     * again.
     */
    private var sInit = false

    fun get(): TTAdManager {
        return TTAdSdk.getAdManager()
    }

    fun init(context: Context,function:()->Unit) {
        doInit(context,function)
    }


    private fun doInit(context: Context,function:()->Unit) {
        try {
            // When sInit is already true, nothing runs and the passed function is never invoked.
            if (!sInit) {
                TTAdSdk.init(context, buildConfig(context), object : TTAdSdk.InitCallback {
                    override fun success() {
                        sInit = true
                        function.invoke()
                    }

                    override fun fail(i: Int, s: String?) {

                    }
                })
            }
        }catch (e:Exception) {
            // An exception thrown by init itself is printed and swallowed, and function is not
            // invoked.
            e.printStackTrace()
        }

    }

    private fun buildConfig(context: Context): TTAdConfig {
        return TTAdConfig.Builder()
            .appId("YOUR_PANGLE_APP_ID") //穿山甲官网在项目中的id
            .useTextureView(true)
            .allowShowNotify(true) //是否允许sdk展示通知栏提示
            .allowShowPageWhenScreenLock(true) //是否在锁屏场景支持展示广告落地页
            .debug(false) //测试阶段打开，可以通过日志排查问题
            .directDownloadNetworkType()
            //允许直接下载的网络状态集合（下载应用时直接下载的网络状态）
            .supportMultiProcess(false) //是否支持多进程
            .build()
    }
}
