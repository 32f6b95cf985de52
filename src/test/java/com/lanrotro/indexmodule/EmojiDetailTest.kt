/*
 * Runs the emoji-group detail screen under Robolectric against ApiServer. Each test opens a group
 * by id through the router and waits until the screen has loaded its detail. It then taps views
 * and checks ApiServer.state(), the files in the public Pictures directory and the next started
 * activity. The @Before step starts the server and clears the saved user, so the login gate
 * applies unless a test signs in. The rotation cases check that the more menu and the pay dialogs
 * are gone from the activity rebuilt from saved state.
 */
package com.lanrotro.indexmodule

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanrotro.basicmodule.entity.EmojiBean
import com.lanrotro.indexmodule.GalleryTestSupport.allowDownloads
import com.lanrotro.indexmodule.GalleryTestSupport.clickItem
import com.lanrotro.indexmodule.GalleryTestSupport.nextStarted
import com.lanrotro.indexmodule.GalleryTestSupport.open
import com.lanrotro.indexmodule.GalleryTestSupport.picture
import com.lanrotro.indexmodule.GalleryTestSupport.rotated
import com.lanrotro.indexmodule.GalleryTestSupport.waitFor
import com.lanrotro.indexmodule.core.detail.EmojiDetailActivity
import com.lanrotro.indexmodule.core.detail.EmojiMoreDialog
import com.lanrotro.indexmodule.dialog.NeedPayDialog
import com.lanrotro.mymodule.core.vip.PayWayDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import server.ApiServer
import server.ServerTestSupport

/** 表情组详情（/index/EmojiDetailActivity，由热门、头像、标签列表打开）：查看、下载、收藏和付费、登录两道关 */
@RunWith(RobolectricTestRunner::class)
class EmojiDetailTest {

    @Before
    fun startServer() {
        ApiServer.start()
        // Clears the saved user so each test begins logged out. collectOneEmojiNeedsLogin relies
        // on this to reach the login page on its first tap.
        com.lanrotro.basicmodule.db.user.SpUser.clear()
    }

    /**
     * Opens the detail page through the router with the group id as the "id" extra. It blocks
     * until getEmojiDetail() is non-null, so callers can read the list and the title right away.
     */
    private fun openGroup(id: Int): EmojiDetailActivity {
        val a = open<EmojiDetailActivity>("/index/EmojiDetailActivity") { withInt("id", id) }
        waitFor("group $id") { a.getEmojiDetail() != null }
        return a
    }

    /**
     * Clicks the view with this id and drains the main looper, so a dialog or started activity
     * that the click posts exists before the next assertion.
     */
    private fun EmojiDetailActivity.tap(id: Int) {
        findViewById<View>(id).performClick()
        ShadowLooper.idleMainLooper()
    }

    /**
     * Opens the more menu from the right-hand icon and finds it by the tag "more" after tap has
     * drained the looper. The cast fails the test if no EmojiMoreDialog holds that tag.
     */
    private fun EmojiDetailActivity.moreDialog(): EmojiMoreDialog {
        tap(R.id.iv_right)
        return supportFragmentManager.findFragmentByTag("more") as EmojiMoreDialog
    }

    @Test
    fun groupListsItsEmojisSelectsOneAndEnlargesIt() {
        val a = openGroup(2)
        val grid = a.findViewById<RecyclerView>(R.id.rv_emoji)
        // Group 2 holds four emojis in server order, so position 2 below is "溜了溜了".
        assertEquals(listOf("我太难了", "吃瓜群众", "溜了溜了", "好的收到"), a.getEmojiDetail()!!.list.map { it.name })
        assertEquals("熊猫头日常", a.getTvTitle()!!.text.toString())

        grid.clickItem(2)
        assertEquals(2, a.selectEmojiPosition)
        // Selection shows through the item's iv_select view, reached via the view holder that
        // clickItem laid out.
        assertEquals(View.VISIBLE, grid.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.iv_select).visibility)
        a.tap(R.id.iv_emoji)
        // The enlarge tap passes the selected position (2), the group id (2) and the whole list of
        // 4 emojis as extras.
        val big = nextStarted()!!
        assertEquals(2, big.getIntExtra("position", -1))
        assertEquals(2, big.getIntExtra("emoji_group_id", -1))
        assertEquals(4, (big.getSerializableExtra("list") as ArrayList<*>).size)
    }

    @Test
    fun downloadOneEmoji() {
        allowDownloads()
        // Item 202 is read as the second emoji of group 2, matching position 1 clicked below. Its
        // counter is read first, so the check adds one to whatever it already was.
        val before = ApiServer.state().items[202]!!.download
        val a = openGroup(2)
        a.findViewById<RecyclerView>(R.id.rv_emoji).clickItem(1)
        a.tap(R.id.iv_download)
        // The download is saved as the emoji name plus ".png". Both the file and the server
        // counter are polled with waitFor.
        waitFor("downloaded file") { picture("吃瓜群众.png").length() > 0 }
        waitFor("counted") { ApiServer.state().items[202]!!.download == before + 1 }
    }

    @Test
    fun collectOneEmojiNeedsLogin() {
        val a = openGroup(2)
        a.tap(R.id.iv_collect)
        // While logged out, the collect tap opens the login page.
        assertEquals("com.lanrotro.loginmodule.core.login.LoginActivity", nextStarted()!!.component!!.className)

        // After sign-in, the same tap collects the first emoji (id 201) as type 1, and the icon
        // switches to the collected mipmap.
        val u = ServerTestSupport.signedInUser()
        a.tap(R.id.iv_collect)
        waitFor("collected") { (a.getEmojiDetail()!!.list[0] as EmojiBean).is_collect }
        assertTrue(ApiServer.state().collects.any { it.user == u.id && it.type == 1 && it.dataId == 201 })
        val icon = a.findViewById<android.widget.ImageView>(R.id.iv_collect).drawable
        assertEquals(R.mipmap.ic_collect, shadowOf(icon).createdFromResId)
    }

    @Test
    fun collectAndDownloadAWholeGroup() {
        val u = ServerTestSupport.signedInUser()
        allowDownloads()
        val a = openGroup(3)
        // A group collect is stored with type 2 and the group id, while single emojis use type 1.
        a.moreDialog().requireView().findViewById<View>(R.id.tv_collect).performClick()
        waitFor("group collected") { a.getEmojiDetail()!!.is_collect }
        assertTrue(ApiServer.state().collects.any { it.user == u.id && it.type == 2 && it.dataId == 3 })

        a.moreDialog().requireView().findViewById<TextView>(R.id.tv_download).performClick()
        val names = listOf("早安打工人", "摸鱼中", "下班啦", "加班")
        // Downloading the whole group writes one file per emoji name. Item 301's counter is
        // checked as one of them.
        waitFor("group files") { names.all { picture("$it.png").length() > 0 } }
        waitFor("counted") { ApiServer.state().items[301]!!.download >= 1 }

        // 转屏时对话框开着：新页面照常，对话框没有了它的数据就关上
        a.moreDialog()
        val turned = a.rotated()
        ShadowLooper.idleMainLooper()
        assertTrue(turned.supportFragmentManager.fragments.none { it is EmojiMoreDialog })
    }

    @Test
    fun paidGroupAsksToPayBeforeAnyAction() {
        ServerTestSupport.signedInUser()
        val a = openGroup(6)
        a.tap(R.id.iv_download)
        // single() fails if the download tap showed no NeedPayDialog, or more than one.
        val dialog = a.supportFragmentManager.fragments.filterIsInstance<NeedPayDialog>().single()
        val texts = (dialog.requireView() as android.view.ViewGroup).let { root ->
            (0 until root.childCount).mapNotNull { (root.getChildAt(it) as? TextView)?.text?.toString() }
        }
        assertTrue(texts.contains("付费猫咪礼包"))
        assertTrue(texts.contains("支付¥6.0解锁"))
        // No file for the paid emoji exists, because the pay gate stops the download.
        assertFalse(picture("礼包猫咪一.png").exists())

        // 付款（另一件事）从这里开始：选支付方式
        (dialog.requireView() as android.view.ViewGroup).getChildAt(4).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(1, a.supportFragmentManager.fragments.filterIsInstance<PayWayDialog>().size)
        // 转屏时两个付费对话框开着：都关上
        val turned = a.rotated()
        ShadowLooper.idleMainLooper()
        assertTrue(turned.supportFragmentManager.fragments.none { it is NeedPayDialog || it is PayWayDialog })
    }
}
