/*
 * Gates four Video2GifActivity actions (delete, download, QQ share, WeChat share) behind the
 * WRITE_EXTERNAL_STORAGE runtime permission. Each check function runs its action at once when the
 * permission is already held, and otherwise asks the system with its own request code. The
 * activity must pass its permission result into the two-argument onRequestPermissionsResult here,
 * which maps the code back to the action. On refusal, the rationale check picks
 * onPermissionNeverAskAgain or onPermissionDenied. JvmName gives Java callers a class of that name
 * holding these functions.
 */
@file:JvmName("Video2GifActivityPermissionsDispatcher")

package com.lanrotro.makemodule.core.gif.video2gif

import androidx.core.app.ActivityCompat

import permissions.dispatcher.PermissionUtils

// 为运行时权限添加的常量
private val PERMISSION_DELETE = arrayOf("android.permission.WRITE_EXTERNAL_STORAGE")
/**
 * All four arrays list the same permission but stay separate, so each request and its later
 * rationale check use their own array.
 */
private val PERMISSION_DOWNLOAD = arrayOf("android.permission.WRITE_EXTERNAL_STORAGE")
private val PERMISSION_SHAREQQ = arrayOf("android.permission.WRITE_EXTERNAL_STORAGE")
private val PERMISSION_SHAREWECHAT = arrayOf("android.permission.WRITE_EXTERNAL_STORAGE")

// 为运行时权限添加的常量
private const val REQUEST_DELETE = 21

/**
 * Codes 21 to 24 must stay distinct, because the result handler tells the actions apart only by
 * this number.
 */
private const val REQUEST_DOWNLOAD = 22

private const val REQUEST_SHAREQQ = 23

private const val REQUEST_SHAREWECHAT = 24


/**
 * 自动生成的扩展函数
 */
fun Video2GifActivity.deleteWithPermissionCheck() {
    // True only when every permission in the array is already granted, so no system dialog is
    // shown and the action runs directly.
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_DELETE)) {
        delete()
    } else {
        ActivityCompat.requestPermissions(this, PERMISSION_DELETE, REQUEST_DELETE)
    }
}

fun Video2GifActivity.downloadWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_DOWNLOAD)) {
        download()
    } else {
        ActivityCompat.requestPermissions(this, PERMISSION_DOWNLOAD, REQUEST_DOWNLOAD)
    }
}

fun Video2GifActivity.shareQQWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_SHAREQQ)) {
        shareQQ()
    } else {
        ActivityCompat.requestPermissions(this, PERMISSION_SHAREQQ, REQUEST_SHAREQQ)
    }
}

fun Video2GifActivity.shareWechatWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_SHAREWECHAT)) {
        shareWechat()
    } else {
        ActivityCompat.requestPermissions(this, PERMISSION_SHAREWECHAT, REQUEST_SHAREWECHAT)
    }
}


/**
 * 自动生成的扩展函数
 */
fun Video2GifActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    // Codes not issued by this file fall into the empty else branch, so results of other requests
    // are ignored here.
    when (requestCode) {
        REQUEST_DELETE -> {
            // An empty grantResults array, as when the request is cancelled, counts as refused,
            // and so does any single denied entry.
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                delete()
            } else {
                // After a refusal, a false rationale answer means the system will not ask again,
                // so the user must go to settings; a first plain denial returns true and leads to
                // onPermissionDenied.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_DELETE)) {
                    onPermissionNeverAskAgain()
                } else {
                    onPermissionDenied()
                }
            }
        }
        REQUEST_DOWNLOAD -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                download()
            } else {
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_DOWNLOAD)) {
                    onPermissionNeverAskAgain()
                } else {
                    onPermissionDenied()
                }
            }
        }
        REQUEST_SHAREQQ -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                shareQQ()
            } else {
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_SHAREQQ)) {
                    onPermissionNeverAskAgain()
                } else {
                    onPermissionDenied()
                }
            }
        }
        REQUEST_SHAREWECHAT -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                shareWechat()
            } else {
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_SHAREWECHAT)) {
                    onPermissionNeverAskAgain()
                } else {
                    onPermissionDenied()
                }
            }
        }
        else -> {
        }
    }
}
