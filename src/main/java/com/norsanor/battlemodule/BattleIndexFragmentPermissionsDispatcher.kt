/*
 * Runs the storage-permission gate before the gallery picker. If WRITE_EXTERNAL_STORAGE is already
 * held, the album opens at once; otherwise the permission is requested under code 3. The
 * fragment's permission callback hands the answer back here, either to open the album or to report
 * the denial.
 */
@file:JvmName("BattleIndexFragmentPermissionsDispatcher")

package com.norsanor.battlemodule

import permissions.dispatcher.PermissionUtils

private const val REQUEST_SELECTFROMGALLERY = 3

private val PERMISSION_SELECTFROMGALLERY = arrayOf("android.permission.WRITE_EXTERNAL_STORAGE")

fun BattleIndexFragment.selectFromGalleryWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(requireActivity(), *PERMISSION_SELECTFROMGALLERY)) {
        selectFromGallery()
    } else {
        requestPermissions(PERMISSION_SELECTFROMGALLERY, REQUEST_SELECTFROMGALLERY)
    }
}

fun BattleIndexFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_SELECTFROMGALLERY -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                selectFromGallery()
            } else {
                // 用户是否勾选总是拒绝，true 没有勾选总是拒绝，就再次提示用户授权,false 用户勾选了总是拒绝，就提醒用户到设置中打开权限
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_SELECTFROMGALLERY)) {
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
