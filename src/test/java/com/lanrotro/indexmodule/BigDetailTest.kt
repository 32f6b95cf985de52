/*
 * Drives BigDetailActivity against ApiServer. openBig() reaches it the way a user does, from a
 * group detail's large image. The tests check the avatar, collect, download, share and report
 * actions by polling the server state, and also the lock shown on a paid item and its payment
 * sheets across a rotation.
 */
package com.lanrotro.indexmodule

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanrotro.basicmodule.widgets.dialog.common.CommonDialog
import com.lanrotro.indexmodule.GalleryTestSupport.allowDownloads
import com.lanrotro.indexmodule.GalleryTestSupport.launchStarted
import com.lanrotro.indexmodule.GalleryTestSupport.open
import com.lanrotro.indexmodule.GalleryTestSupport.picture
import com.lanrotro.indexmodule.GalleryTestSupport.rotated
import com.lanrotro.indexmodule.GalleryTestSupport.waitFor
import com.lanrotro.indexmodule.core.bigdetail.BigDetailActivity
import com.lanrotro.indexmodule.core.detail.EmojiDetailActivity
import com.lanrotro.searchmodule.core.search.SearchActivity
import com.norsanor.commonmodule.dialog.PayBottomDialog
import com.norsanor.commonmodule.dialog.PayWayBottomDialog
import com.norsanor.commonmodule.dialog.ReportTypeDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import server.ApiServer
import server.ServerTestSupport

/** 单张大图（/index/BigDetailActivity，由组详情的大图打开）：各个动作、举报、单张付费 */
@RunWith(RobolectricTestRunner::class)
class BigDetailTest {

    @Before
    fun startServer() {
        ApiServer.start()
    }

    /** 打开组 group 的详情，选第 position 张，点大图进入单张页 */
    private fun openBig(group: Int, position: Int = 0): BigDetailActivity {
        // The group detail is opened through its route with the group id, and nothing is tapped
        // until its data has arrived.
        val detail = open<EmojiDetailActivity>("/index/EmojiDetailActivity") { withInt("id", group) }
        waitFor("group") { detail.getEmojiDetail() != null }
        // Position 0 needs no tap; any other position is first chosen in the thumbnail list.
        if (position != 0) GalleryTestSupport.run { detail.findViewById<RecyclerView>(R.id.rv_emoji).clickItem(position) }
        detail.findViewById<View>(R.id.iv_emoji).performClick()
        val big = launchStarted<BigDetailActivity>()
        // A non-empty toolbar title marks the item info as loaded.
        waitFor("item info") { big.findViewById<TextView>(R.id.toolbar_title).text.isNotEmpty() }
        return big
    }

    /**
     * Idles the looper after each click so that any dialog the click opens is attached before the
     * next check.
     */
    private fun BigDetailActivity.tap(id: Int) {
        findViewById<View>(id).performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun setAsAvatarCollectDownloadAndShare() {
        // The signed-in user is the one whose avatar and collects are checked on the server.
        val u = ServerTestSupport.signedInUser()
        allowDownloads()
        val s = ApiServer.state()
        val big = openBig(22, 1)
        assertEquals("动漫少女二", big.findViewById<TextView>(R.id.toolbar_title).text.toString())
        // 头像（catid 2）才有“设为头像”
        assertEquals(View.VISIBLE, big.findViewById<View>(R.id.tv_set_head).visibility)
        big.tap(R.id.tv_set_head)
        // single() also asserts that exactly one CommonDialog is present.
        big.supportFragmentManager.fragments.filterIsInstance<CommonDialog>().single()
            .requireView().findViewById<View>(com.lanrotro.basicmodule.R.id.tv_positive).performClick()
        // The user's avatar must end up pointing at item 2202's file on the server.
        waitFor("avatar set") { u.avatar.endsWith("/files/i2202.png") }

        big.tap(R.id.iv_collect)
        waitFor("collected") { s.collects.any { it.user == u.id && it.type == 1 && it.dataId == 2202 } }
        // Each count is read before its action, so the check is for exactly one increase.
        val downloads = s.items[2202]!!.download
        big.tap(R.id.iv_download)
        // The saved file name joins the title and the item id: 动漫少女二 and 2202 give 动漫少女二2202.png.
        waitFor("file") { picture("动漫少女二2202.png").length() > 0 }
        waitFor("download counted") { s.items[2202]!!.download == downloads + 1 }
        // 分享：计数，分享本身由分享库答“未安装”
        val shares = s.items[2202]!!.share
        big.tap(R.id.iv_share_wechat)
        waitFor("share counted") { s.items[2202]!!.share == shares + 1 }
    }

    @Test
    fun reportReachesTheServer() {
        val u = ServerTestSupport.signedInUser()
        val big = openBig(2)
        big.tap(R.id.tv_report)
        val dialog = big.supportFragmentManager.fragments.filterIsInstance<ReportTypeDialog>().single()
        dialog.requireView().findViewById<View>(com.norsanor.commonmodule.R.id.ll_type_steal).performClick()
        dialog.requireView().findViewById<View>(com.norsanor.commonmodule.R.id.tv_positive).performClick()
        // The server must record this user, cartoonid 201 and type 1 for the chosen report type.
        waitFor("report") { ApiServer.state().reports.any { it["user_id"] == u.id && it["cartoonid"] == 201 && it["type"] == 1 } }
        waitFor("toast") { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == "举报成功，我们会尽快处理" }
    }

    @Test
    fun paidItemIsLockedUntilBought() {
        // 付费组的详情页先要付款，单张付费的图从搜索结果进入
        val search = open<SearchActivity>("/search/SearchActivity")
        search.findViewById<TextView>(com.lanrotro.searchmodule.R.id.et_search).text = "礼包"
        search.findViewById<View>(com.lanrotro.searchmodule.R.id.tv_search).performClick()
        val results = { search.findViewById<RecyclerView>(com.lanrotro.searchmodule.R.id.rv_search) }
        // The query 礼包 must return exactly 3 rows before the first row is tapped.
        waitFor("results") { GalleryTestSupport.run { results()?.size } == 3 }
        GalleryTestSupport.run { results().clickItem(0) }
        val big = launchStarted<BigDetailActivity>()
        waitFor("item info") { big.findViewById<TextView>(R.id.toolbar_title).text.isNotEmpty() }
        assertEquals(View.VISIBLE, big.findViewById<View>(R.id.bg_lock_pay).visibility)
        assertEquals("支付￥6.0或升级VIP解锁", big.findViewById<TextView>(R.id.tv_lock_pay).text.toString())
        big.tap(R.id.iv_download)
        assertTrue(big.supportFragmentManager.fragments.any { it is PayBottomDialog })
        // On a locked item, download opens the pay sheet and saves no file.
        assertTrue(!picture("礼包猫咪一601.png").exists())

        // 转屏时两个付费框开着：新页面照常，两个框都关上
        val sheet = big.supportFragmentManager.fragments.first { it is PayBottomDialog }
        // Opens the second sheet and waits until its view exists, so both sheets are open when the
        // activity rotates.
        sheet.requireView().findViewById<View>(com.norsanor.commonmodule.R.id.tv_pay).performClick()
        waitFor("pay way") { big.supportFragmentManager.fragments.any { it is PayWayBottomDialog && it.view != null } }
        val turned = big.rotated()
        // Neither payment fragment may remain in the recreated activity.
        waitFor("rotated") { turned.supportFragmentManager.fragments.none { it is PayBottomDialog || it is PayWayBottomDialog } }
    }
}
