/*
 * Wraps the Umeng share SDK's ShareAction to send emoji, images and videos to WeChat or QQ from an
 * Activity, passing each SDK callback on to the caller's OnShareListener. Every share method
 * builds a media object, casts the given Context to Activity, attaches a UMShareListener and calls
 * share(). Failures go through handleError first, which shows a toast or asks for storage
 * permission, and only then reach the listener's onShareError. The host Activity forwards its
 * onActivityResult here and calls release from onDestroy, so the SDK instance for that context can
 * receive results and free its resources.
 */
package com.lanrotro.umeng

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.text.TextUtils
import android.widget.Toast

import com.lanrotro.umeng.share.OnShareListener
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMEmoji
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMVideo
import com.yanzhenjie.permission.AndPermission

import java.io.File

/**
 * A helper that use UMShare sdk to share something.
 */
object UmShareHelper {

    /**
     * Matched with contains against the SDK error message, together with the platform, to tell the
     * user which app is missing. The text must stay exactly as the SDK reports it, or the match
     * fails.
     */
    private val SHARE_ERROR_NO_INSTALL_APP =
        "2008 错误信息：没有安装应用"

    /**
     * When the error message contains this text, handleError starts a runtime storage-permission
     * request instead of showing a toast.
     */
    private val SHARE_ERROR_NO_STORAGE_PERMISSION =
        "[SQ10004]QQ图片存储失败"

    /**
     * Integer codes accepted by the url sharePic and by shareVideo. Any other value, including
     * null, falls through to QQ.
     */
    const val PLATFORM_WEI_XIN = 0
    const val PLATFORM_QQ = 1

    /**
     * share emoji via url
     */
    fun shareEmoji(
        context: Context,
        url: String,
        onShareListener: OnShareListener
    ) {
        // All three emoji overloads share to WeChat only, and use the bundled logo as the
        // thumbnail rather than the emoji itself.
        val umEmoji = UMEmoji(context, url)
        //设置缩略图
        umEmoji.setThumb(UMImage(context, R.mipmap.ic_logo))

        // A non-Activity Context, such as the application context, makes this cast throw
        // ClassCastException before anything is shared.
        ShareAction(context as Activity)
            .withMedia(umEmoji)
            .setCallback(object : UMShareListener {
                override fun onResult(share_media: SHARE_MEDIA?) {
                    onShareListener.onShareResult()
                }

                override fun onCancel(share_media: SHARE_MEDIA?) {
                    onShareListener.onShareCancel()
                }

                // handleError runs before the listener, so the toast or permission prompt is
                // started before the caller reacts to the failure.
                override fun onError(share_media: SHARE_MEDIA, throwable: Throwable) {
                    handleError(context, share_media, throwable)
                    onShareListener.onShareError()
                }

                override fun onStart(share_media: SHARE_MEDIA?) {
                    onShareListener.onShareStart()
                }
            })
            .setPlatform(SHARE_MEDIA.WEIXIN)
            .share()
    }

    /**
     * Same flow as the url overload. The nullable Bitmap is passed to UMEmoji unchecked.
     */
    fun shareEmoji(
        context: Context,
        bitmap: Bitmap?,
        onShareListener: OnShareListener
    ) {
        val umEmoji = UMEmoji(context, bitmap)
        //设置缩略图
        umEmoji.setThumb(UMImage(context, R.mipmap.ic_logo))

        ShareAction(context as Activity)
            .withMedia(umEmoji)
            .setCallback(object : UMShareListener {
                override fun onResult(share_media: SHARE_MEDIA?) {
                    onShareListener.onShareResult()
                }

                override fun onCancel(share_media: SHARE_MEDIA?) {
                    onShareListener.onShareCancel()
                }

                override fun onError(share_media: SHARE_MEDIA, throwable: Throwable) {
                    handleError(context, share_media, throwable)
                    onShareListener.onShareError()
                }

                override fun onStart(share_media: SHARE_MEDIA?) {
                    onShareListener.onShareStart()
                }
            })
            .setPlatform(SHARE_MEDIA.WEIXIN)
            .share()
    }

    /**
     * Same flow as the other emoji overloads, with the emoji read from a file.
     */
    fun shareEmoji(
        context: Context,
        file: File,
        onShareListener: OnShareListener
    ) {
        val umEmoji = UMEmoji(context, file)
        //设置缩略图
        umEmoji.setThumb(UMImage(context, R.mipmap.ic_logo))

        ShareAction(context as Activity)
            .withMedia(umEmoji)
            .setCallback(object : UMShareListener {
                override fun onResult(share_media: SHARE_MEDIA?) {
                    onShareListener.onShareResult()
                }

                override fun onCancel(share_media: SHARE_MEDIA?) {
                    onShareListener.onShareCancel()
                }

                override fun onError(share_media: SHARE_MEDIA, throwable: Throwable) {
                    handleError(context, share_media, throwable)
                    onShareListener.onShareError()
                }

                override fun onStart(share_media: SHARE_MEDIA?) {
                    onShareListener.onShareStart()
                }
            })
            .setPlatform(SHARE_MEDIA.WEIXIN)
            .share()
    }

    /**
     * share image by image url
     */
    fun sharePic(
        context: Context,
        url: String,
        platform: Int? = PLATFORM_QQ,
        onShareListener: OnShareListener? = null
    ) {
        // The URL goes straight to UMImage with the SDK's default compression. No download or
        // check happens here.
        val image = UMImage(
            context,
            url//url: 图片的url地址
        ) //压缩形式：默认

        // WeChat uses the image itself as its thumbnail
        if(platform == PLATFORM_WEI_XIN) {
            // Only on WeChat does the image serve as its own thumbnail. Shares to QQ carry no
            // thumbnail.
            image.setThumb(image)
        }

        //分享图片
        ShareAction(context as Activity)
            .withMedia(image)
            .setCallback(object : UMShareListener {
                override fun onResult(share_media: SHARE_MEDIA?) {
                    onShareListener?.onShareResult()
                }

                override fun onCancel(share_media: SHARE_MEDIA?) {
                    onShareListener?.onShareCancel()
                }

                override fun onError(share_media: SHARE_MEDIA, throwable: Throwable) {
                    handleError(context, share_media, throwable)
                    onShareListener?.onShareError()
                }

                override fun onStart(share_media: SHARE_MEDIA?) {
                    onShareListener?.onShareStart()
                }
            })
            .setPlatform(
                if(platform == PLATFORM_WEI_XIN){
                    SHARE_MEDIA.WEIXIN
                } else if(platform == PLATFORM_QQ){
                    SHARE_MEDIA.QQ
                } else {
                    SHARE_MEDIA.QQ
                }
            )
            .share()

    }

    /**
     * The thumb Bitmap is required and is wrapped as a UMImage. The title comes from name, and so
     * does the description.
     */
    fun shareVideo(
        context: Context,
        url: String,
        name:String,
        thumb: Bitmap,
        platform: Int? = PLATFORM_QQ,
        onShareListener: OnShareListener? = null){
        //设置视频缩略图
        val imageThumb = UMImage(context, thumb)

        //定义视频对象
        val video = UMVideo(url)                           //设置网络视频放网络url地址
        video.title = name          //视频的标题
        video.setThumb(imageThumb)                          //视频的缩略图
        // The description is the name followed by a fixed suffix, so a name of "Sea" gives
        // "Sea壁纸".
        video.description = "${name}壁纸"            //视频的描述

        //分享视频
        ShareAction(context as Activity)
            .withMedia(video)  //分享task
            .setCallback(object : UMShareListener {
                override fun onResult(share_media: SHARE_MEDIA?) {
                    onShareListener?.onShareResult()
                }

                override fun onCancel(share_media: SHARE_MEDIA?) {
                    onShareListener?.onShareCancel()
                }

                override fun onError(share_media: SHARE_MEDIA, throwable: Throwable) {
                    handleError(context, share_media, throwable)
                    onShareListener?.onShareError()
                }

                override fun onStart(share_media: SHARE_MEDIA?) {
                    onShareListener?.onShareStart()
                }
            })
            .setPlatform(
                if(platform == PLATFORM_WEI_XIN){
                    SHARE_MEDIA.WEIXIN
                } else if(platform == PLATFORM_QQ){
                    SHARE_MEDIA.QQ
                } else {
                    SHARE_MEDIA.QQ
                }
            )
            .share()
    }

    /**
     * share image by bitmap
     */
    fun sharePic(context: Context,
                 bitmap: Bitmap?,
                 onShareListener: OnShareListener) {

        // Unlike the url overload, this one always targets QQ, sets no thumbnail and needs a
        // non-null listener. The nullable bitmap is passed to UMImage unchecked.
        val image = UMImage(
            context, //Bitmap: 图片的bitmap类型
            bitmap
        ) //压缩形式：默认

        //分享图片
        ShareAction(context as Activity)
            .withMedia(image)//分享task
            .setCallback(object : UMShareListener {
                override fun onResult(share_media: SHARE_MEDIA?) {
                    onShareListener.onShareResult()
                }

                override fun onCancel(share_media: SHARE_MEDIA?) {
                    onShareListener.onShareCancel()
                }

                override fun onError(share_media: SHARE_MEDIA, throwable: Throwable) {
                    handleError(context, share_media, throwable)
                    onShareListener.onShareError()
                }

                override fun onStart(share_media: SHARE_MEDIA?) {
                    onShareListener.onShareStart()
                }
            })
            .setPlatform(SHARE_MEDIA.QQ)
            .share()

    }

    /**
     * share image by file
     */
    fun sharePic(context: Context,
                 file: File,
                 onShareListener: OnShareListener) {

        // File-based counterpart of the bitmap overload, with the same QQ-only target and no
        // thumbnail.
        val image = UMImage(
            context,
            file
        ) //压缩形式：默认

        //分享图片
        ShareAction(context as Activity)
            .withMedia(image)//分享task
            .setCallback(object : UMShareListener {
                override fun onResult(share_media: SHARE_MEDIA?) {
                    onShareListener.onShareResult()
                }

                override fun onCancel(share_media: SHARE_MEDIA?) {
                    onShareListener.onShareCancel()
                }

                override fun onError(share_media: SHARE_MEDIA, throwable: Throwable) {
                    handleError(context, share_media, throwable)
                    onShareListener.onShareError()
                }

                override fun onStart(share_media: SHARE_MEDIA?) {
                    onShareListener.onShareStart()
                }

            })
            .setPlatform(SHARE_MEDIA.QQ)
            .share()

    }

    /**
     * 处理分享过程的异常
     * 分享Error回调
     */
    fun handleError(
        context: Activity,
        share_media: SHARE_MEDIA,
        throwable: Throwable
    ) {
        // A null or empty message gives the generic failure toast. Otherwise the checks below run
        // in order: missing app on QQ or QZone, missing app on WeChat or Moments, storage failure,
        // and finally a generic toast with the raw message.
        if (TextUtils.isEmpty(throwable.message)) {
            Toast.makeText(
                context,
                "分享失败",
                Toast.LENGTH_SHORT
            ).show()
        } else {
            // contains returns Boolean?, so "== true" treats a null message as no match. Platforms
            // are compared by enum name. For example, a WEIXIN_CIRCLE error whose message contains
            // the not-installed text fails this QQ/QZone test and gets the WeChat toast below.
            if (throwable.message?.contains(SHARE_ERROR_NO_INSTALL_APP) == true
                && (TextUtils.equals(
                    share_media.name,
                    SHARE_MEDIA.QQ.name
                ) ||
                        TextUtils.equals(
                            share_media.name,
                            SHARE_MEDIA.QZONE.name
                        ))
            ) {
                Toast.makeText(
                    context,
                    "没有安装QQ，分享失败",
                    Toast.LENGTH_SHORT
                ).show()
            } else if (throwable.message?.contains(SHARE_ERROR_NO_INSTALL_APP) == true
                && (TextUtils.equals(
                    share_media.name,
                    SHARE_MEDIA.WEIXIN.name
                ) ||
                        TextUtils.equals(
                            share_media.name,
                            SHARE_MEDIA.WEIXIN_CIRCLE.name
                        ))
            ) {
                Toast.makeText(
                    context,
                    "没有安装微信，分享失败",
                    Toast.LENGTH_SHORT
                ).show()
            } else if (throwable.message?.contains(SHARE_ERROR_NO_STORAGE_PERMISSION) == true
            ) {
                // This branch shows no toast of its own. Feedback comes only from the permission
                // request, which toasts when the user denies it.
                requestPermissionByShareQQ(context)
            } else {
                // The raw SDK message is appended directly to the generic failure text, with no
                // separator.
                Toast.makeText(
                    context,
                    "分享失败" + throwable.message,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * 分享QQ需要读取存储的权限
     */
    private fun requestPermissionByShareQQ(context: Activity) {
        // The granted callback is empty, so a grant leads to no further action here. Only a denial
        // shows a toast.
        AndPermission.with(context)
            .runtime()
            .permission("android.permission.READ_EXTERNAL_STORAGE")
            .onGranted { }
            .onDenied {
                Toast.makeText(
                    context,
                    "分享需要存储权限",
                    Toast.LENGTH_SHORT
                ).show()
            }
            .start()
    }

    /**
     * activity.onActivityResult(requestCode, resultCode, data);
     * 接收SDK的分享回调
     *
     * @param data Intent
     */
    fun onActivityResult(
        context: Context,
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // Hands the activity result to the SDK instance obtained for this context. The host
        // Activity calls this from its own onActivityResult, as the doc comment above shows.
        UMShareAPI.get(context).onActivityResult(requestCode, resultCode, data)
    }

    /**
     * activity.onDestroy()
     */
    fun release(context: Context) {
        // Releases the SDK instance obtained for this context. The doc comment above places this
        // call in the host Activity's onDestroy.
        UMShareAPI.get(context).release()
    }
}
