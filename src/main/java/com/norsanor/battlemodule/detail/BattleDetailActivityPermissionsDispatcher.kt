/*
 * Gates three BattleDetailActivity actions (download, shareQq, shareWechat) behind the
 * external-storage write permission. Each WithPermissionCheck extension runs its action at once
 * when the permission is already held, and otherwise asks the system under its own request code.
 * The activity has to forward its permission result to onRequestPermissionsResult. That function
 * maps the code back to the action, runs the action when the grant succeeded, and otherwise calls
 * onPermissionNeverAskAgain or onPermissionDenied.
 */
package com.norsanor.battlemodule.detail

import androidx.core.app.ActivityCompat

import permissions.dispatcher.PermissionUtils

/**
 * The three request codes must stay distinct, because the result handler uses the code alone to
 * tell which action asked.
 */
private const val REQUEST_DOWNLOAD = 0

private const val REQUEST_SHAREQQ = 1

private const val REQUEST_SHAREWECHAT = 2

/**
 * Each action has its own array even though all three hold the same single permission, so one
 * action's list can change without touching the others.
 */
private val PERMISSION_DOWNLOAD = arrayOf("android.permission.WRITE_EXTERNAL_STORAGE")

private val PERMISSION_SHAREQQ = arrayOf("android.permission.WRITE_EXTERNAL_STORAGE")

private val PERMISSION_SHAREWECHAT = arrayOf("android.permission.WRITE_EXTERNAL_STORAGE")

internal fun BattleDetailActivity.downloadWithPermissionCheck() {
    // The spread operator passes the array as varargs, and the action runs synchronously only in
    // this branch.
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_DOWNLOAD)) {
        download()
    } else {
        // The request is asynchronous, so download does not run here; it runs later from
        // onRequestPermissionsResult if the user grants.
        ActivityCompat.requestPermissions(this, PERMISSION_DOWNLOAD, REQUEST_DOWNLOAD)
    }
}

internal fun BattleDetailActivity.shareQqWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_SHAREQQ)) {
        shareQq()
    } else {
        ActivityCompat.requestPermissions(this, PERMISSION_SHAREQQ, REQUEST_SHAREQQ)
    }
}

internal fun BattleDetailActivity.shareWechatWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_SHAREWECHAT)) {
        shareWechat()
    } else {
        ActivityCompat.requestPermissions(this, PERMISSION_SHAREWECHAT, REQUEST_SHAREWECHAT)
    }
}

/**
 * Any request code other than the three above matches no branch and is ignored.
 */
internal fun BattleDetailActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_DOWNLOAD -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                download()
            } else {
                // After a denial, the system reporting that no rationale is needed means the user
                // chose not to be asked again, so that path is taken; otherwise it is a plain
                // denial.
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
