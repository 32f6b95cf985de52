/*
 * Turns share-failure callbacks into toast messages and retries a QQ share after storage
 * permission is granted. Only onError does anything; the start, result and cancel callbacks are
 * empty. onError first shows a generic failure for an empty message. It then checks the message
 * text for a not-installed marker on QQ or WeChat platforms, then for a QQ image-storage failure,
 * and otherwise shows the raw message. The storage case asks for READ_EXTERNAL_STORAGE and, once
 * granted, calls UmSharePlug's shareQQ with the same context.
 */
package com.lanrotro.umeng.share

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.widget.Toast
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.yanzhenjie.permission.AndPermission

/**
 * 分享回调。
 */
class UmShareListener2(val mContext: Context) : UMShareListener {
    /**
     * Both markers are matched with contains, so any text around them in the throwable message is
     * ignored.
     */
    private val SHARE_ERROR_NO_INSTALL_APP = "2008 错误信息：没有安装应用" //没有安装应用
    private val SHARE_ERROR_NO_STORAGE_PERMISSION = "[SQ10004]QQ图片存储失败"   //QQ图片存储失败

    override fun onStart(platform: SHARE_MEDIA?) {

    }

    override fun onResult(platform: SHARE_MEDIA?) {
    }

    override fun onError(platform: SHARE_MEDIA?, t: Throwable) {
        if (TextUtils.isEmpty(t.message)) {
            Toast.makeText(mContext, "分享失败", Toast.LENGTH_SHORT).show()
        } else {
            val errMsg = t.message
            errMsg?.let {
                if (errMsg.contains(SHARE_ERROR_NO_INSTALL_APP)) {
                    // The platform is forced non-null here and compared by enum name. A
                    // not-installed error on another platform falls through to the checks below
                    // and ends in the generic toast with the message appended.
                    if (TextUtils.equals(platform!!.name, SHARE_MEDIA.QQ.name) || TextUtils.equals(platform.name, SHARE_MEDIA.QZONE.name)) {
                        Toast.makeText(mContext, "没有安装QQ，分享失败", Toast.LENGTH_SHORT).show()
                        return
                    }
                }

                if (errMsg.contains(SHARE_ERROR_NO_INSTALL_APP)) {
                    if (TextUtils.equals(platform!!.name, SHARE_MEDIA.WEIXIN.name) || TextUtils.equals(platform.name, SHARE_MEDIA.WEIXIN_CIRCLE.name)) {
                        Toast.makeText(mContext, "没有安装微信，分享失败", Toast.LENGTH_SHORT).show()
                        return
                    }
                }

                // Only reached when no platform-specific toast returned early.
                if (errMsg.contains(SHARE_ERROR_NO_STORAGE_PERMISSION)) {
                    //请求权限
                    requestPermissionByShareQQ()
                } else {
                    Toast.makeText(mContext, "分享失败$errMsg", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    override fun onCancel(platform: SHARE_MEDIA?) {
    }

    /**
     * 通过请求权限 分享给qq（qq需要存储权限）
     */
    private fun requestPermissionByShareQQ() {
        // Requires mContext to be an Activity, otherwise this cast throws ClassCastException.
        AndPermission.with(mContext as Activity)
            .runtime()
            .permission("android.permission.READ_EXTERNAL_STORAGE")
            .onGranted {
                UmSharePlug.getInstance().shareQQ(mContext)
            }.onDenied {
                Toast.makeText(mContext, "QQ分享需要存储权限", Toast.LENGTH_SHORT).show()
            }.start()
    }


}
