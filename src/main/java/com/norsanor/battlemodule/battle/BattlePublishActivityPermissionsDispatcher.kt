/*
 * Gates publishing behind the write-external-storage permission. When the permission is held,
 * publish runs at once; otherwise a request goes out under code 4. Its result, forwarded from the
 * activity, then publishes or shows a toast.
 */
package com.norsanor.battlemodule.battle

import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

private const val REQUEST_PUBLISH = 4

private val PERMISSION_PUBLISH = arrayOf("android.permission.WRITE_EXTERNAL_STORAGE")

fun BattlePublishActivity.publishWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_PUBLISH)) {
        publish()
    } else {
            ActivityCompat.requestPermissions(this, PERMISSION_PUBLISH, REQUEST_PUBLISH)

    }
}

fun BattlePublishActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_PUBLISH -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                publish()
            } else {
                // After a denial with no rationale to show, the user has chosen not to be asked
                // again, so that toast is shown; otherwise the plain denial toast is shown.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_PUBLISH)) {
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
