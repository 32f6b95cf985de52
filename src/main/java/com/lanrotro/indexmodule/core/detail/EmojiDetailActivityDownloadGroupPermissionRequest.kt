/*
 * A deferred group-download permission request that holds the activity only weakly, so a pending
 * request does not keep it alive. Each method does nothing once the activity has been collected,
 * and grant() downloads the bean captured at creation.
 */
package com.lanrotro.indexmodule.core.detail

import androidx.core.app.ActivityCompat
import com.norsanor.commonmodule.bean.EmojiDetailBean
import permissions.dispatcher.GrantableRequest
import java.lang.ref.WeakReference

internal class EmojiDetailActivityDownloadGroupPermissionRequest(
    target: EmojiDetailActivity,
    private val mEmojiDetailBean: EmojiDetailBean
) :
    GrantableRequest {
    private val weakTarget: WeakReference<EmojiDetailActivity>

    init {
        weakTarget = WeakReference(target)
    }

    override fun proceed() {
        val target = weakTarget.get() ?: return
        ActivityCompat.requestPermissions(
            target,
            PERMISSION_DOWNLOADGROUP,
            4
        )
    }

    override fun cancel() {
        val target = weakTarget.get() ?: return
        target.onPermissionDenied()
    }

    override fun grant() {
        val target = weakTarget.get() ?: return
        target.downloadGroup(mEmojiDetailBean)
    }
}
