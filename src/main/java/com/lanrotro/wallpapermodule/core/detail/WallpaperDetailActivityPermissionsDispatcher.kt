/*
 * Wraps four actions of WallpaperDetailActivity in a check for the write-storage permission. Each
 * wrapper runs its action at once if the permission is held. Otherwise it asks for it under its
 * own request code. The activity must pass its permission results to onRequestPermissionsResult,
 * which chooses by request code. A grant runs the action, and a refusal is reported as either
 * denied or never-ask-again. Only opening a wallpaper takes an argument, so that case alone keeps
 * a pending request object until its result arrives.
 */
@file:JvmName("WallpaperDetailActivityPermissionsDispatcher")

package com.lanrotro.wallpapermodule.core.detail

import android.Manifest

import androidx.core.app.ActivityCompat

import permissions.dispatcher.GrantableRequest
import permissions.dispatcher.PermissionUtils

/**
 * 权限相关
 */

private const val REQUEST_DOWNLOAD = 0

private val PERMISSION_DOWNLOAD =
    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)

fun WallpaperDetailActivity.downloadWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_DOWNLOAD)) {
        download()
    } else {
        ActivityCompat.requestPermissions(
            this, PERMISSION_DOWNLOAD, REQUEST_DOWNLOAD
        )
    }
}

internal const val REQUEST_OPENWALLPAPER = 1

internal val PERMISSION_OPENWALLPAPER =
    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)

/**
 * One file-level slot shared by every activity instance. A second check made before the first
 * result arrives replaces the first pending request.
 */
private var PENDING_OPENWALLPAPER: GrantableRequest? = null

fun WallpaperDetailActivity.openWallpaperWithPermissionCheck(
    type: Int
) {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_OPENWALLPAPER)) {
        openWallpaper(type)
    } else {
        // The type cannot travel through requestPermissions, so it is saved here for grant() to
        // use later.
        PENDING_OPENWALLPAPER = WallpaperDetailActivityOpenWallpaperPermissionRequest(this, type)
        ActivityCompat.requestPermissions(
            this, PERMISSION_OPENWALLPAPER, REQUEST_OPENWALLPAPER
        )
    }
}

private const val REQUEST_SHAREQQ = 2

private val PERMISSION_SHAREQQ =
    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)

fun WallpaperDetailActivity.shareQqWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_SHAREQQ)) {
        shareQq()
    } else {
        ActivityCompat.requestPermissions(
            this, PERMISSION_SHAREQQ, REQUEST_SHAREQQ
        )
    }
}

private const val REQUEST_SHAREWECHAT = 3

private val PERMISSION_SHAREWECHAT =
    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)

fun WallpaperDetailActivity.shareWechatWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_SHAREWECHAT)) {
        shareWechat()
    } else {
        ActivityCompat.requestPermissions(
            this, PERMISSION_SHAREWECHAT, REQUEST_SHAREWECHAT
        )
    }
}

/**
 * Request codes other than 0 to 3 fall through the when and are ignored.
 */
fun WallpaperDetailActivity.onRequestPermissionsResult(
    requestCode: Int,
    grantResults: IntArray
) {
    when (requestCode) {
        REQUEST_DOWNLOAD -> {
            // Only a full grant runs download again; otherwise the code checks whether a rationale
            // should be shown.
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                download()
            } else {
                // After a refusal, a false rationale flag means the system will not show the
                // prompt again, so the user is sent to the never-ask-again handler.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(
                        this,
                        *PERMISSION_DOWNLOAD
                    )
                ) {
                    onPermissionNeverAskAgain()
                } else {
                    onPermissionDenied()
                }
            }
        }
        REQUEST_OPENWALLPAPER -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                // If the pending request is null, for example because the process was recreated, a
                // grant runs nothing.
                PENDING_OPENWALLPAPER?.grant()
            } else {
                if (!PermissionUtils.shouldShowRequestPermissionRationale(
                        this,
                        *PERMISSION_OPENWALLPAPER
                    )
                ) {
                    onPermissionNeverAskAgain()
                } else {
                    onPermissionDenied()
                }
            }
            // Cleared after both a grant and a refusal, so a stale type cannot be reused by a
            // later result.
            PENDING_OPENWALLPAPER = null
        }
        REQUEST_SHAREQQ -> {
            // Same grant-or-refusal handling as download, with no saved state.
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                shareQq()
            } else {
                if (!PermissionUtils.shouldShowRequestPermissionRationale(
                        this,
                        *PERMISSION_SHAREQQ
                    )
                ) {
                    onPermissionNeverAskAgain()
                } else {
                    onPermissionDenied()
                }
            }
        }
        REQUEST_SHAREWECHAT -> {
            // Same pattern for WeChat sharing; its request code 3 keeps its result apart from the
            // other three actions.
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                shareWechat()
            } else {
                if (!PermissionUtils.shouldShowRequestPermissionRationale(
                        this,
                        *PERMISSION_SHAREWECHAT
                    )
                ) {
                    onPermissionNeverAskAgain()
                } else {
                    onPermissionDenied()
                }
            }
        }
    }
}
