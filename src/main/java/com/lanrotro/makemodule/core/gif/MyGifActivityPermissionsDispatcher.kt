/*
 * Gates four MyGifActivity actions (delete, download, QQ share and WeChat share) behind the
 * WRITE_EXTERNAL_STORAGE permission. Each WithPermissionCheck extension either runs its action at
 * once or asks the system for the permission under its own request code.
 * onRequestPermissionsResult maps a returned code back to its action. It runs the action if the
 * permission was granted and otherwise calls onPermissionNeverAskAgain or onPermissionDenied. The
 * private arrays and codes are shared by both halves, so a request and its result must use the
 * same pair.
 */
@file:JvmName("MyGifActivityPermissionsDispatcher")

package com.lanrotro.makemodule.core.gif

import android.Manifest

import androidx.core.app.ActivityCompat

import permissions.dispatcher.PermissionUtils

private val PERMISSION_DELETE: Array<String> = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)

/**
 * Request codes 17 to 20 must stay distinct, because the result handler tells the four actions
 * apart only by this number.
 */
private const val REQUEST_DELETE = 17

fun MyGifActivity.deleteWithPermissionCheck() {
    // The array is spread as varargs, and the action runs directly, with no dialog, only when
    // every listed permission is already held.
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_DELETE)) {
        delete()
    } else {
        ActivityCompat.requestPermissions(this, PERMISSION_DELETE, REQUEST_DELETE)
    }

}

private val PERMISSION_DOWNLOAD: Array<String> = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)

private const val REQUEST_DOWNLOAD = 18

fun MyGifActivity.downloadWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_DOWNLOAD)) {
        download()
    } else {
        ActivityCompat.requestPermissions(this, PERMISSION_DOWNLOAD, REQUEST_DOWNLOAD)
    }

}

private val PERMISSION_SHAREQQ: Array<String> = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)

private const val REQUEST_SHAREQQ = 19

fun MyGifActivity.shareQQWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_SHAREQQ)) {
        shareQQ()
    } else {
        ActivityCompat.requestPermissions(this, PERMISSION_SHAREQQ, REQUEST_SHAREQQ)
    }

}

private val PERMISSION_SHAREWECHAT: Array<String> = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)

private const val REQUEST_SHAREWECHAT = 20

fun MyGifActivity.shareWechatWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_SHAREWECHAT)) {
        shareWechat()
    } else {
        ActivityCompat.requestPermissions(this, PERMISSION_SHAREWECHAT, REQUEST_SHAREWECHAT)
    }

}

/**
 * A requestCode other than the four known ones matches no branch and is ignored.
 */
fun MyGifActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_DELETE ->  {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                delete()
            } else {
                // After a denial, a false rationale flag is taken to mean the user chose never to
                // be asked again, while a true flag is a plain denial that can be asked again
                // later.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_DELETE)) {
                    onPermissionNeverAskAgain()
                } else {
                    onPermissionDenied()
                }
            }
        }
        REQUEST_DOWNLOAD ->  {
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
        REQUEST_SHAREQQ ->  {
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
        REQUEST_SHAREWECHAT ->  {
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
