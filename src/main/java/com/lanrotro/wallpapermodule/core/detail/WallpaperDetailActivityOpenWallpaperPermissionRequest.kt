/*
 * Holds an open-wallpaper request that is waiting for the storage-permission result, remembering
 * which wallpaper type was asked for. The activity is kept through a WeakReference, so a pending
 * request does not keep it alive. Each callback does nothing if the activity is gone.
 */
package com.lanrotro.wallpapermodule.core.detail

import androidx.core.app.ActivityCompat

import java.lang.ref.WeakReference

import permissions.dispatcher.GrantableRequest

internal class WallpaperDetailActivityOpenWallpaperPermissionRequest(
    target: WallpaperDetailActivity,
    type: Int
) : GrantableRequest {

    private val weakTarget: WeakReference<WallpaperDetailActivity> = WeakReference(target)
    private val type: Int = type

    override fun proceed() {
        val target = weakTarget.get() ?: return
        // Asks again with the same request code, so the result returns to the
        // REQUEST_OPENWALLPAPER branch of the dispatcher.
        ActivityCompat.requestPermissions(target, PERMISSION_OPENWALLPAPER, REQUEST_OPENWALLPAPER)
    }

    override fun cancel() {
        val target = weakTarget.get() ?: return
        target.onPermissionDenied()
    }

    override fun grant() {
        val target = weakTarget.get() ?: return
        // Runs the action with the type captured when the request was created.
        target.openWallpaper(type)
    }
}
