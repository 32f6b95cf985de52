/*
 * Shares the app logo image to QQ through the Umeng ShareAction, from one lazily created instance.
 */
package com.lanrotro.umeng.share

import android.app.Activity
import android.content.Context
import com.lanrotro.umeng.R
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage

/**
 * 友盟分享插件
 */
class UmSharePlug {

    companion object {
        private var instance: UmSharePlug? = null

        @JvmStatic
        fun getInstance(): UmSharePlug {
            // The lock is taken only while instance is still null, and the second check inside it
            // stops a second instance from being created.
            return instance ?: synchronized(UmSharePlug::class.java) {
                instance ?: UmSharePlug().also { instance = it }
            }
        }
    }

    /**
     * 分享到QQ（取得存储权限后调用），context 须为 Activity
     */
    fun shareQQ(context: Context) {
        // context must be an Activity, or this cast throws ClassCastException.
        ShareAction(context as Activity)
            .withMedia(UMImage(context, R.mipmap.ic_logo))
            .setCallback(UmShareListener2(context))
            .setPlatform(SHARE_MEDIA.QQ)
            .share()
    }
}
