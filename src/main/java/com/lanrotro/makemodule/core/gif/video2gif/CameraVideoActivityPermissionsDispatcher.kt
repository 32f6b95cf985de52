/*
 * Wraps save() in a runtime check for WRITE_EXTERNAL_STORAGE. If the permission is held, save runs
 * at once; otherwise it is requested with REQUEST_SAVE. The activity's result override routes back
 * here to run save or one of the denial handlers.
 */
@file:JvmName("CameraVideoActivityPermissionsDispatcher")

package com.lanrotro.makemodule.core.gif.video2gif

import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

private const val REQUEST_SAVE = 0

private val PERMISSION_SAVE = arrayOf("android.permission.WRITE_EXTERNAL_STORAGE")

fun CameraVideoActivity.saveWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_SAVE)) {
        save()
    } else {
        ActivityCompat.requestPermissions(this, PERMISSION_SAVE, REQUEST_SAVE)
    }
}

fun CameraVideoActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_SAVE -> if (PermissionUtils.verifyPermissions(*grantResults)) {
            save()
        } else {
            // No rationale after a denial means the user chose not to be asked again, so that
            // handler is called instead.
            if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_SAVE)) {
                onPermissionNeverAskAgain()
            } else {
                onPermissionDenied()
            }
        }
    }
}
