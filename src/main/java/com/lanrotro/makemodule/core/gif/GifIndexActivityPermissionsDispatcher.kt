/*
 * Gates three GifIndexActivity actions behind runtime permission checks. Each
 * ...WithPermissionCheck extension runs its action at once when every listed permission is already
 * held. Otherwise it asks the system for the permissions under a request code that belongs to that
 * action. The activity must pass its permission results to onRequestPermissionsResult here, which
 * matches the code back to the action and either runs it or picks a denial callback. Only the
 * image-list action takes an argument, so its type is kept in PENDING_SHOWIMAGELIST between the
 * request and the result.
 */
@file:JvmName("GifIndexActivityPermissionsDispatcher")

package com.lanrotro.makemodule.core.gif

import android.Manifest

import androidx.core.app.ActivityCompat

import permissions.dispatcher.GrantableRequest
import permissions.dispatcher.PermissionUtils

private val PERMISSION_DOWNLOAD = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)

private const val REQUEST_DOWNLOAD = 4

fun GifIndexActivity.downloadWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_DOWNLOAD)) {
        download()
    } else {
        ActivityCompat.requestPermissions(this, PERMISSION_DOWNLOAD, REQUEST_DOWNLOAD)
    }
}

/**
 * The camera action needs all three permissions, and refusing any one of them sends the result
 * handler to the camera-specific denial callbacks.
 */
private val PERMISSION_OPENCAMERA = arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)

private const val REQUEST_OPENCAMERA = 5

fun GifIndexActivity.openCameraWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_OPENCAMERA)) {
        openCamera()
    } else {
        ActivityCompat.requestPermissions(this, PERMISSION_OPENCAMERA, REQUEST_OPENCAMERA)
    }
}

internal val PERMISSION_SHOWIMAGELIST = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)

private const val REQUEST_SHOWIMAGELIST = 6

fun GifIndexActivity.showImageListWithPermissionCheck(type: Int) {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_SHOWIMAGELIST)) {
        showImageList(type)
    } else {
        // The permission result carries no action arguments, so the type is stored here and read
        // back when the grant arrives.
        PENDING_SHOWIMAGELIST = GifIndexActivityShowImageListPermissionRequest(this, type)
        ActivityCompat.requestPermissions(this, PERMISSION_SHOWIMAGELIST, REQUEST_SHOWIMAGELIST)
    }
}

private var PENDING_SHOWIMAGELIST: GrantableRequest? = null

fun GifIndexActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    // A request code not listed here is ignored.
    when (requestCode) {
        REQUEST_DOWNLOAD -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                download()
            } else {
                // After a refusal, a false rationale flag is read as the user having chosen not to
                // be asked again.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_DOWNLOAD)) {
                    onPermissionNeverAskAgain()
                } else {
                    onPermissionDenied()
                }
            }
        }
        REQUEST_OPENCAMERA -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                openCamera()
            } else {
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_OPENCAMERA)) {
                    onOpenCameraPermissionNeverAskAgain()
                } else {
                    onOpenCameraPermissionDenied()
                }
            }
        }
        REQUEST_SHOWIMAGELIST -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                if (PENDING_SHOWIMAGELIST != null) PENDING_SHOWIMAGELIST!!.grant()
            } else {
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_SHOWIMAGELIST)) {
                    onPermissionNeverAskAgain()
                } else {
                    onPermissionDenied()
                }
            }
            // Cleared after both a grant and a refusal, so a later result cannot replay an old
            // type.
            PENDING_SHOWIMAGELIST = null
        }
    }
}
