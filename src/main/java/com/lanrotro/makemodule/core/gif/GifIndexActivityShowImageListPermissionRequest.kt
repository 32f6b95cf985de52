/*
 * Holds a pending image-list request for GifIndexActivity and keeps its list type until the
 * permission result arrives. grant shows the list, proceed asks again and cancel reports a denial.
 */
package com.lanrotro.makemodule.core.gif

import androidx.core.app.ActivityCompat

import java.lang.ref.WeakReference

import permissions.dispatcher.GrantableRequest

internal class GifIndexActivityShowImageListPermissionRequest(target: GifIndexActivity, private val type: Int) : GrantableRequest {

    /**
     * Held weakly so a stored request does not keep a finished activity alive, and each method
     * does nothing once the activity is gone.
     */
    private val weakTarget: WeakReference<GifIndexActivity> = WeakReference(target)

    override fun proceed() {
        val target = weakTarget.get() ?: return
        // same request code as showImageListWithPermissionCheck
        ActivityCompat.requestPermissions(target, PERMISSION_SHOWIMAGELIST, 6)
    }

    override fun cancel() {
        val target = weakTarget.get() ?: return
        target.onPermissionDenied()
    }

    override fun grant() {
        val target = weakTarget.get() ?: return
        target.showImageList(type)
    }
}
