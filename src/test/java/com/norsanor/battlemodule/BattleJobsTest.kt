package com.norsanor.battlemodule

import android.app.Activity
import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.CheckBox
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.lanrotro.makemodule.core.gif.GifTestSupport
import com.lanrotro.basicmodule.db.user.SpUser
import com.norsanor.battlemodule.BattleTestSupport.adapter
import com.norsanor.battlemodule.BattleTestSupport.dialog
import com.norsanor.battlemodule.BattleTestSupport.idleUntil
import com.norsanor.battlemodule.BattleTestSupport.item
import com.norsanor.battlemodule.BattleTestSupport.nextStarted
import com.norsanor.battlemodule.BattleTestSupport.open
import com.norsanor.battlemodule.BattleTestSupport.page
import com.norsanor.battlemodule.battle.BattlePublishActivity
import com.norsanor.battlemodule.detail.BattleDetailActivity
import com.norsanor.battlemodule.publish.MyPublishActivity
import com.waynejo.androidndkgif.GifEncoder
import com.yalantis.ucrop.UCropActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.ApiServer
import server.ServerTestSupport
import server.battlePost
import java.io.File

/** 斗图的四件事，从 app 打开它们的页面起，对替代服务器 */
@RunWith(RobolectricTestRunner::class)
class BattleJobsTest {

    /**
     * A getter, so each read calls ApiServer.state() and sees the server's current data.
     */
    private val state get() = ApiServer.state()

    @Before
    fun startServer() {
        ApiServer.start()
    }

    /** 斗图页的表情栏和头像栏，在格子里点赞再取消 */
    @Test
    fun browseBothTabsAndLikeFromTheGrid() {
        // Signed in first; BattleRulesTest shows that a like without a login only shows a toast.
        ServerTestSupport.signedInUser()
        val activity = BattleTestSupport.openBattleTab()
        // Page 0 is the emoji column and holds only catId 1 posts; page 1 is the avatar column.
        assertTrue(activity.page(0).adapter().data.all { it.catId == 1 })
        assertTrue(activity.page(1).adapter().data.map { it.name }.containsAll(listOf("今日头像", "换个头像")))

        val emoji = activity.page(0)
        val post = emoji.adapter().data[0]
        // Read before the click so the +1 can be checked; for example, 3 likes become "4" on
        // screen and 4 on the server.
        val likes = state.items[post.cartoonId]!!.likes
        emoji.item(0).findViewById<View>(R.id.iv_like).performClick()
        // iv_like's selected state is the liked flag; the app sets it only after the server
        // replies.
        idleUntil("liked") { emoji.item(0).findViewById<View>(R.id.iv_like).isSelected }
        assertEquals("${likes + 1}", emoji.item(0).findViewById<TextView>(R.id.tv_num).text)
        assertEquals(likes + 1, state.items[post.cartoonId]!!.likes)
        assertEquals(post.nickname, emoji.item(0).findViewById<TextView>(R.id.tv_name).text)

        // A second click on the same post undoes the like, and the server count returns to its old
        // value.
        emoji.item(0).findViewById<View>(R.id.iv_like).performClick()
        idleUntil("unliked") { !emoji.item(0).findViewById<View>(R.id.iv_like).isSelected }
        assertEquals(likes, state.items[post.cartoonId]!!.likes)
    }

    /** 从格子打开一条斗图，点赞、下载，"更多"里举报（盗图） */
    @Test
    fun openAPostLikeDownloadAndReport() {
        // A mobile number is supplied, so the report below goes through; BattleRulesTest shows
        // that a user signed in without arguments is sent to bind a phone instead.
        val user = ServerTestSupport.signedInUser(mobile = "13800000028")
        val activity = BattleTestSupport.openBattleTab()
        val emoji = activity.page(0)
        val post = emoji.adapter().data[0]
        emoji.item(0).performClick()
        // Robolectric does not launch started activities, so the intent the grid started is built
        // into a real activity here.
        val detail = open(BattleDetailActivity::class.java, nextStarted())
        val name = detail.findViewById<TextView>(R.id.tv_name)
        idleUntil("detail") { name.text.isNotEmpty() }
        assertEquals(post.nickname, name.text)
        // Hidden on someone else's post; the my-posts test shows it visible on the user's own
        // post.
        assertEquals(View.GONE, detail.findViewById<View>(R.id.tv_delete).visibility)

        val likes = state.items[post.cartoonId]!!.likes
        detail.findViewById<View>(R.id.iv_like).performClick()
        idleUntil("liked") { detail.findViewById<View>(R.id.iv_like).isSelected }
        assertEquals("${likes + 1}", detail.findViewById<TextView>(R.id.tv_like_num).text)
        assertEquals(likes + 1, state.items[post.cartoonId]!!.likes)

        // 不是 VIP，也没有激励广告可放（广告开关关着）：直接下载
        val downloads = state.items[post.cartoonId]!!.download
        detail.findViewById<View>(R.id.iv_download).performClick()
        assertEquals("开始下载", ShadowToast.getTextOfLatestToast())
        // The on-screen count rises at once, while the server count arrives later and is waited
        // for on the next line.
        assertEquals("${downloads + 1}", detail.findViewById<TextView>(R.id.tv_download_num).text)
        idleUntil("download counted") { state.items[post.cartoonId]!!.download == downloads + 1 }
        // Saved as name + cartoonId + the extension after the thumb URL's last dot; a thumb ending
        // in .gif gives name42.gif for id 42.
        val saved = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "${post.name}${post.cartoonId}.${post.thumb.substringAfterLast('.')}")
        idleUntil("file saved") { saved.length() > 0 }

        detail.findViewById<View>(R.id.iv_right).performClick()
        // bg_dialog is shown while the "more" sheet is open, and the test expects it gone again
        // once the report finishes.
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.bg_dialog).visibility)
        detail.dialog("more").findViewById<View>(R.id.tv_report).performClick()
        val report = detail.dialog("reportType")
        report.findViewById<View>(R.id.ll_type_steal).performClick()
        report.findViewById<View>(R.id.tv_positive).performClick()
        // Reports are stored as maps keyed by "user_id" and "cartoonid"; choosing ll_type_steal is
        // expected to store type 1.
        idleUntil("report") { state.reports.any { it["user_id"] == user.id && it["cartoonid"] == post.cartoonId } }
        assertEquals(1, state.reports.last { it["user_id"] == user.id }["type"])
        idleUntil("report message") { ShadowToast.getTextOfLatestToast() == "举报成功，我们会尽快处理" }
        assertEquals(View.GONE, detail.findViewById<View>(R.id.bg_dialog).visibility)

        // 转屏时"更多"开着：新页面照常，框关上
        detail.findViewById<View>(R.id.iv_right).performClick()
        detail.dialog("more")
        // rotated comes from GalleryTestSupport and returns the recreated activity; the "more"
        // fragment must not come back in it.
        val turned = com.lanrotro.indexmodule.GalleryTestSupport.run { detail.rotated() }
        idleUntil("rotated") { turned.supportFragmentManager.findFragmentByTag("more") == null }
    }

    /** 发布。图片经裁剪发成头像（加昵称水印），GIF 直接发成表情（不加水印） */
    @Test
    fun publishAPictureAsAvatarAndAGifAsEmoji() {
        val user = ServerTestSupport.signedInUser()
        // Stores the account's nickname locally before publishing; the picture is then published
        // with the watermark box ticked.
        SpUser.userName = user.nickname
        val activity = BattleTestSupport.openBattleTab()
        val dir = RuntimeEnvironment.getApplication().getExternalFilesDir(null)!!

        // 图片：选图 -> 裁剪 1:1、最大 800 -> 发布页
        val png = File(dir, "pick.png")
        // 1200×900, so the crop has real work to do: a 1:1 crop is at most 900×900, then it is
        // capped to 800×800, as checked below.
        png.outputStream().use { Bitmap.createBitmap(1200, 900, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val crop = pick(activity, Photo("pick.png", Uri.fromFile(png), png.path, "image/png", png.length()))!!
        // A still image goes to UCropActivity first; the GIF below skips it.
        assertEquals(UCropActivity::class.java.name, crop.component!!.className)
        val cropper = open(UCropActivity::class.java, crop)
        // The condition is already true, so this just idles the main looper once.
        BattleTestSupport.idleUntil("crop screen") { true }
        clickText(cropper.window.decorView, "完成")
        // Robolectric does not deliver results, so the cropper's result is handed back to the
        // battle page, which then starts the publish page.
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, shadowOf(cropper).resultIntent)
        val publish = open(BattlePublishActivity::class.java, nextStarted())
        publish.findViewById<RadioButton>(R.id.rb_avatar).performClick()
        publish.findViewById<CheckBox>(R.id.cb_add_watermark).isChecked = true
        // Item count before publishing, used to check that exactly one item was added.
        val before = state.items.size
        // 没有存储权限：先要权限，允许了才发布
        val phone = shadowOf(RuntimeEnvironment.getApplication())
        phone.denyPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        publish.findViewById<View>(R.id.tv_confirm).performClick()
        // The app asked for storage permission instead of publishing.
        val asked = shadowOf(publish).lastRequestedPermission
        assertEquals(listOf(android.Manifest.permission.WRITE_EXTERNAL_STORAGE), asked.requestedPermissions.toList())
        phone.grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Robolectric does not call back after a permission request, so the grant result is
        // delivered by hand.
        publish.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(android.content.pm.PackageManager.PERMISSION_GRANTED))
        idleUntil("published picture") { publish.isFinishing }
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast())
        val avatar = state.items.values.last { it.owner == user.id }
        assertEquals(before + 1, state.items.size)
        // rb_avatar makes the new post catid 2.
        assertEquals(2, avatar.catid)
        // Uploads are keyed by the stored file's name, the part after the last '/'.
        val uploaded = state.uploads[avatar.file.substringAfterLast('/')]!!
        val bitmap = BitmapFactory.decodeByteArray(uploaded, 0, uploaded.size)
        assertEquals(800 to 800, bitmap.width to bitmap.height)

        // GIF：不裁剪，直接到发布页，默认发到表情
        val gif = File(dir, "pick.gif")
        // A 60×60 two-frame GIF, written by the same encoder library the app uses.
        GifEncoder().apply {
            init(60, 60, gif.path, GifEncoder.EncodingType.ENCODING_TYPE_NORMAL_LOW_MEMORY)
            listOf(Color.RED, Color.GREEN).forEach { c -> encodeFrame(Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888).apply { eraseColor(c) }, 100) }
            close()
        }
        val toPublish = pick(activity, Photo("pick.gif", Uri.fromFile(gif), gif.path, "image/gif", gif.length()))
        val publishGif = open(BattlePublishActivity::class.java, toPublish!!)
        // The watermark box starts unchecked for a GIF.
        assertFalse(publishGif.findViewById<CheckBox>(R.id.cb_add_watermark).isChecked)
        // 同时保存到相册：手机上的相册拒绝 _data 这一列，发布照样成功
        Robolectric.setupContentProvider(PhoneMedia::class.java, MediaStore.AUTHORITY)
        publishGif.findViewById<CheckBox>(R.id.cb_copy_to_picture).isChecked = true
        publishGif.findViewById<View>(R.id.tv_confirm).performClick()
        idleUntil("published gif") { publishGif.isFinishing }
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast())
        val emoji = state.items.values.last { it.owner == user.id }
        assertEquals(1 to 1, emoji.catid to emoji.isGif)
        // Byte-for-byte equal to the picked file, so the GIF was uploaded unchanged, with no
        // watermark.
        assertTrue(state.uploads[emoji.file.substringAfterLast('/')]!!.contentEquals(gif.readBytes()))
    }

    /** 我的发布两栏，选一条删掉；再从详情删一条 */
    @Test
    fun myPostsSelectDeleteAndDeleteFromTheDetail() {
        val user = ServerTestSupport.signedInUser()
        // battlePost returns the new item's id; type 1 posts go to page 4, type 2 posts to page 5.
        val first = state.battlePost(user.id, 1, "我的一")
        val second = state.battlePost(user.id, 1, "我的二")
        val mine = state.battlePost(user.id, 2, "我的头像")
        val activity = open(MyPublishActivity::class.java, android.content.Intent(RuntimeEnvironment.getApplication(), MyPublishActivity::class.java))
        val emoji = activity.page(4)
        // Newest first: second, then first.
        assertEquals(listOf(second, first), emoji.adapter().data.map { it.cartoonId })
        assertEquals(listOf(mine), activity.page(5).adapter().data.map { it.cartoonId })

        val select = activity.findViewById<TextView>(R.id.tv_right)
        assertEquals("选择", select.text)
        select.performClick()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.cl_select).visibility)
        // Position 1 is the older post, first, and it is the one deleted.
        emoji.item(1).performClick()
        assertTrue(emoji.adapter().data[1].isSelected)
        activity.findViewById<View>(R.id.tv_delete).performClick()
        // The confirm dialog sits in the list fragment's own child manager, not the activity's.
        confirm(emoji.childFragmentManager, "您确定要移除这1个发布吗？")
        idleUntil("deleted") { emoji.adapter().data.map { it.cartoonId } == listOf(second) }
        assertFalse(state.items.containsKey(first))

        // A second tap leaves selection mode, so tapping a row opens the detail page instead of
        // selecting it.
        select.performClick()
        emoji.item(0).performClick()
        val detailIntent = nextStarted()
        // Opened from my posts, the detail intent carries 1 under this key, where 0 is the
        // default.
        assertEquals(1, detailIntent.getIntExtra("KEY_BATTLE_DETAIL_TYPE", 0))
        val detail = open(BattleDetailActivity::class.java, detailIntent)
        idleUntil("detail") { detail.findViewById<TextView>(R.id.tv_name).text.isNotEmpty() }
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.tv_delete).visibility)
        detail.findViewById<View>(R.id.tv_delete).performClick()
        confirm(detail.supportFragmentManager, "您确定要移除这个发布吗？")
        idleUntil("deleted from detail") { detail.isFinishing }
        assertFalse(state.items.containsKey(second))
        // The list in the still-open my-posts page is expected to drop the post deleted from the
        // detail page.
        idleUntil("list refreshed") { emoji.adapter().data.isEmpty() }
    }

    /** 手机上的 MediaStore：插入带 _data 的记录即被拒 */
    class PhoneMedia : GifTestSupport.Media() {
        /**
         * Throws on any insert that sets the DATA column and passes every other insert to the
         * parent provider; a null values map throws at the !!.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri =
            if (values!!.containsKey(MediaStore.MediaColumns.DATA)) throw IllegalArgumentException("Mutation of _data is not allowed.") else super.insert(uri, values)
    }

    companion object {
        /** 斗图页"发布"：登录后打开选图，选中 photo；返回 app 接着打开的页面 */
        fun pick(activity: Activity, photo: Photo): android.content.Intent? {
            // tv_send opens the album picker; the picker intent must allow GIFs.
            activity.findViewById<View>(R.id.tv_send).performClick()
            val album = nextStarted()
            assertTrue(album.getBooleanExtra("easyphotos.gif", false))
            // Sends back the picker's result with the single photo, under the key the app reads.
            shadowOf(activity).receiveResult(album, Activity.RESULT_OK,
                android.content.Intent().putParcelableArrayListExtra("keyOfEasyPhotosResult", arrayListOf(photo)))
            // Returns the page the app started next: the crop screen for a still image, the
            // publish page for a GIF, or null when the pick is refused.
            return shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        }

        fun confirm(fm: FragmentManager, text: String) {
            // Waits for a showing dialog fragment tagged "CommonDialog", checks its message, then
            // presses the positive button.
            idleUntil("confirm dialog") { (fm.findFragmentByTag("CommonDialog") as DialogFragment?)?.dialog?.isShowing == true }
            val view = (fm.findFragmentByTag("CommonDialog") as DialogFragment).requireView()
            assertEquals(text, view.findViewById<TextView>(R.id.tv_content).text)
            view.findViewById<View>(R.id.tv_positive).performClick()
        }

        fun clickText(v: View, text: String) {
            // Depth-first search that clicks every TextView whose text matches exactly; a match is
            // not searched further, but its siblings still are.
            if (v is TextView && v.text.toString() == text) { v.performClick(); return }
            if (v is android.view.ViewGroup) (0 until v.childCount).forEach { clickText(v.getChildAt(it), text) }
        }
    }
}
