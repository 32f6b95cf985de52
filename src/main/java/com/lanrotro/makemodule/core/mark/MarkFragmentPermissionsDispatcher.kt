/*
 * Runs selectFromGallery for MarkFragment only when the write-storage permission is held. The
 * check function runs it at once if the permission is already granted and otherwise asks for it.
 * The result handler runs it on a grant, or sends a refusal to the never-ask-again or denied
 * callback.
 */
@file:JvmName("MarkFragmentPermissionsDispatcher")

package com.lanrotro.makemodule.core.mark

import androidx.fragment.app.Fragment

import permissions.dispatcher.PermissionUtils

private const val REQUEST_SELECTFROMGALLERY = 15

private val PERMISSION_SELECTFROMGALLERY = arrayOf("android.permission.WRITE_EXTERNAL_STORAGE")

fun MarkFragment.selectFromGalleryWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(requireActivity(), *PERMISSION_SELECTFROMGALLERY)) {
        selectFromGallery()
    } else {
        requestPermissions(PERMISSION_SELECTFROMGALLERY, REQUEST_SELECTFROMGALLERY)
    }
}

fun MarkFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    // Results with any other request code are ignored.
    when (requestCode) {
        REQUEST_SELECTFROMGALLERY -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                selectFromGallery()
            } else {
                // After a refusal, the system showing no rationale means the user chose not to be
                // asked again.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(
                        this as Fragment,
                        *PERMISSION_SELECTFROMGALLERY
                    )
                ) {
                    onPermissionNeverAskAgain()
                } else {
                    onPermissionDenied()
                }
            }
        }
    }
}
