/*
 * Gates ImageListActivity.download behind WRITE_EXTERNAL_STORAGE. downloadWithPermissionCheck runs
 * download when the permission is held, and otherwise requests it with code 7. The activity's
 * override passes the outcome to the two-argument handler here, which runs download when granted
 * and otherwise chooses never-ask-again or denied.
 */
@file:JvmName("ImageListActivityPermissionsDispatcher")

package com.lanrotro.makemodule.core.imageList

import androidx.core.app.ActivityCompat

import permissions.dispatcher.PermissionUtils

// 为运行时权限添加的常量
private val PERMISSION_DOWNLOAD = arrayOf("android.permission.WRITE_EXTERNAL_STORAGE")

// 为运行时权限添加的常量
private const val REQUEST_DOWNLOAD = 7


/**
 * 自动生成的扩展函数
 */
fun ImageListActivity.downloadWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_DOWNLOAD)) {
        download()
    } else {
        ActivityCompat.requestPermissions(this, PERMISSION_DOWNLOAD, REQUEST_DOWNLOAD)
    }
}


/**
 * 自动生成的扩展函数
 */
fun ImageListActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    // Only code 7 is handled; other codes reaching this handler are ignored.
    when (requestCode) {
        REQUEST_DOWNLOAD -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                download()
            } else {
                // In this activity, both refusal callbacks show the same storage toast.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_DOWNLOAD)) {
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
