/*
 * Helpers for the GIF screens. A gallery list is served through a ContentProvider registered under
 * the MediaStore authority, and writers put solid-colour PNGs and GIFs into DCIM and record them
 * there. Routing helpers build each started activity with Robolectric. start must run first in
 * each test to reset the preferences singleton, the gallery and the permissions. close destroys
 * opened activities newest first and clears the GIF and mark helpers and the ad list, while
 * waitFor and clickItem pump the main looper so background work and list layout can finish.
 */
package com.lanrotro.makemodule.core.gif

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lanrotro.basicmodule.ad.AdManager
import com.lanrotro.basicmodule.base.app.BaseApplication
import com.lanrotro.basicmodule.router.RouterHelper
import com.lanrotro.basicmodule.utils.SharedPreferencesUtil
import com.lanrotro.makemodule.core.util.GifMakerHelper
import com.lanrotro.makemodule.core.util.MarkViewHelper
import com.waynejo.androidndkgif.GifEncoder
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.TimeUnit

/**
 * GIF 制作测试的小工具：相册里的图片（一个只读的 MediaStore）、像 app 那样经路由打开页面、等后台做完
 */
object GifTestSupport {

    val app: BaseApplication get() = BaseApplication.getInstance()

    /**
     * Holds the controllers of every activity built through started, in start order.
     */
    private val opened = ArrayList<ActivityController<*>>()

    /** 相册：MediaStore 列出的文件和类型；插入的记录也记在这里 */
    val gallery = ArrayList<Pair<String, String>>()

    fun start() {
        // SharedPreferencesUtil 的单例还握着上一个测试的 Application 的存储（每日次数），换成这个测试的
        SharedPreferencesUtil::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        gallery.clear()
        // Registers Media under MediaStore.AUTHORITY, so resolver calls on MediaStore URIs reach
        // this provider.
        Robolectric.setupContentProvider(Media::class.java, MediaStore.AUTHORITY)
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
    }

    fun close() {
        // Reverse order destroys the newest activity first. runCatching lets the rest still be
        // destroyed when one of them throws.
        opened.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        opened.clear()
        MarkViewHelper.destroy()
        GifMakerHelper.reset()
        AdManager.mAdList = arrayListOf()
    }

    /** 相册里的一张图片：纯色 w×h，放在 DCIM 下 */
    fun picture(name: String, color: Int, w: Int = 60, h: Int = 40): String {
        val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), name)
        // mkdirs creates the public DCIM directory, which may not exist yet.
        file.parentFile!!.mkdirs()
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        // PNG is lossless and ignores the quality value, so every pixel keeps the exact colour.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        gallery += file.absolutePath to "image/png"
        return file.absolutePath
    }

    /** 相册里的一张 GIF：每种颜色一帧 */
    fun gif(name: String, vararg colors: Int, delayMs: Int = 100): String {
        val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), name)
        file.parentFile!!.mkdirs()
        val encoder = GifEncoder()
        // Every frame is 64 by 48 whatever the colours, and each frame waits delayMs.
        encoder.init(64, 48, file.absolutePath, GifEncoder.EncodingType.ENCODING_TYPE_NORMAL_LOW_MEMORY)
        colors.forEach { encoder.encodeFrame(Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(it) }, delayMs) }
        // close completes the file before it is recorded in the gallery.
        encoder.close()
        gallery += file.absolutePath to "image/gif"
        return file.absolutePath
    }

    /** 像 app 那样经路由打开 path 的页面 */
    fun <T : Activity> open(path: String, cls: Class<T>): T {
        RouterHelper.build(path).navigation()
        return started(cls)
    }

    /** 刚打开的页面（下一个启动的 intent 应当是 cls），建起来并显示 */
    fun <T : Activity> started(cls: Class<T>): T {
        // Takes the intent off Robolectric's queue and fails when no activity was started.
        val intent = shadowOf(app).nextStartedActivity ?: throw AssertionError("no activity started, expected ${cls.simpleName}")
        // check throws IllegalStateException naming both classes when a different activity was
        // started.
        check(intent.component?.className == cls.name) { "started ${intent.component?.className}, expected ${cls.name}" }
        return Robolectric.buildActivity(cls, intent).setup().also { opened += it }.get()
    }

    /** 推进主线程 looper，直到 done 为真（后台线程在做），最多 seconds 秒 */
    fun waitFor(what: String, seconds: Int = 20, done: () -> Boolean) {
        // seconds * 1000L keeps the product in Long.
        val deadline = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < deadline) {
            // Advances the main looper clock 10 ms per round, so delayed posts to the main thread
            // are delivered.
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS)
            if (done()) return
            Thread.sleep(5)
        }
        throw AssertionError("$what not met within $seconds s")
    }

    /** 等列表布局出第 position 项，再点它 */
    fun RecyclerView.clickItem(position: Int) {
        waitFor("item $position of list") {
            // The list is measured and laid out at its current size on each try so RecyclerView
            // binds the holders for visible positions.
            measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
            layout(left, top, right, bottom)
            findViewHolderForAdapterPosition(position) != null
        }
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()
    }

    /** 只读的相册：按 mime_type 挑出 gallery 里的图片（一行的 _id 是它在 gallery 里的序号 + 1）；插入的文件记进 gallery */
    open class Media : ContentProvider() {
        override fun onCreate() = true

        /**
         * Without a projection, rows carry only path and type. A numeric last segment picks one
         * row by id, and selectionArgs, when given, is read as the MIME types to keep. Non-image
         * entries are never returned. E.g. gallery [png, gif, mp4] with args [image/gif] yields
         * only row 2.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor {
            val columns = projection ?: arrayOf(MediaStore.Images.Media.DATA, MediaStore.Images.Media.MIME_TYPE)
            val cursor = MatrixCursor(columns)
            val id = uri.lastPathSegment!!.toLongOrNull()
            gallery.forEachIndexed { i, (path, type) ->
                if ((id == null || id == i + 1L) && (selectionArgs == null || type in selectionArgs) && type.startsWith("image/")) {
                    // Columns other than the five handled ones are filled with null.
                    cursor.addRow(columns.map { when (it) {
                        MediaStore.MediaColumns._ID -> i + 1L
                        MediaStore.MediaColumns.DATA -> path
                        MediaStore.MediaColumns.MIME_TYPE -> type
                        MediaStore.MediaColumns.SIZE -> File(path).length()
                        MediaStore.MediaColumns.DISPLAY_NAME -> File(path).name
                        else -> null
                    } })
                }
            }
            return cursor
        }

        /**
         * Row id n opens gallery entry n − 1. An id of 0 or past the end throws
         * IndexOutOfBoundsException.
         */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(File(gallery[ContentUris.parseId(uri).toInt() - 1].first), ParcelFileDescriptor.parseMode(mode))

        override fun insert(uri: Uri, values: ContentValues?): Uri {
            // 不带 _data 的记录（如 insertImage）由相册在 DCIM 下给它一个文件
            val path = values!!.getAsString(MediaStore.MediaColumns.DATA)
                ?: File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "IMG_${gallery.size + 1}.jpg").absolutePath
            gallery += path to (values.getAsString(MediaStore.MediaColumns.MIME_TYPE) ?: "")
            // The new id is the new list size, which keeps the index + 1 rule that query and
            // openFile rely on.
            return ContentUris.withAppendedId(uri, gallery.size.toLong())
        }

        /**
         * Only queries, inserts and file opens are served. getType, delete and update report
         * nothing.
         */
        override fun getType(uri: Uri): String? = null
        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
    }
}
