/*
 * Holds the pending showImageList call: the type argument plus a weak reference to the activity,
 * so the pending request does not keep the activity alive. grant runs showImageList(type), cancel
 * reports denial, and proceed requests the permission again. Each one does nothing once the
 * activity has been collected.
 */
package com.lanrotro.makemodule.core.gif.crop

import androidx.core.app.ActivityCompat
import permissions.dispatcher.GrantableRequest
import java.lang.ref.WeakReference

internal class GifCropActivityShowImageListPermissionRequest(
    target: GifCropActivity,
    private val type: Int
) :
    GrantableRequest {

    private val weakTarget: WeakReference<GifCropActivity> = WeakReference<GifCropActivity>(target)

    override fun proceed() {
        val target = weakTarget.get() ?: return
        ActivityCompat.requestPermissions(target, PERMISSION_SHOWIMAGELIST, REQUEST_SHOWIMAGELIST)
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
