/*
 * Gates the download, QQ-share and WeChat-share actions of BigDetailActivity behind the
 * external-storage write permission. Each *WithPermissionCheck call runs its action at once when
 * the permission is held. Otherwise it asks the system using its own request code. The activity
 * must pass the later result to onRequestPermissionsResult, which maps the code back to the action
 * or to a denial callback.
 */
@file:JvmName("BigDetailActivityPermissionsDispatcher")

package com.lanrotro.indexmodule.core.bigdetail

import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

/**
 * Request codes 0, 1 and 2 tell the three flows apart in onRequestPermissionsResult, so they must
 * stay distinct even though every flow asks for the same permission.
 */
private const val REQUEST_DOWNLOAD = 0

private val PERMISSION_DOWNLOAD = arrayOf("android.permission.WRITE_EXTERNAL_STORAGE")

private const val REQUEST_SHAREQQ = 1

private val PERMISSION_SHAREQQ = arrayOf("android.permission.WRITE_EXTERNAL_STORAGE")

private const val REQUEST_SHAREWECHAT = 2

private val PERMISSION_SHAREWECHAT = arrayOf("android.permission.WRITE_EXTERNAL_STORAGE")

fun BigDetailActivity.downloadWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_DOWNLOAD)) {
        download()
    } else {
        ActivityCompat.requestPermissions(this, PERMISSION_DOWNLOAD, REQUEST_DOWNLOAD)
    }
}

fun BigDetailActivity.shareQqWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_SHAREQQ)) {
        shareQq()
    } else {
        ActivityCompat.requestPermissions(this, PERMISSION_SHAREQQ, REQUEST_SHAREQQ)
    }
}

fun BigDetailActivity.shareWechatWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_SHAREWECHAT)) {
        shareWechat()
    } else {
        ActivityCompat.requestPermissions(this, PERMISSION_SHAREWECHAT, REQUEST_SHAREWECHAT)
    }
}

/**
 * Codes other than 0, 1 and 2 match no branch and do nothing. On denial, a false rationale flag
 * after the dialog is taken as "never ask again" and leads to onPermissionNeverAskAgain; otherwise
 * onPermissionDenied runs.
 */
fun BigDetailActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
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
                shareQq()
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
