/*
 * Gates the profile screen's gallery and camera actions behind WRITE_EXTERNAL_STORAGE. If the
 * permission is held, each entry point runs its action at once; otherwise it requests the
 * permission with its own code. The activity forwards permission results here, and the matching
 * action runs when granted or a refusal toast is shown. Codes 1 and 2 are separate from the
 * 1027–1029 activity-result codes.
 */
@file:JvmName("ProfileActivityPermissionsDispatcher")

package com.lanrotro.mymodule.core.profile

import android.Manifest
import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

// 存放请求码的索引和需要存储权限的字符串
private const val REQUEST_SELECTFROMCAMERA = 1
private const val REQUEST_SELECTFROMGALLERY = 2

/**
 * Both actions need the same single permission.
 */
private val PERMISSION_SELECTFROMCAMERA = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
private val PERMISSION_SELECTFROMGALLERY = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)

fun ProfileActivity.selectFromCameraWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_SELECTFROMCAMERA)) {
        selectFromCamera()
    } else {
        ActivityCompat.requestPermissions(this, PERMISSION_SELECTFROMCAMERA, REQUEST_SELECTFROMCAMERA)
    }
}

fun ProfileActivity.selectFromGalleryWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_SELECTFROMGALLERY)) {
        selectFromGallery()
    } else {
        ActivityCompat.requestPermissions(this, PERMISSION_SELECTFROMGALLERY, REQUEST_SELECTFROMGALLERY)
    }
}

/**
 * Any request code other than 1 or 2 is ignored.
 */
fun ProfileActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_SELECTFROMCAMERA ->
            when {
                // Runs the action only when every entry in grantResults is granted.
                PermissionUtils.verifyPermissions(*grantResults) -> selectFromCamera()
                // Refused with no rationale to show is treated as "never ask again"; refused with
                // a rationale counts as an ordinary denial.
                !PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_SELECTFROMCAMERA) -> onPermissionNeverAskAgain()
                else -> onPermissionDenied()
            }

        REQUEST_SELECTFROMGALLERY ->
            when {
                PermissionUtils.verifyPermissions(*grantResults) -> selectFromGallery()
                !PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_SELECTFROMGALLERY) -> onPermissionNeverAskAgain()
                else -> onPermissionDenied()
            }
    }
}
