/*
 * Drives the My area the way a user would, against the local ApiServer. A bare AppCompatActivity
 * hosts the MyFragment from RouterHelper. Each click that launches a page is followed by
 * openStarted, which builds that page from the recorded intent. Results are checked both on screen
 * and in ApiServer.state(). setUp starts the server and signs in one user whose State.User record
 * the tests read directly. waitFor runs the main looper while background replies arrive, and
 * dialogs are found by tag after idling. Tests that change the shared config put it back in
 * finally blocks.
 */
package com.lanrotro.mymodule

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.lanrotro.basicmodule.db.user.SpUser
import com.lanrotro.basicmodule.router.RouterHelper
import com.lanrotro.mymodule.core.customerservice.CustomerServiceActivity
import com.lanrotro.mymodule.core.my.MyFragment
import com.lanrotro.mymodule.core.setting.SettingActivity
import com.norsanor.commonmodule.REQUEST_CODE_GALLERY_FEEDBACK
import com.yalantis.ucrop.UCropActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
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
import server.State
import java.io.File
import java.time.Duration

/** 我的：从我的页面起，像用户一样点，对替代服务器 */
@RunWith(RobolectricTestRunner::class)
class MyAreaTest {

    /**
     * A getter, so every use reads the current Robolectric application.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var user: State.User
    private lateinit var my: MyFragment

    @Before
    fun setUp() {
        ApiServer.start()
        user = ServerTestSupport.signedInUser("13800000001")
    }

    /** 主界面第 5 个标签页装的就是它 */
    private fun openMyPage(nickname: String = user.nickname) {
        // AppCompatActivity needs an AppCompat theme before its views are created, so setTheme
        // comes before setup.
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val host = controller.setup().get()
        my = RouterHelper.getMyFragment() as MyFragment
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, my).commitNow()
        // The profile loads in the background, and the shown nickname marks that it has finished.
        // A logged-out test passes the login label instead.
        waitFor { my.binding.tvNickname.text.toString() == nickname }
    }

    /** 点我的页面的一项，打开它启动的页面 */
    private fun tapOnMyPage(id: Int): Activity {
        my.requireView().findViewById<View>(id).performClick()
        return openStarted()
    }

    private fun openStarted(): Activity {
        // nextStartedActivity removes the intent from the queue. If nothing was started it returns
        // null, and component!! fails the test.
        val intent = shadowOf(app).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        // Builds the real page from the same intent, so its extras reach the page.
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    private fun waitFor(what: String = "", condition: () -> Boolean) {
        // Allows 10 seconds. Each round moves the main looper clock 20 ms forward so posted delays
        // fire, then sleeps so background threads can answer.
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            if (System.currentTimeMillis() > deadline) throw AssertionError("timed out $what")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
        // A final idle runs whatever the last step posted before the caller checks.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun <T : View> Activity.view(id: Int): T = findViewById(id)

    private fun FragmentActivity.dialog(tag: String): DialogFragment? {
        // Pending transactions are run before the tag lookup. Null means no dialog with that tag
        // is shown.
        shadowOf(Looper.getMainLooper()).idle()
        return supportFragmentManager.findFragmentByTag(tag) as DialogFragment?
    }

    /** 确认提示框 */
    private fun FragmentActivity.confirm() {
        // The !! fails the test if no CommonDialog is shown when confirming.
        dialog("CommonDialog")!!.requireView().findViewById<View>(com.lanrotro.basicmodule.R.id.tv_positive).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun RecyclerView.layout(): RecyclerView {
        // RecyclerView creates view holders only during layout, so this fixed 1080×1920 pass must
        // run before findViewHolderForAdapterPosition can return rows.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        return this
    }

    private fun image(name: String): File {
        val file = File(app.cacheDir, name)
        // A real 40×30 JPEG, so code that reads the picked image gets decodable data.
        file.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return file
    }

    private fun make(owner: Int): Int {
        val s = ApiServer.state()
        // The new item reuses the file of a seeded category 1 item, so it points at a file the
        // server holds.
        val seed = s.items.values.first { it.kind == "seed" && it.catid == 1 }
        val item = State.Item().apply {
            // The id is 800000 plus the item count. For example, with 50 items the first call
            // gives 800050 and the second 800051, because the map grows by one in between.
            id = 800_000 + s.items.size
            kind = "make"; catid = 1; this.owner = owner; file = seed.file; name = "我的制作"
        }
        // Writes to the shared server state while holding its lock.
        synchronized(s) { s.items[item.id] = item }
        return item.id
    }

    @Test
    fun myPageShowsTheProfileAndTheUnreadCount() {
        openMyPage()
        assertEquals("ID：${user.id}", my.binding.tvId.text.toString())
        assertEquals(View.VISIBLE, my.binding.tvNoRead.visibility)
        // The unread badge is expected to show the total number of notices on the server.
        assertEquals("${ApiServer.state().notices.size}", my.binding.tvNoRead.text.toString())
        assertEquals(View.VISIBLE, my.binding.ivBecomeVip.visibility)
        assertEquals(View.VISIBLE, my.binding.tvModifyProfile.visibility)
    }

    @Test
    fun profileChangesTheNicknameAndTheAvatar() {
        openMyPage()
        val profile = tapOnMyPage(R.id.tv_modify_profile) as FragmentActivity
        // The profile page shows the nickname with its label once it has loaded.
        waitFor { profile.view<TextView>(R.id.tv_nickname).text.toString() == "昵称：${user.nickname}" }

        profile.view<View>(R.id.tv_modify_name).performClick()
        val edit = profile.dialog("ProfileEditDialog")!!
        // An empty nickname is refused with a toast, and the dialog stays added.
        edit.requireView().findViewById<TextView>(R.id.et_folder_title).text = ""
        edit.requireView().findViewById<View>(R.id.tv_confirm).performClick()
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast())
        assertTrue(edit.isAdded)
        edit.requireView().findViewById<TextView>(R.id.et_folder_title).text = "新昵称"
        edit.requireView().findViewById<View>(R.id.tv_confirm).performClick()
        waitFor("nickname") { profile.view<TextView>(R.id.tv_nickname).text.toString() == "昵称：新昵称" }
        // The server's user record changes, then the My page picks up the new name.
        assertEquals("新昵称", user.nickname)
        waitFor("my page") { my.binding.tvNickname.text.toString() == "新昵称" }

        // 换头像：相册选一张，裁成正方形，上传
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        profile.view<View>(R.id.iv_photo).performClick()
        // The avatar dialog's list needs a layout pass before row 0 exists. Row 0 starts the album
        // for a result.
        val list = profile.dialog("avatar")!!.requireView().findViewById<RecyclerView>(com.norsanor.commonmodule.R.id.rv_list).layout()
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val album = shadowOf(profile).nextStartedActivityForResult
        val picked = image("picked.jpg")
        // Answers the album with one Photo built from the JPEG above, in the extra the picker
        // result uses.
        shadowOf(profile).receiveResult(album.intent, Activity.RESULT_OK, Intent().putParcelableArrayListExtra("keyOfEasyPhotosResult",
            arrayListOf(Photo("picked.jpg", Uri.fromFile(picked), picked.path, "image/jpeg", picked.length()))))
        // The pick leads to a crop request, which is run in a real UCropActivity.
        val cropIntent = shadowOf(profile).nextStartedActivityForResult
        val crop = Robolectric.buildActivity(UCropActivity::class.java, cropIntent.intent).setup().get()
        crop.window.decorView.findViewWithText("完成").performClick()
        // The crop page's own result code and intent are handed back, so the profile page goes on
        // to upload.
        shadowOf(profile).receiveResult(cropIntent.intent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
        waitFor("avatar") { user.avatar.isNotEmpty() }
        // The stored avatar is a URL under the server's files path.
        assertTrue(user.avatar.startsWith(ApiServer.state().base + "/files/"))
    }

    private fun View.findViewWithText(text: String): View {
        val found = ArrayList<View>()
        findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        // first() throws if no view shows that text.
        return found.first()
    }

    @Test
    fun collectionListsOpensAndRemoves() {
        val s = ApiServer.state()
        val single = s.items.values.first { it.kind == "seed" && it.catid == 1 }
        val group = s.groups.values.first()
        synchronized(s) {
            // Adds two collections for this user: a single item of type 1 and a group of type 2.
            // The group's time is one higher, and the checks below expect it in row 0.
            s.collects += State.Collect().apply { id = 700_001; this.user = this@MyAreaTest.user.id; type = 1; dataId = single.id }
            s.collects += State.Collect().apply { id = 700_002; this.user = this@MyAreaTest.user.id; type = 2; dataId = group.id; time += 1 }
        }
        openMyPage()
        val collection = tapOnMyPage(R.id.tv_my_collection) as FragmentActivity
        val rv = collection.view<RecyclerView>(R.id.rv_collection)
        // The check uses at least 2 because the adapter can also count a load-more footer.
        waitFor("list") { rv.adapter!!.itemCount >= 2 }
        rv.layout()

        // 单张打开大图，整组打开组详情
        rv.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Row 1, the single item, opens the big image. Row 0, the group, opens the group detail
        // with its id.
        assertEquals("com.lanrotro.indexmodule.core.bigdetail.BigDetailActivity", shadowOf(app).nextStartedActivity.component!!.className)
        rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val detail = shadowOf(app).nextStartedActivity
        assertEquals("com.lanrotro.indexmodule.core.detail.EmojiDetailActivity", detail.component!!.className)
        assertEquals(group.id, detail.getIntExtra("id", 0))

        // 选择 -> 选一项 -> 删除 -> 确认
        collection.view<TextView>(R.id.tv_right).performClick()
        rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        collection.view<View>(R.id.tv_delete).performClick()
        collection.confirm()
        waitFor("removed") { s.collects.none { it.user == user.id && it.type == 2 } }
        waitFor("reloaded") { rv.adapter!!.itemCount == 2 } // 一项加加载更多的尾
        // Only the group was removed; the single item is still collected.
        assertTrue(s.collects.any { it.user == user.id && it.type == 1 })
    }

    @Test
    fun myMakeListsAndDeletes() {
        val first = make(user.id)
        // second is created after first and gets the higher id. The test expects it listed first.
        val second = make(user.id)
        openMyPage()
        val makes = tapOnMyPage(R.id.tv_my_make) as FragmentActivity
        val rv = makes.view<RecyclerView>(R.id.rv_make)
        waitFor("list") { rv.adapter!!.itemCount >= 2 }
        rv.layout()
        // 新的在前：点第二张，大图从它看起
        rv.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val big = shadowOf(app).nextStartedActivity
        assertEquals("com.lanrotro.indexmodule.core.bigdetail.BigDetailActivity", big.component!!.className)
        // Position 1 is passed on, so the big image starts at the tapped row.
        assertEquals(1, big.getIntExtra("position", -1))

        makes.view<TextView>(R.id.tv_right).performClick()
        // In selection mode, row 0 (the newer make) is selected, deleted and confirmed.
        rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        makes.view<View>(R.id.tv_delete).performClick()
        makes.confirm()
        waitFor("deleted") { !ApiServer.state().items.containsKey(second) }
        assertTrue(ApiServer.state().items.containsKey(first))
    }

    @Test
    fun noticesOpenMarksReadAndDelete() {
        openMyPage()
        val notices = tapOnMyPage(R.id.tv_my_notice) as FragmentActivity
        val rv = notices.view<RecyclerView>(R.id.rv_notice)
        val total = ApiServer.state().notices.size
        waitFor("list") { rv.adapter!!.itemCount >= total }
        rv.layout()

        // The test expects row 0 to be the notice with the latest sendTime.
        val newest = ApiServer.state().notices.maxBy { it.sendTime }
        rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.cl_content).performClick()
        val detail = openStarted()
        waitFor("detail") { detail.view<TextView>(R.id.tv_content).text.toString() == newest.content }
        // Opening a notice marks it read on the server.
        assertTrue(user.readNotices.contains(newest.id))
        detail.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        // Back on the list, row 0 shows as seen, with isSee set to 1.
        assertEquals(1, (rv.adapter as com.lanrotro.mymodule.core.notice.MyNoticeAdapter).data[0].isSee)

        // Tapping the right part of row 1 deletes that notice on the server.
        rv.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.cl_right).performClick()
        waitFor("deleted") { user.deletedNotices.size == 1 }
        notices.onBackPressed()
        // One notice read and one deleted come off the badge. For example, with 5 notices the
        // badge reads 3.
        waitFor("unread") { my.binding.tvNoRead.text.toString() == "${total - 2}" }
    }

    @Test
    fun settingsShowAndClearTheCacheThenLogOut() {
        // 300 × 1024 bytes, which the settings page shows as 300.00KB.
        File(app.cacheDir, "big").writeBytes(ByteArray(300 * 1024))
        openMyPage()
        val setting = tapOnMyPage(R.id.tv_setting) as FragmentActivity
        assertEquals("300.00KB", setting.view<TextView>(R.id.tv_cache_size).text.toString())
        setting.view<View>(R.id.fl_clear_cache).performClick()
        setting.confirm()
        // After the confirm, the size reads 0K.
        assertEquals("0K", setting.view<TextView>(R.id.tv_cache_size).text.toString())

        setting.view<View>(R.id.tv_logout).performClick()
        setting.confirm()
        // Logout clears the login, finishes settings, starts the login page, and sets the My page
        // back to the login label.
        assertFalse(SpUser.checkLogin())
        assertTrue(setting.isFinishing)
        assertEquals("com.lanrotro.loginmodule.core.login.LoginActivity", shadowOf(app).nextStartedActivity.component!!.className)
        assertEquals("登录", my.binding.tvNickname.text.toString())
    }

    @Test
    fun settingsCancelTheAccountAfterTwoConfirmations() {
        openMyPage()
        val setting = tapOnMyPage(R.id.tv_setting) as FragmentActivity
        setting.view<View>(R.id.tv_logout_account).performClick()
        setting.confirm()
        // Cancelling the account needs two confirms in a row.
        setting.confirm()
        waitFor("cancelled") { !ApiServer.state().users.containsKey(user.id) }
        waitFor("logged out") { !SpUser.checkLogin() }
        assertEquals("账号注销成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun updateReplyOfTypeOneOpensTheDialogAndTypeZeroDoesNot() {
        val state = ApiServer.state()
        val version = state.config.getAsJsonObject("version")
        // Places a 2048-byte apk on the server for the download below.
        synchronized(state) { state.uploads["app-1.4.0.apk"] = ByteArray(2048) { it.toByte() } }
        openMyPage()
        val setting = tapOnMyPage(R.id.tv_setting) as SettingActivity
        setting.view<View>(R.id.tv_update_app).performClick()
        // With type 0 the reply is the up-to-date toast, and no dialog is shown.
        waitFor("reply") { ShadowToast.getTextOfLatestToast() == "当前已是最新版本" }
        assertNull(setting.dialog("CommonDialog"))

        // version is the server's live config object, so the next check sees these changes. The
        // finally block puts type back to 0 even if the wait fails.
        version.addProperty("type", 1)
        version.addProperty("version", "1.4.0")
        version.addProperty("url", state.base + "/files/app-1.4.0.apk")
        try {
            setting.view<View>(R.id.tv_update_app).performClick()
            waitFor("dialog") { setting.dialog("CommonDialog") != null }
        } finally {
            version.addProperty("type", 0)
        }
        val dialog = setting.dialog("CommonDialog")!!
        assertEquals("发现新版本 1.4.0", dialog.requireView().findViewById<TextView>(com.lanrotro.basicmodule.R.id.tv_tips).text.toString())
        // For type 1 the dialog can be cancelled.
        assertTrue(dialog.isCancelable)

        // 立即更新：下载安装包，下完交给系统安装
        setting.confirm()
        var install: Intent? = null
        // install keeps the first intent seen, because nextStartedActivity removes it from the
        // queue.
        waitFor("installer") { install = install ?: shadowOf(app).nextStartedActivity; install != null }
        assertEquals(Intent.ACTION_VIEW, install!!.action)
        assertEquals("application/vnd.android.package-archive", install!!.type)
        val apk = File(app.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS), "斗图表情_1.4.0.apk")
        // The downloaded file has exactly the 2048 bytes the server holds.
        assertEquals(2048L, apk.length())
    }

    @Test
    fun customerServiceShowsTheQqAndSendsFeedbackWithAPicture() {
        openMyPage()
        val service = tapOnMyPage(R.id.tv_customer_service) as CustomerServiceActivity
        // The QQ number shown comes from the server config.
        waitFor("qq") { service.view<TextView>(R.id.tv_right).text.toString() == "客服QQ：${ApiServer.state().config.get("qq").asString}" }

        service.view<View>(R.id.rb_2).performClick()
        service.view<TextView>(R.id.et_feedback_content).text = "表情加载慢"
        // The counter shows the typed length out of 500; the five-character text gives 5/500.
        assertEquals("5/500", service.view<TextView>(R.id.tv_feedback_num).text.toString())
        service.view<TextView>(R.id.et_phone).text = "13800000001"
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        service.view<View>(R.id.iv_add_img).performClick()
        val album = shadowOf(service).nextStartedActivityForResult
        // The album is started with the feedback request code. Its result adds one picture to
        // rv_img.
        assertEquals(REQUEST_CODE_GALLERY_FEEDBACK, album.requestCode)
        val picture = image("shot.jpg")
        shadowOf(service).receiveResult(album.intent, Activity.RESULT_OK, Intent().putParcelableArrayListExtra("keyOfEasyPhotosResult",
            arrayListOf(Photo("shot.jpg", Uri.fromFile(picture), picture.path, "image/jpeg", picture.length()))))
        assertEquals(1, service.view<RecyclerView>(R.id.rv_img).adapter!!.itemCount)

        service.view<View>(android.R.id.content).findViewWithText("提交").performClick()
        waitFor("sent") { ShadowToast.getTextOfLatestToast() == "意见反馈成功" }
        val sent = ApiServer.state().feedback.last()
        assertEquals("表情加载慢", sent["content"])
        // type 2 comes from choosing rb_2 above.
        assertEquals("2", sent["type"].toString())
        assertEquals("13800000001", sent["phone"])
        assertEquals(1, (sent["imgs"] as List<*>).size)
    }

    @Test
    fun loggedOutMyPageAsksToLogInButOpensCustomerService() {
        // Clears the saved user, so the page opens logged out.
        SpUser.clear()
        openMyPage(nickname = "登录")
        assertEquals(View.GONE, my.binding.tvModifyProfile.visibility)
        // My collection asks for login: a toast, then the login page is started.
        my.binding.tvMyCollection.performClick()
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast())
        assertEquals("com.lanrotro.loginmodule.core.login.LoginActivity", shadowOf(app).nextStartedActivity.component!!.className)
        // Customer service still opens without a login.
        val service = tapOnMyPage(R.id.tv_customer_service) as CustomerServiceActivity

        // 没写内容不提交
        val sent = ApiServer.state().feedback.size
        service.view<View>(android.R.id.content).findViewWithText("提交").performClick()
        assertEquals("请填写您的反馈意见或问题，每一条我们都会认真查看...", ShadowToast.getTextOfLatestToast())
        // The empty form gets a toast and adds nothing to the server's feedback list.
        assertEquals(sent, ApiServer.state().feedback.size)
    }

    @Test
    fun aForcedUpdateLeavesOnlyTheUpdateButton() {
        val version = ApiServer.state().config.getAsJsonObject("version")
        openMyPage()
        val setting = tapOnMyPage(R.id.tv_setting) as SettingActivity
        // type is set to 2 only after settings has opened, and the finally block puts it back to
        // 0.
        version.addProperty("type", 2)
        try {
            setting.view<View>(R.id.tv_update_app).performClick()
            waitFor("dialog") { setting.dialog("CommonDialog") != null }
        } finally {
            version.addProperty("type", 0)
        }
        val dialog = setting.dialog("CommonDialog")!!
        // With type 2 the dialog can't be cancelled, the choice row is hidden, and only the update
        // button remains.
        assertFalse(dialog.isCancelable)
        val view = dialog.requireView()
        assertEquals(View.GONE, view.findViewById<View>(com.lanrotro.basicmodule.R.id.ll_common_choose).visibility)
        assertEquals("立即更新", view.findViewById<TextView>(com.lanrotro.basicmodule.R.id.tv_know).text.toString())
    }
}
