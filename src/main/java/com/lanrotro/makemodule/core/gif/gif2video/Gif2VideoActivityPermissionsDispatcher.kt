/*
 * Runs the activity's save() only once the external-storage write permission is held.
 * saveWithPermissionCheck saves at once when the permission is granted, otherwise it asks for it
 * under REQUEST_SAVE. The activity must forward its permission callback to
 * onRequestPermissionsResult, which routes the answer to save(), onPermissionDenied() or
 * onPermissionNeverAskAgain().
 */
@file:JvmName("Gif2VideoActivityPermissionsDispatcher")

package com.lanrotro.makemodule.core.gif.gif2video

import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

private const val REQUEST_SAVE = 1

private val PERMISSION_SAVE =
    arrayOf("android.permission.WRITE_EXTERNAL_STORAGE")

fun Gif2VideoActivity.saveWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_SAVE)) {
        save()
    } else {
        ActivityCompat.requestPermissions(this, PERMISSION_SAVE, REQUEST_SAVE)
    }
}

fun Gif2VideoActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_SAVE -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                save()
            } else {
                // After a denial, a false rationale flag is read as "don't ask again", so the
                // permanent-denial handler runs instead of the ordinary one.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(
                        this,
                        *PERMISSION_SAVE
                    )
                ) {
                    onPermissionNeverAskAgain()
                } else {
                    onPermissionDenied()
                }
            }
        }
        else -> {
            // Do nothing
        }
    }
}
