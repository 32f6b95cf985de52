/*
 * Sets a bitmap as the home wallpaper, the lock wallpaper or both through WallpaperManager, and
 * opens a device-specific wallpaper screen for it. openWallpaper picks a vendor screen by ROM
 * check. If that screen fails, control drops to the system crop-and-set intent, and from there to
 * a plain image viewer. Every screen gets the bitmap as a MediaStore content URI. lastBitmap and
 * lastUri let the steps of one chain reuse a single insert. The setters use the application
 * instance when no context is passed.
 */
package com.norsanor.commonmodule.util

import android.app.Activity
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.provider.MediaStore

import com.lanrotro.basicmodule.base.app.BaseApplication
import com.lanrotro.basicmodule.utils.ScreenUtil

import java.io.IOException
import java.lang.ref.WeakReference
import java.lang.reflect.InvocationTargetException

object WallpaperHelper {

    /**
     * Weak so this cache never keeps a bitmap alive; once the bitmap is collected, get() returns
     * null and the next call inserts it again.
     */
    private var lastBitmap: WeakReference<Bitmap>? = null
    /**
     * URI of the last MediaStore insert, reused only while lastBitmap still points to the same
     * bitmap instance.
     */
    private var lastUri: Uri? = null

    /**
     * 设置系统壁纸
     *
     * @param bitmap
     * @return
     */
    fun setWallpaper(context: Context? = null, bitmap: Bitmap): Int {
        // -1 means nothing was set. On N and above with a null context the crop block is skipped,
        // so the bitmap is set uncropped.
        var result = -1
        val wallpaperManager = WallpaperManager.getInstance(context ?: BaseApplication.getInstance())
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                context?.let {
                    // A context that is not an Activity falls back to the display metrics
                    // height.
                    val rectHeight = (context as? Activity)?.let { activity -> ScreenUtil.getRealHeight(activity) } ?: context.resources.displayMetrics.heightPixels
                    val rectWidth = ScreenUtil.getScreenWidth()
                    var left = 0f
                    var top = 0f
                    var right = bitmap.width.toFloat()
                    var bottom = bitmap.height.toFloat()
                    val wallpaperAspectRatio: Float = right / bottom
                    val screenAspectRatio: Float = rectWidth.toFloat() / rectHeight.toFloat()
                    // Crop the bitmap centrally to match the screen's aspect ratio
                    if (wallpaperAspectRatio > screenAspectRatio) {
                        // Example: a 2000x1000 bitmap on a 1080x2340 screen has a ratio of 2.0
                        // against about 0.46. The visible width is 1080*1000/2340 ≈ 461.5, so left
                        // ≈ 769.2 and right ≈ 1230.8, giving Rect(769, 0, 1230, 1000); right is
                        // reduced only after left has used the full width.
                        left = (right - rectWidth * bottom / rectHeight) / 2f
                        right -= left
                    } else {
                        // Taller bitmaps are trimmed top and bottom instead: 1080x4000 on the same
                        // screen keeps 2340*1080/1080 = 2340 rows, so top = 830 and bottom = 3170.
                        top = (bottom - rectHeight * right / rectWidth) / 2f
                        bottom -= top
                    }
                    val rect = Rect(left.toInt(), top.toInt(), right.toInt(), bottom.toInt())
                    // The returned wallpaper ID becomes the result; the true argument lets the
                    // system back up this wallpaper.
                    result = wallpaperManager.setBitmap(bitmap, rect, true, WallpaperManager.FLAG_SYSTEM)
                } ?: run { result = wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM) }
            } else {
                // setBitmap returns nothing on this path, so success is reported as 1.
                wallpaperManager.setBitmap(bitmap)
                result = 1
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * 设置锁屏壁纸
     *
     * @param bitmap
     * @return
     */
    @Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
    fun setLockWallpaper(context: Context? = null, bitmap: Bitmap): Int {
        var result = -1
        val wallpaperManager = WallpaperManager.getInstance(context ?: BaseApplication.getInstance())
        try {
            result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK)
            } else {
                // There is no lock flag before N, so a method is looked up by name through
                // reflection; if it is absent, getMethod throws NoSuchMethodException, which is
                // not caught here.
                val method = wallpaperManager.javaClass.getMethod("setBitmapToLockWallpaper", Bitmap::class.java)
                method.invoke(wallpaperManager, bitmap)
                // The broadcast is sent only when a context was passed; with the default null it
                // is skipped.
                context?.sendBroadcast(Intent("android.intent.action.UPDATE_LOCK_WALLPAPER"))
                1
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * 设置系统和锁屏壁纸
     *
     * @param bitmap
     * @return
     */
    @Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
    fun setAllWallpaper(context: Context? = null, bitmap: Bitmap): Int {
        var result = -1
        val wallpaperManager = WallpaperManager.getInstance(context ?: BaseApplication.getInstance())
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Lock is set before system, and the result is the sum of the two returned IDs
                // rather than either ID on its own.
                result = wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK) + wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM)
            } else {
                // The reflected lock call runs first, so a missing method throws before the home
                // wallpaper is changed.
                val method = wallpaperManager.javaClass.getMethod("setBitmapToLockWallpaper", Bitmap::class.java)
                method.invoke(wallpaperManager, bitmap)
                wallpaperManager.setBitmap(bitmap)
                result = 1
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * 打开壁纸编辑界面
     *
     * @param context
     */
    fun openWallpaper(context: Context, bitmap: Bitmap) {
        // The first matching ROM check decides; a device that matches none goes straight to the
        // system crop intent.
        if (RomUtils.checkIsHuaweiRom()) openHuaweiWallpaper(context, bitmap) else if (RomUtils.checkIsMiuiRom()) openXiaomiWallpaper(context, bitmap) else if (RomUtils.checkIsOppoRom()) openOppoWallpaper(context, bitmap) else if (RomUtils.checkIsVivoRom()) openVivoWallpaper(context, bitmap) else openOthersWallpaper(context, bitmap)
    }

    /**
     * 打开华为手机壁纸
     *
     * @param context
     */
    private fun openHuaweiWallpaper(context: Context, bitmap: Bitmap) {
        try {
            // The explicit component targets the vendor's own wallpaper activity; if it is not
            // installed, startActivity throws and the catch falls back.
            val componentName = ComponentName("com.android.gallery3d", "com.android.gallery3d.app.Wallpaper")
            val intent = Intent(Intent.ACTION_VIEW)
            // Read permission lets the receiving app open the MediaStore content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.setDataAndType(getImageContentUri(context, bitmap), "image/*")
            intent.putExtra("mimeType", "image/*")
            intent.component = componentName
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            openOthersWallpaper(context, bitmap)
        }
    }

    /**
     * 打开小米手机壁纸
     *
     * @param context
     */
    private fun openXiaomiWallpaper(context: Context, bitmap: Bitmap) {
        try {
            val componentName = ComponentName("com.android.thememanager", "com.android.thememanager.activity.WallpaperDetailActivity")
            // Uses a vendor-specific action together with an explicit component, and falls back in
            // the same way as the other vendor screens.
            val intent = Intent("miui.intent.action.START_WALLPAPER_DETAIL")
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.setDataAndType(getImageContentUri(context, bitmap), "image/*")
            intent.putExtra("mimeType", "image/*")
            intent.component = componentName
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            openOthersWallpaper(context, bitmap)
        }
    }

    /**
     * 打开vivo手机壁纸
     *
     * @param context
     */
    private fun openVivoWallpaper(context: Context, bitmap: Bitmap) {
        try {
            val componentName = ComponentName("com.vivo.gallery", "com.android.gallery3d.app.Wallpaper")
            val intent = Intent(Intent.ACTION_VIEW)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.setDataAndType(getImageContentUri(context, bitmap), "image/*")
            intent.putExtra("mimeType", "image/*")
            intent.component = componentName
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            openOthersWallpaper(context, bitmap)
        }
    }

    /**
     * 打开oppo手机壁纸
     *
     * @param context
     */
    private fun openOppoWallpaper(context: Context, bitmap: Bitmap) {
        try {
            val componentName = ComponentName("com.coloros.gallery3d", "com.oppo.gallery3d.app.Wallpaper")
            val intent = Intent(Intent.ACTION_VIEW)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.setDataAndType(getImageContentUri(context, bitmap), "image/*")
            intent.putExtra("mimeType", "image/*")
            intent.component = componentName
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            openOthersWallpaper(context, bitmap)
        }
    }

    /**
     * 打开其他手机壁纸
     *
     * @param context
     */
    private fun openOthersWallpaper(context: Context, bitmap: Bitmap) {
        try {
            val wallpaperManager = WallpaperManager.getInstance(context)
            // Any exception from building or starting the crop intent sends control to
            // openPicture.
            context.startActivity(wallpaperManager.getCropAndSetWallpaperIntent(getImageContentUri(context, bitmap)))
        } catch (e: Exception) {
            e.printStackTrace()
            openPicture(context, bitmap)
        }
    }

    /**
     * The URI of the last inserted bitmap is reused, so the fallback chain inserts the bitmap into
     * the MediaStore only once. A null result from insertImage makes
     * Uri.parse throw.
     */
    private fun getImageContentUri(context: Context, bitmap: Bitmap): Uri {
        // Identity comparison: a different bitmap object with equal pixels is inserted again.
        lastUri?.let { if (lastBitmap?.get() === bitmap) return it }
        // Each call that gets past the cache adds a new image to the device's media store, with a
        // null title and description.
        val result = MediaStore.Images.Media.insertImage(context.contentResolver, bitmap, null, null)
        return Uri.parse(result).also { lastBitmap = WeakReference(bitmap); lastUri = it }
    }

    /**
     * 设置壁纸
     *
     * @param bitmap
     */
    private fun setWallpaperDefault(context: Context, bitmap: Bitmap) {
        try {
            // Sets only the home wallpaper, with no crop; an IOException is printed and ignored.
            WallpaperManager.getInstance(context.applicationContext).setBitmap(bitmap)
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * 打开系统图库界面
     *
     * @param context
     * @param bitmap
     */
    private fun openPicture(context: Context, bitmap: Bitmap) {
        // Last step of the fallback chain: with no component and no catch, a failure to find a
        // viewer propagates out through every caller up to openWallpaper.
        val intent = Intent(Intent.ACTION_VIEW)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.putExtra("mimeType", "image/*")
        // Usually returns the URI cached by the earlier steps of the same chain.
        val uri = getImageContentUri(context, bitmap)
        intent.data = uri
        context.startActivity(intent)
    }
}
