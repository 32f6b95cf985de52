/*
 * Gates MakeGifActivity's download, QQ share and WeChat share behind the storage write permission.
 * Each ...WithPermissionCheck extension runs its action straight away when the permission is held,
 * and otherwise requests it under its own code. The activity must forward permission results to
 * onRequestPermissionsResult. On a full grant that function runs the action for the code, and
 * otherwise it calls onPermissionNeverAskAgain or onPermissionDenied. None of these actions take
 * arguments, so nothing is stored between the request and the answer.
 */
@file:JvmName("MakeGifActivityPermissionsDispatcher")

package com.lanrotro.makemodule.core.gif

import android.Manifest

import androidx.core.app.ActivityCompat

import permissions.dispatcher.PermissionUtils

private val PERMISSION_DOWNLOAD = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)

private const val REQUEST_DOWNLOAD = 12

fun MakeGifActivity.downloadWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_DOWNLOAD)) {
        download()
    } else {
        ActivityCompat.requestPermissions(this, PERMISSION_DOWNLOAD, REQUEST_DOWNLOAD)
    }
}

/**
 * This asks for the same permission as download, but its own request code keeps the result tied to
 * the QQ share.
 */
private val PERMISSION_SHAREQQ = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)

private const val REQUEST_SHAREQQ = 13

fun MakeGifActivity.shareQQWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_SHAREQQ)) {
        shareQQ()
    } else {
        ActivityCompat.requestPermissions(this, PERMISSION_SHAREQQ, REQUEST_SHAREQQ)
    }
}

private val PERMISSION_SHAREWECHAT = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)

private const val REQUEST_SHAREWECHAT = 14

fun MakeGifActivity.shareWechatWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_SHAREWECHAT)) {
        shareWechat()
    } else {
        ActivityCompat.requestPermissions(this, PERMISSION_SHAREWECHAT, REQUEST_SHAREWECHAT)
    }
}

fun MakeGifActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    // A request code not listed here is ignored.
    when (requestCode) {
        REQUEST_DOWNLOAD -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                download()
            } else {
                // A false rationale flag after a refusal is treated as a permanent refusal, and
                // all three actions share these two denial callbacks.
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
    }
}
