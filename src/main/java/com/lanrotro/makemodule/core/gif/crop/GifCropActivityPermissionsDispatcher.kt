/*
 * Gates two GifCropActivity actions, download and showImageList, behind WRITE_EXTERNAL_STORAGE.
 * Each check function runs its action at once if the permission is already held; otherwise it
 * requests the permission with its own request code. The activity forwards the result to
 * onRequestPermissionsResult here. That function runs the action when every result is granted, and
 * otherwise reports never-ask-again or denial. showImageList needs its type argument to survive
 * until the result arrives, so it is parked in a pending request object, while download takes no
 * argument and is simply called again.
 */
@file:JvmName("GifCropActivityPermissionsDispatcher")

package com.lanrotro.makemodule.core.gif.crop

import android.Manifest
import androidx.core.app.ActivityCompat
import permissions.dispatcher.GrantableRequest
import permissions.dispatcher.PermissionUtils

private const val REQUEST_DOWNLOAD = 2
private val PERMISSION_DOWNLOAD =
    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
internal const val REQUEST_SHOWIMAGELIST = 3
internal val PERMISSION_SHOWIMAGELIST =
    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
/**
 * A single file-level slot, so a second showImageList request made before the first result arrives
 * overwrites the first.
 */
private var PENDING_SHOWIMAGELIST: GrantableRequest? = null

fun GifCropActivity.downloadWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(
            this,
            *PERMISSION_DOWNLOAD
        )
    ) {
        download()
    } else {
        ActivityCompat.requestPermissions(
            this,
            PERMISSION_DOWNLOAD,
            REQUEST_DOWNLOAD
        )
    }
}

fun GifCropActivity.showImageListWithPermissionCheck(type: Int) {
    if (PermissionUtils.hasSelfPermissions(
            this,
            *PERMISSION_SHOWIMAGELIST
        )
    ) {
        showImageList(type)
    } else {
        PENDING_SHOWIMAGELIST =
            GifCropActivityShowImageListPermissionRequest(this, type)
        ActivityCompat.requestPermissions(
            this,
            PERMISSION_SHOWIMAGELIST,
            REQUEST_SHOWIMAGELIST
        )
    }
}

fun GifCropActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_DOWNLOAD -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                download()
            } else {
                // After a denial, a false rationale flag means the system will no longer show the
                // dialog, so this goes to the never-ask-again path; true means a plain denial.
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
        REQUEST_SHOWIMAGELIST -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                PENDING_SHOWIMAGELIST?.grant()
            } else {
                if (!PermissionUtils.shouldShowRequestPermissionRationale(
                        this,
                        *PERMISSION_SHOWIMAGELIST
                    )
                ) {
                    onPermissionNeverAskAgain()
                } else {
                    onPermissionDenied()
                }
            }
            // Cleared after every result for this code, granted or not, so a stale request can
            // never be granted later.
            PENDING_SHOWIMAGELIST = null
        }
        else -> {
        }
    }
}
