/*
 * Holds a pending font-load permission request for MarkTextFragment, keeping the fragment only
 * through a weak reference. If the fragment is gone, every callback returns early. grant loads the
 * stored bean, cancel reports denial, and proceed asks for the permission again.
 */
package com.lanrotro.makemodule.core.mark.text

import com.lanrotro.makemodule.core.bean.MakeEmojiItemsBean
import java.lang.ref.WeakReference
import permissions.dispatcher.GrantableRequest

internal class MarkTextFragmentLoadFontPermissionRequest(
    target: MarkTextFragment,
    private val bean: MakeEmojiItemsBean
) : GrantableRequest {

    private val weakTarget: WeakReference<MarkTextFragment> = WeakReference(target)

    override fun proceed() {
        val target = weakTarget.get() ?: return
        // 16 is the dispatcher's load-font request code
        target.requestPermissions(
            PERMISSION_LOADFONT, 16)
    }

    override fun cancel() {
        val target = weakTarget.get() ?: return
        target.onPermissionDenied()
    }

    override fun grant() {
        val target = weakTarget.get() ?: return
        target.loadFont(bean)
    }
}
