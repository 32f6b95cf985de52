/*
 * Tests the static wallpaper detail page: viewing, swiping, download, setting as wallpaper,
 * collecting and sharing, plus the pay, login and reward-ad branches. Each test opens the detail
 * page through openDetailFromTab on the static tab by wallpaper name, then clicks views and finds
 * dialogs with shown. WallpaperManagerShadow replaces the framework wallpaper manager so setting a
 * wallpaper only records bitmaps per flag. Side effects are confirmed by reading ApiServer state
 * (items, collects, orders) and the downloaded file, and ServerTestSupport.signedInUser signs in
 * where needed.
 */
package com.lanrotro.wallpapermodule

import android.app.WallpaperManager
import android.os.Environment
import android.view.View
import com.lanrotro.basicmodule.ad.AdManager
import com.lanrotro.basicmodule.entity.AdBean
import com.lanrotro.loginmodule.core.login.LoginActivity
import com.lanrotro.wallpapermodule.core.detail.WallpaperDetailActivity
import com.lanrotro.wallpapermodule.core.detail.WallpaperInfoDialog
import com.lanrotro.wallpapermodule.core.detail.WallpaperMoreDialog
import com.lanrotro.wallpapermodule.core.detail.WallpaperSettingDialog
import com.norsanor.commonmodule.dialog.PayBottomDialog
import com.norsanor.commonmodule.dialog.photo.PhotoDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.ApiServer
import server.ServerTestSupport
import java.io.File

/** 静态壁纸详情：查看、下载、设为壁纸、收藏与分享；及其付费、登录、激励广告的分支 */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(shadows = [WallpaperManagerShadow::class])
class WallpaperDetailTest {

    /**
     * Destroys the pages opened in this test so they stop receiving EventBus events.
     */
    @org.junit.After
    fun closePages() = closeOpened()

    @Before
    fun startServer() {
        ApiServer.start()
    }

    /**
     * Finds the server's item by name; first throws NoSuchElementException when no item has that
     * name.
     */
    private fun item(name: String) = ApiServer.state().items.values.first { it.name == name }

    @Test
    fun viewSwipeInfoPreviewAndFullScreen() {
        val detail = openDetailFromTab<WallpaperDetailActivity>(0, "晨雾山谷")
        val pager = detail.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_emoji)
        // The name at index 1 belongs to the neighbouring wallpaper, and swiping there must change
        // the toolbar title to it.
        val next = (pager.adapter as com.lanrotro.wallpapermodule.core.detail.WallpaperDetailAdapter).data[1].name
        pager.smoothScrollToPosition(1)
        waitFor("swiped to $next") { detail.findViewById<android.widget.TextView>(R.id.toolbar_title).text == next }

        detail.findViewById<View>(R.id.tv_info).performClick()
        assertNotNull(detail.shown<WallpaperInfoDialog>().view!!.findViewById<View>(R.id.tv_report))

        detail.findViewById<View>(R.id.tv_preview).performClick()
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.cl_preview).visibility)
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.iv_lock).visibility)

        pager.clickItem(1)
        // Tapping page 1 opens the photo dialog at position 1.
        assertEquals(1, detail.shown<PhotoDialog>().currentPosition)
        // 转屏时信息框、大图和"更多"开着：新页面照常，两个框没有了它们的数据就关上
        detail.findViewById<View>(R.id.iv_right).performClick()
        detail.shown<WallpaperMoreDialog>()
        // The last controller in opened is the detail page from openDetailFromTab; recreate
        // returns a new instance, on which the info and more dialogs must be gone.
        val turned = opened.last().recreate().get() as WallpaperDetailActivity
        waitFor("rotated") { turned.supportFragmentManager.fragments.none { it is WallpaperInfoDialog || it is WallpaperMoreDialog } }
    }

    @Test
    fun downloadLandsTheFileAndIsCounted() {
        // Download needs the storage permissions granted before the click.
        grantStorage()
        val detail = openDetailFromTab<WallpaperDetailActivity>(0, "海上日落")
        detail.findViewById<View>(R.id.tv_download).performClick()
        assertEquals("开始下载", ShadowToast.getTextOfLatestToast())
        // The file, named by picture, must be non-empty and the server's download counter must
        // reach 1.
        waitFor("downloaded and counted") { picture("海上日落").length() > 0 && item("海上日落").download == 1 }
    }

    @Test
    fun setAsHomeAndLockWallpaper() {
        val detail = openDetailFromTab<WallpaperDetailActivity>(0, "雪山湖泊")
        detail.findViewById<View>(R.id.tv_setting).performClick()
        // tv_launcher_lock sets both screens, so the shadow must have recorded exactly the system
        // and lock flags.
        detail.shown<WallpaperSettingDialog>().view!!.findViewById<View>(R.id.tv_launcher_lock).performClick()
        waitFor("set") { ShadowToast.getTextOfLatestToast() == "设置成功" }
        assertEquals(setOf(WallpaperManager.FLAG_SYSTEM, WallpaperManager.FLAG_LOCK), WallpaperManagerShadow.bitmaps.keys)
    }

    @Test
    fun collectThenShareReportsTheStandInsAnswer() {
        // Collecting needs a signed-in user; collectingAsksForLoginFirst covers the signed-out
        // case.
        val user = ServerTestSupport.signedInUser()
        grantStorage()
        val detail = openDetailFromTab<WallpaperDetailActivity>(0, "森林小径")
        detail.findViewById<View>(R.id.iv_right).performClick()
        detail.shown<WallpaperMoreDialog>().view!!.findViewById<View>(R.id.tv_collect).performClick()
        waitFor("collected") { ShadowToast.getTextOfLatestToast() == "收藏成功" }
        // A collect record must link this user's id to the item's id.
        assertTrue(ApiServer.state().collects.any { it.user == user.id && it.dataId == item("森林小径").id })

        detail.findViewById<View>(R.id.iv_right).performClick()
        detail.shown<WallpaperMoreDialog>().view!!.findViewById<View>(R.id.tv_share_wei_xin).performClick()
        waitFor("share answered") { ShadowToast.getTextOfLatestToast() == "没有安装微信，分享失败" }
    }

    @Test
    fun collectingAsksForLoginFirst() {
        val detail = openDetailFromTab<WallpaperDetailActivity>(0, "金色麦田")
        detail.findViewById<View>(R.id.iv_right).performClick()
        detail.shown<WallpaperMoreDialog>().view!!.findViewById<View>(R.id.tv_collect).performClick()
        waitFor("asked to log in") { ShadowToast.getTextOfLatestToast() == "请先登录" }
        // When signed out, collecting shows the login toast and starts LoginActivity.
        assertEquals(LoginActivity::class.java.name, shadowOf(detail).nextStartedActivity.component!!.className)
    }

    @Test
    fun paidWallpaperOpensThePayDialogUntilBought() {
        val user = ServerTestSupport.signedInUser()
        grantStorage()
        val detail = openDetailFromTab<WallpaperDetailActivity>(0, "星河夜空")
        // A paid item shows the lock-pay label as soon as the page opens.
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.tv_lock_pay).visibility)
        detail.findViewById<View>(R.id.tv_download).performClick()
        // On a locked item download opens the pay dialog instead, so the download counter stays 0.
        val pay = detail.shown<PayBottomDialog>()
        assertEquals(0, item("星河夜空").download)
        pay.dismiss()

        // 只有测试能把订单设为已付
        ApiServer.state().orders.add(server.State.Order().apply {
            // The order ties this user to the item's id and is marked paid; posting
            // PaySuccessEvent next leads the page to unlock once this order exists on the server.
            this.user = user.id; goodsId = "G-test-${user.id}"; way = "alipay"; paytype = 11; tid = item("星河夜空").id; amount = 2f; paid = true
        })
        org.greenrobot.eventbus.EventBus.getDefault().post(com.lanrotro.pay.PaySuccessEvent())
        waitFor("unlocked") { detail.findViewById<View>(R.id.tv_lock_pay).visibility == View.GONE }
        detail.findViewById<View>(R.id.tv_download).performClick()
        waitFor("downloaded") { item("星河夜空").download == 1 && picture("星河夜空").length() > 0 }
    }

    /**
     * The download lands in the public Pictures folder as the name followed by the item id and
     * .png, e.g. a name with id 7 gives name7.png.
     */
    private fun picture(name: String) =
        File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "$name${item(name).id}.png")

    @Test
    fun withRewardAdsOnAFreeItemWaitsForTheRewardThatNeverComes() {
        // One ad entry is installed for this test; the free item's lock action then waits for a
        // reward that never comes, shows the retry toast and opens no pay dialog. The finally
        // block empties the list so later tests run without ads.
        AdManager.mAdList = arrayListOf(AdBean(number = 2, source = 7, show = 1))
        try {
            val detail = openDetailFromTab<WallpaperDetailActivity>(0, "樱花街道")
            detail.findViewById<View>(R.id.tv_setting).performClick()
            detail.shown<WallpaperSettingDialog>().view!!.findViewById<View>(R.id.tv_lock).performClick()
            waitFor("ad answered") { ShadowToast.getTextOfLatestToast() == "请稍后重试" }
            assertFalse(detail.supportFragmentManager.fragments.any { it is PayBottomDialog })
        } finally {
            AdManager.mAdList = arrayListOf()
        }
    }
}
