/*
 * Gates gallery selection on the storage write permission for CustomerServiceActivity. The
 * check-and-request helper either proceeds at once or asks the system, and the activity must
 * forward its permission results to onRequestPermissionsResult here to finish the flow; other
 * request codes are ignored.
 */
@file:JvmName("CustomerServiceActivityPermissionsDispatcher")

package com.lanrotro.mymodule.core.customerservice

import androidx.core.app.ActivityCompat

import permissions.dispatcher.PermissionUtils

private const val REQUEST_SELECTFROMGALLERY = 0

private val PERMISSION_SELECTFROMGALLERY = arrayOf("android.permission.WRITE_EXTERNAL_STORAGE")

fun CustomerServiceActivity.selectFromGalleryWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_SELECTFROMGALLERY)) {
        selectFromGallery()
    } else {
        ActivityCompat.requestPermissions(this, PERMISSION_SELECTFROMGALLERY, REQUEST_SELECTFROMGALLERY)
    }
}

fun CustomerServiceActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_SELECTFROMGALLERY -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                selectFromGallery()
            } else {
                // A refusal with no rationale left to show is treated as "never ask again";
                // otherwise it is an ordinary denial.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_SELECTFROMGALLERY)) {
                    onPermissionNeverAskAgain()
                } else {
                    onPermissionDenied()
                }
            }
        }
    }
}
