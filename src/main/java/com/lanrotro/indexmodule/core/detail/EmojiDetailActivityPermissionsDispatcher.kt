/*
 * Wraps four storage-dependent actions of EmojiDetailActivity in a permission check. Each
 * ...WithPermissionCheck function runs its action at once when WRITE_EXTERNAL_STORAGE is already
 * held, and otherwise requests the permission under its own request code. The activity must
 * forward its permission result to onRequestPermissionsResult. That function uses the code to pick
 * the action to run, or calls onPermissionNeverAskAgain or onPermissionDenied. Only group download
 * keeps state between the request and the result: a pending request carrying its bean, held in a
 * file-level variable.
 */
@file:JvmName("EmojiDetailActivityPermissionsDispatcher")

package com.lanrotro.indexmodule.core.detail

import android.Manifest
import androidx.core.app.ActivityCompat
import com.norsanor.commonmodule.bean.EmojiDetailBean
import permissions.dispatcher.GrantableRequest
import permissions.dispatcher.PermissionUtils

private const val REQUEST_DOWNLOADGROUP = 4

/**
 * This value is shared by every activity instance. It is set just before the group-download prompt
 * and cleared after its result, so a second request made before the first result replaces the
 * first.
 */
private var PENDING_DOWNLOADGROUP: GrantableRequest? = null

private val PERMISSION_DOWNLOAD = arrayOf(
    Manifest.permission.WRITE_EXTERNAL_STORAGE
)

private const val REQUEST_DOWNLOAD = 3

/**
 * Internal rather than private because EmojiDetailActivityDownloadGroupPermissionRequest.proceed
 * requests the same array.
 */
internal val PERMISSION_DOWNLOADGROUP = arrayOf(
    Manifest.permission.WRITE_EXTERNAL_STORAGE
)

private val PERMISSION_SHAREQQ = arrayOf(
    Manifest.permission.WRITE_EXTERNAL_STORAGE
)

private const val REQUEST_SHAREQQ = 5

private val PERMISSION_SHAREWECHAT = arrayOf(
    Manifest.permission.WRITE_EXTERNAL_STORAGE
)

private const val REQUEST_SHAREWECHAT = 6

fun EmojiDetailActivity.downloadGroupWithPermissionCheck(
    mEmojiDetailBean: EmojiDetailBean
) {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_DOWNLOADGROUP)) {
        downloadGroup(mEmojiDetailBean)
    } else {
        PENDING_DOWNLOADGROUP = EmojiDetailActivityDownloadGroupPermissionRequest(
            this,
            mEmojiDetailBean
        )
        ActivityCompat.requestPermissions(this, PERMISSION_DOWNLOADGROUP, REQUEST_DOWNLOADGROUP)
    }
}

fun EmojiDetailActivity.downloadWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_DOWNLOAD)) {
        download()
    } else {
        ActivityCompat.requestPermissions(this, PERMISSION_DOWNLOAD, REQUEST_DOWNLOAD)
    }
}

fun EmojiDetailActivity.shareQqWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_SHAREQQ)) {
        shareQq()
    } else {
        ActivityCompat.requestPermissions(this, PERMISSION_SHAREQQ, REQUEST_SHAREQQ)
    }
}

fun EmojiDetailActivity.shareWechatWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_SHAREWECHAT)) {
        shareWechat()
    } else {
        ActivityCompat.requestPermissions(this, PERMISSION_SHAREWECHAT, REQUEST_SHAREWECHAT)
    }
}

/**
 * A refusal is split by rationale. If the system no longer offers a rationale after the refusal,
 * the user chose not to be asked again, so the never-ask path runs instead of the plain denial.
 * Request codes not listed here are ignored.
 */
fun EmojiDetailActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_DOWNLOAD -> if (PermissionUtils.verifyPermissions(*grantResults)) {
            download()
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_DOWNLOAD)) {
            onPermissionNeverAskAgain()
        } else {
            onPermissionDenied()
        }
        REQUEST_DOWNLOADGROUP -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                // The bean lives only in the pending request, so a grant that arrives with no
                // pending request does nothing.
                if (PENDING_DOWNLOADGROUP != null) {
                    PENDING_DOWNLOADGROUP!!.grant()
                }
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_DOWNLOADGROUP)) {
                onPermissionNeverAskAgain()
            } else {
                onPermissionDenied()
            }
            // Cleared on every outcome, so a later result cannot replay an old bean.
            PENDING_DOWNLOADGROUP = null
        }
        REQUEST_SHAREQQ -> if (PermissionUtils.verifyPermissions(*grantResults)) {
            shareQq()
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_SHAREQQ)) {
            onPermissionNeverAskAgain()
        } else {
            onPermissionDenied()
        }
        REQUEST_SHAREWECHAT -> if (PermissionUtils.verifyPermissions(*grantResults)) {
            shareWechat()
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_SHAREWECHAT)) {
            onPermissionNeverAskAgain()
        } else {
            onPermissionDenied()
        }
    }
}
