/*
 * Wraps the Umeng social SDK for third-party login. login turns a LoginPlatform into a
 * SHARE_MEDIA, asks UMShareAPI for the user's platform info, and reports the outcome to a
 * ThreePlatformAuthListener as complete, cancel or error. The host activity must forward
 * onActivityResult so that the SDK receives the authorization result. deleteWechatOauth removes
 * the WeChat authorization.
 */
package com.lanrotro.umeng.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * 友盟第三方登录（授权并取得用户信息）
 */
class UmThreePlatformAuthManager(private val context: Context) {

    /**
     * 是否安装了微信
     */
    val isWechatInstall: Boolean
        get() = WXAPIFactory.createWXAPI(context, null).isWXAppInstalled

    /**
     * 登录，context 须为 Activity
     */
    fun login(platform: LoginPlatform, listener: ThreePlatformAuthListener) {
        // when is used as an expression here, so adding a LoginPlatform constant fails to compile
        // until it gets a branch.
        val media = when (platform) {
            LoginPlatform.Wechat -> SHARE_MEDIA.WEIXIN
        }
        // The cast throws ClassCastException if the manager was built with a non-Activity context.
        UMShareAPI.get(context).getPlatformInfo(context as Activity, media, object : UMAuthListener {
            override fun onStart(platform: SHARE_MEDIA?) {
            }

            override fun onComplete(platform: SHARE_MEDIA?, action: Int, data: Map<String, String>?) {
                // A null data map counts as a failure and goes to onAuthError.
                if (data == null) {
                    listener.onAuthError()
                    return
                }
                // Missing keys become empty strings, so id, name and iconUrl are never null. The
                // "uid" entry fills id.
                listener.onAuthComplete(
                    ThreePlatformUserInfoEntity(data["uid"] ?: "", data["name"] ?: "", data["iconurl"] ?: "")
                )
            }

            override fun onError(platform: SHARE_MEDIA?, action: Int, t: Throwable?) {
                listener.onAuthError()
            }

            override fun onCancel(platform: SHARE_MEDIA?, action: Int) {
                listener.onAuthCancel()
            }
        })
    }

    /**
     * activity.onActivityResult 中调用，把授权结果交给SDK
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        UMShareAPI.get(context).onActivityResult(requestCode, resultCode, data)
    }

    /**
     * 删除微信授权
     */
    fun deleteWechatOauth(activity: Activity, listener: UMAuthListener?) {
        // Uses the activity argument rather than the stored context, so it does not depend on how
        // the manager was built.
        UMShareAPI.get(activity).deleteOauth(activity, SHARE_MEDIA.WEIXIN, listener)
    }
}
