/*
 * Gates four MakeEmojiActivity actions behind the external-storage write permission. Each
 * *WithPermissionCheck extension runs its action at once when the permission is already held.
 * Otherwise it asks the system, using a request code specific to that action. The activity must
 * pass the system's result to onRequestPermissionsResult, which maps the code back to the action
 * and either runs it or reports the refusal. The file-level JvmName exposes these top-level
 * functions to Java as static methods of MakeEmojiActivityPermissionsDispatcher.
 */
@file:JvmName("MakeEmojiActivityPermissionsDispatcher")

package com.lanrotro.makemodule.core.emoji

import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

/**
 * Codes 8 to 11 tell the four pending requests apart when the result arrives, so they must stay
 * distinct.
 */
private const val REQUEST_DOWNLOAD = 8

private const val REQUEST_DOWNLOADANDPUBLISH = 9

private const val REQUEST_SHAREQQ = 10

private const val REQUEST_SHAREWECHAT = 11

/**
 * Each action keeps its own permission array, which is reused in the rationale check after a
 * denial. All four currently hold only WRITE_EXTERNAL_STORAGE.
 */
private val PERMISSION_DOWNLOAD = arrayOf(
  android.Manifest.permission.WRITE_EXTERNAL_STORAGE)

private val PERMISSION_DOWNLOADANDPUBLISH = arrayOf(
  android.Manifest.permission.WRITE_EXTERNAL_STORAGE)

private val PERMISSION_SHAREQQ = arrayOf(
  android.Manifest.permission.WRITE_EXTERNAL_STORAGE)

private val PERMISSION_SHAREWECHAT = arrayOf(
  android.Manifest.permission.WRITE_EXTERNAL_STORAGE)

/**
 * When the permission is not yet granted, download does not run here. It runs later from
 * onRequestPermissionsResult once the user grants it.
 */
fun MakeEmojiActivity.downloadWithPermissionCheck() {
  if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_DOWNLOAD)) {
    download()
  } else {
    ActivityCompat.requestPermissions(this, PERMISSION_DOWNLOAD, REQUEST_DOWNLOAD)
  }
}



fun MakeEmojiActivity.downloadAndPublishWithPermissionCheck() {
  if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_DOWNLOADANDPUBLISH)) {
    downloadAndPublish()
  } else {
    ActivityCompat.requestPermissions(this, PERMISSION_DOWNLOADANDPUBLISH, REQUEST_DOWNLOADANDPUBLISH)
  }
}



fun MakeEmojiActivity.shareQQWithPermissionCheck() {
  if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_SHAREQQ)) {
    shareQQ()
  } else {
    ActivityCompat.requestPermissions(this, PERMISSION_SHAREQQ, REQUEST_SHAREQQ)
  }
}



fun MakeEmojiActivity.shareWechatWithPermissionCheck() {
  if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_SHAREWECHAT)) {
    shareWechat()
  } else {
    ActivityCompat.requestPermissions(this, PERMISSION_SHAREWECHAT, REQUEST_SHAREWECHAT)
  }
}


/**
 * Request codes outside 8 to 11 match no branch and are ignored.
 */
fun MakeEmojiActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
  when (requestCode) {
    REQUEST_DOWNLOAD -> {
      if (PermissionUtils.verifyPermissions(*grantResults)) {
        download()
      } else {
        // A false rationale check after a denial means the user chose not to be asked again, so
        // the never-ask path runs instead of the plain denial.
        if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_DOWNLOAD)) {
          onPermissionNeverAskAgain()
        } else {
          onPermissionDenied()
        }
      }
    }
    REQUEST_DOWNLOADANDPUBLISH -> {
      if (PermissionUtils.verifyPermissions(*grantResults)) {
        downloadAndPublish()
      } else {
        if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_DOWNLOADANDPUBLISH)) {
          onPermissionNeverAskAgain()
        } else {
          onPermissionDenied()
        }
      }
    }
    REQUEST_SHAREQQ -> {
      if (PermissionUtils.verifyPermissions(*grantResults)) {
        shareQQ()
      } else {
        if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_SHAREQQ)) {
          onPermissionNeverAskAgain()
        } else {
          onPermissionDenied()
        }
      }
    }
    REQUEST_SHAREWECHAT -> {
      if (PermissionUtils.verifyPermissions(*grantResults)) {
        shareWechat()
      } else {
        if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_SHAREWECHAT)) {
          onPermissionNeverAskAgain()
        } else {
          onPermissionDenied()
        }
      }
    }
  }}
