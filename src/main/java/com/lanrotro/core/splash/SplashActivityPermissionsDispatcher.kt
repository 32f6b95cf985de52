/*
 * Gates the splash screen's init() behind three runtime permissions. initWithPermissionCheck calls
 * init at once when all three are held, and otherwise asks the system. The activity must pass the
 * system's answer to onRequestPermissionsResult, which then calls init, onPermissionNeverAskAgain
 * or onPermissionDenied.
 */
package com.lanrotro.core.splash

import android.Manifest
import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

/**
 * The result handler reacts only to this request code, so other request codes fall through the
 * when untouched.
 */
private const val REQUEST_INIT = 0

private val PERMISSION_INIT = arrayOf(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION)

fun SplashActivity.initWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_INIT)) {
        init()
    } else {
        ActivityCompat.requestPermissions(this, PERMISSION_INIT, REQUEST_INIT)
    }
}

fun SplashActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_INIT -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                init()
            } else {
                // After a denial, a false rationale answer means the user blocked further prompts,
                // so the never-ask branch is taken.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_INIT)) {
                    onPermissionNeverAskAgain()
                } else {
                    onPermissionDenied()
                }
            }
        }
        }
}
