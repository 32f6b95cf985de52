/*
 * Gates five actions of WallpaperVideoDetailActivity on the WRITE_EXTERNAL_STORAGE permission,
 * using PermissionsDispatcher helpers. Each WithPermissionCheck extension runs its action at once
 * when the permission is held; otherwise it requests the permission under its own request code.
 * The activity must pass its permission results to onRequestPermissionsResult here. That function
 * maps the code back to the action when the permission is granted, or to onPermissionNeverAskAgain
 * or onPermissionDenied when it is refused. Only openWallpaper takes an argument, so only it is
 * parked in PENDING_OPENWALLPAPER, a file-level slot that is cleared after its result.
 */
@file:JvmName("WallpaperVideoDetailActivityPermissionsDispatcher")

package com.lanrotro.wallpapermodule.core.videoDetail

import androidx.core.app.ActivityCompat
import java.lang.ref.WeakReference
import permissions.dispatcher.GrantableRequest
import permissions.dispatcher.PermissionUtils

/**
 * File-level, so it holds at most one pending openWallpaper request across all activities. A
 * second request made before the result arrives overwrites the first.
 */
private var PENDING_OPENWALLPAPER: GrantableRequest? = null

/**
 * Codes 4 to 8 must stay distinct, because onRequestPermissionsResult tells the actions apart only
 * by this code.
 */
private const val REQUEST_DOWNLOAD = 4

private val PERMISSION_DOWNLOAD = arrayOf("android.permission.WRITE_EXTERNAL_STORAGE")

fun WallpaperVideoDetailActivity.downloadWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_DOWNLOAD)) {
        // The permission is already held, so the action runs at once and no request or result
        // round trip happens.
        this.download()
    } else {
        // download takes no arguments, so nothing is stored; on grant, the result handler simply
        // calls download again.
        ActivityCompat.requestPermissions(this, PERMISSION_DOWNLOAD, REQUEST_DOWNLOAD)
    }
}

private const val REQUEST_DOWNLOADSETDYNAMIC = 5

private val PERMISSION_DOWNLOADSETDYNAMIC = arrayOf("android.permission.WRITE_EXTERNAL_STORAGE")

fun WallpaperVideoDetailActivity.downloadSetDynamicWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_DOWNLOADSETDYNAMIC)) {
        this.downloadSetDynamic()
    } else {
        ActivityCompat.requestPermissions(
            this,
            PERMISSION_DOWNLOADSETDYNAMIC,
            REQUEST_DOWNLOADSETDYNAMIC
        )
    }
}

private const val REQUEST_OPENWALLPAPER = 6

private val PERMISSION_OPENWALLPAPER = arrayOf("android.permission.WRITE_EXTERNAL_STORAGE")

fun WallpaperVideoDetailActivity.openWallpaperWithPermissionCheck(type: Int) {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_OPENWALLPAPER)) {
        this.openWallpaper(type)
    } else {
        // The type must survive until the result arrives, so it is captured in a request object
        // before asking.
        PENDING_OPENWALLPAPER =
            WallpaperVideoDetailActivityOpenWallpaperPermissionRequest(this, type)

        ActivityCompat.requestPermissions(
            this,
            PERMISSION_OPENWALLPAPER,
            REQUEST_OPENWALLPAPER
        )
    }
}

private const val REQUEST_SHAREQQ = 7

private val PERMISSION_SHAREQQ = arrayOf("android.permission.WRITE_EXTERNAL_STORAGE")

fun WallpaperVideoDetailActivity.shareQqWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_SHAREQQ)) {
        this.shareQq()
    } else {

        ActivityCompat.requestPermissions(this, PERMISSION_SHAREQQ, REQUEST_SHAREQQ)
    }
}

private const val REQUEST_SHAREWECHAT = 8

private val PERMISSION_SHAREWECHAT = arrayOf("android.permission.WRITE_EXTERNAL_STORAGE")

fun WallpaperVideoDetailActivity.shareWechatWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_SHAREWECHAT)) {
        this.shareWechat()
    } else {

        ActivityCompat.requestPermissions(this, PERMISSION_SHAREWECHAT, REQUEST_SHAREWECHAT)
    }
}

/**
 * Only grantResults is checked, not the permission names. A request code not matched below is
 * ignored.
 */
fun WallpaperVideoDetailActivity.onRequestPermissionsResult(
    requestCode: Int,
    grantResults: IntArray
) {
    when (requestCode) {
        REQUEST_DOWNLOAD -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                this.download()
            } else {

                // After a refusal, if no rationale should be shown, the refusal is treated as
                // never ask again; otherwise it is an ordinary denial.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(
                        this, *PERMISSION_DOWNLOAD
                    )
                ) {
                    this.onPermissionNeverAskAgain()
                } else {
                    this.onPermissionDenied()
                }
            }
        }
        REQUEST_DOWNLOADSETDYNAMIC -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                this.downloadSetDynamic()
            } else {

                if (!PermissionUtils.shouldShowRequestPermissionRationale(
                        this, *PERMISSION_DOWNLOADSETDYNAMIC
                    )
                ) {
                    this.onPermissionNeverAskAgain()
                } else {
                    this.onPermissionDenied()
                }
            }
        }
        REQUEST_OPENWALLPAPER -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                // grant looks up the activity through its weak reference, so openWallpaper is
                // skipped if that activity has been collected.
                if (PENDING_OPENWALLPAPER != null) {
                    PENDING_OPENWALLPAPER!!.grant()
                }
            } else {

                if (!PermissionUtils.shouldShowRequestPermissionRationale(
                        this, *PERMISSION_OPENWALLPAPER
                    )
                ) {
                    this.onPermissionNeverAskAgain()
                } else {
                    this.onPermissionDenied()
                }
            }
            // Cleared after every result, granted or not, so an old request is never granted by a
            // later result.
            PENDING_OPENWALLPAPER = null
        }
        // The two share branches follow the download pattern: on grant they re-run the no-argument
        // action directly.
        REQUEST_SHAREQQ -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                this.shareQq()
            } else {

                if (!PermissionUtils.shouldShowRequestPermissionRationale(
                        this, *PERMISSION_SHAREQQ
                    )
                ) {
                    this.onPermissionNeverAskAgain()
                } else {
                    this.onPermissionDenied()
                }
            }
        }
        REQUEST_SHAREWECHAT -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                this.shareWechat()
            } else {

                if (!PermissionUtils.shouldShowRequestPermissionRationale(
                        this, *PERMISSION_SHAREWECHAT
                    )
                ) {
                    this.onPermissionNeverAskAgain()
                } else {
                    this.onPermissionDenied()
                }
            }
        }
    }
}

/**
 * Carries type across the permission round trip. The activity is held weakly so that the pending
 * request does not keep it alive.
 */
private class WallpaperVideoDetailActivityOpenWallpaperPermissionRequest(target: WallpaperVideoDetailActivity, private val type: Int) : GrantableRequest {

    private val weakTarget: WeakReference<WallpaperVideoDetailActivity> = WeakReference(target)

    override fun proceed() {
        // proceed asks again with the same code, so its result returns through the
        // REQUEST_OPENWALLPAPER branch and is cleared there.
        val target = weakTarget.get() ?: return
        ActivityCompat.requestPermissions(target, PERMISSION_OPENWALLPAPER, REQUEST_OPENWALLPAPER)
    }

    override fun cancel() {
        val target = weakTarget.get() ?: return
        target.onPermissionDenied()
    }

    override fun grant() {
        val target = weakTarget.get() ?: return
        target.openWallpaper(type)
    }
}
