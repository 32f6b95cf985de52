/*
 * Gates font loading behind the write-storage permission. loadFontWithPermissionCheck loads at
 * once when the permission is held; otherwise it stores a pending request in a file-level slot and
 * asks the system. The fragment must then forward the result to onRequestPermissionsResult. That
 * function either grants the pending request or reports never-ask-again or denial, then clears the
 * slot.
 */
@file:JvmName("MarkTextFragmentPermissionsDispatcher")

package com.lanrotro.makemodule.core.mark.text

import com.lanrotro.makemodule.core.bean.MakeEmojiItemsBean
import permissions.dispatcher.GrantableRequest
import permissions.dispatcher.PermissionUtils

/**
 * Only one pending request is kept, so a second request made before the result arrives replaces
 * the first.
 */
private var PENDING_LOADFONT: GrantableRequest? = null

private const val REQUEST_LOADFONT = 16

internal val PERMISSION_LOADFONT =
    arrayOf("android.permission.WRITE_EXTERNAL_STORAGE")

fun MarkTextFragment.loadFontWithPermissionCheck(bean: MakeEmojiItemsBean) {
    if (PermissionUtils.hasSelfPermissions(requireActivity(), *PERMISSION_LOADFONT)) {
        loadFont(bean)
    } else {
        PENDING_LOADFONT = MarkTextFragmentLoadFontPermissionRequest(this, bean)
        requestPermissions(
            PERMISSION_LOADFONT, REQUEST_LOADFONT)
    }
}

fun MarkTextFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_LOADFONT -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                PENDING_LOADFONT?.grant()
            } else {
                // After a refusal, having no rationale to show means the user chose not to be
                // asked again.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_LOADFONT)) {
                    onPermissionNeverAskAgain()
                } else {
                    onPermissionDenied()
                }
            }
            PENDING_LOADFONT = null
        }
        else -> { /* no-op */ }
    }
}
