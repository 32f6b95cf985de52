/*
 * End-to-end tests of the emoji maker, opened through the router against ApiServer. They cover
 * building an image from layers on the canvas flMake, saving to the gallery, uploading, sharing
 * and publishing, the once-per-day free use, VIP-only materials and the reward ad gate. Each test
 * opens a fresh maker after start and relies on close to tear it down. Most steps are confirmed by
 * waiting for a toast text, a child count on the canvas, or the next activity Robolectric recorded
 * as started.
 */
package com.lanrotro.makemodule.core.emoji

import android.os.Environment
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.lanrotro.basicmodule.ad.AdManager
import com.lanrotro.basicmodule.db.user.SpUser
import com.lanrotro.basicmodule.entity.AdBean
import com.lanrotro.basicmodule.widgets.dialog.common.CommonDialog
import com.lanrotro.makemodule.MakeTestSupport.app
import com.lanrotro.makemodule.MakeTestSupport
import com.lanrotro.makemodule.MakeTestSupport.clickItem
import com.lanrotro.makemodule.MakeTestSupport.closeMakers
import com.lanrotro.makemodule.MakeTestSupport.markFragment
import com.lanrotro.makemodule.MakeTestSupport.openMaker
import com.lanrotro.makemodule.MakeTestSupport.selectTab
import com.lanrotro.makemodule.MakeTestSupport.textFragment
import com.lanrotro.makemodule.MakeTestSupport.waitFor
import com.lanrotro.makemodule.R
import com.lanrotro.makemodule.core.mark.MarkItemAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import server.ApiServer
import server.ServerTestSupport
import java.io.File

/** 表情制作从 /make/MakeEmojiActivity 起，对替代服务器 */
@RunWith(RobolectricTestRunner::class)
class MakeEmojiActivityTest {

    @Before
    fun start() = MakeTestSupport.start()

    @After
    fun close() = closeMakers()

    @Test
    fun composeBodyEmojiMaterialAndTextThenMoveOne() {
        val a = openMaker()
        val canvas = a.binding.flMake
        // 身体页自动放上第一项
        waitFor("body layer") { canvas.childCount == 1 }

        // After each tab switch the fragment for that category is looked up and one item clicked.
        // Every added layer is one more child of the canvas, so the count climbs 1, 2, 3, 4.
        a.selectTab(1)
        a.markFragment("表情").binding.rvItem.clickItem(0)
        waitFor("emoji layer") { canvas.childCount == 2 }
        a.selectTab(2)
        a.markFragment("素材").binding.rvItem.clickItem(1)
        waitFor("material layer") { canvas.childCount == 3 }
        a.selectTab(3)
        a.textFragment().binding.rvItem.clickItem(0)
        waitFor("text layer") { canvas.childCount == 4 }
        // Children keep insertion order, so index 3 is the text layer added last, and its et_text
        // holds the text of the clicked item.
        assertEquals("我太难了", canvas.getChildAt(3).findViewById<TextView>(R.id.et_text).text.toString())

        // 按住表情层拖动 30 像素
        val emoji = canvas.getChildAt(1)
        val x = emoji.x
        // The DOWN at x 50 and the MOVE at x 80 are a 30 px step sent straight to the layer view.
        // Its x must shift by exactly that, e.g. from 12 to 42.
        emoji.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50f, 50f, 0))
        emoji.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 80f, 50f, 0))
        assertEquals(x + 30f, emoji.x)
    }

    @Test
    fun saveToGalleryUploadToMyMakeShareAndPublish() {
        // A signed-in user is needed so the upload can be matched on the server by owner id.
        val u = ServerTestSupport.signedInUser()
        val a = openMaker()
        waitFor("body layer") { a.binding.flMake.childCount == 1 }
        // Gallery saves go to the public Pictures directory, where the test counts .jpg files.
        val pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)

        a.binding.ivDownload.performClick()
        waitFor("saved") { ShadowToast.getTextOfLatestToast() == "保存到相册成功" }
        assertEquals(1, pictures.listFiles()!!.count { it.name.endsWith(".jpg") })

        // 今天的免费次数已用掉；付费开通后的会员照常制作（付款成功后 app 记下的会员类型）
        SpUser.saveUserType(1)
        a.binding.ivCollect.performClick()
        waitFor("uploaded") { ShadowToast.getTextOfLatestToast() == "保存到'我的-我的制作'成功" }
        // After a successful upload the collect button shows as selected.
        assertTrue(a.binding.ivCollect.isSelected)
        // On the server side, exactly one item of kind make must belong to this user.
        assertEquals(1, ApiServer.state().items.values.count { it.kind == "make" && it.owner == u.id })

        // 这里没有装微信：分享报错
        a.binding.ivWechatShare.performClick()
        waitFor("share error") { ShadowToast.getTextOfLatestToast() == "没有安装微信，分享失败" }

        a.binding.tvPublish.performClick()
        // Peeking rather than taking leaves the publish intent queued for nextStartedActivity on
        // the next line.
        waitFor("publish page") { shadowOf(app).peekNextStartedActivity() != null }
        val publish = shadowOf(app).nextStartedActivity
        assertEquals("com.norsanor.battlemodule.battle.BattlePublishActivity", publish.component!!.className)
        // The publish page receives the made image as a file path extra, and that file must not be
        // empty.
        assertTrue(File(publish.getStringExtra("KEY_BATTLE_FILE_PATH")!!).length() > 0)
    }

    @Test
    fun theFreeUseIsOncePerDayThenTheVipPage() {
        ServerTestSupport.signedInUser()
        val a = openMaker()
        waitFor("body layer") { a.binding.flMake.childCount == 1 }
        a.binding.ivDownload.performClick()
        waitFor("saved") { ShadowToast.getTextOfLatestToast() == "保存到相册成功" }

        // A second save on the same day shows a CommonDialog instead of saving. single() fails if
        // none or more than one dialog is attached.
        a.binding.ivDownload.performClick()
        ShadowLooper.idleMainLooper()
        val dialog = a.supportFragmentManager.fragments.filterIsInstance<CommonDialog>().single()
        assertTrue(dialog.requireView().findViewById<TextView>(com.lanrotro.basicmodule.R.id.tv_content).text.contains("今日的试用次数已经用完"))
        // Pressing the positive button of the dialog leads to the VIP page.
        dialog.requireView().findViewById<View>(com.lanrotro.basicmodule.R.id.tv_positive).performClick()
        assertEquals("com.lanrotro.mymodule.core.vip.MyVipActivity", shadowOf(app).nextStartedActivity.component!!.className)
        // Pictures still holds only the file from the first save.
        assertEquals(1, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles()!!.size)
    }

    @Test
    fun vipMaterialIsRefusedToANormalUser() {
        // No user is signed in yet, so the first click on a VIP item asks for login.
        val a = openMaker()
        val body = a.markFragment("身体")
        waitFor("body layer") { a.binding.flMake.childCount == 1 }
        // 第二个分类"小人"的最后一项是会员素材
        body.binding.rvCategories.clickItem(1)
        val items = body.binding.rvItem.adapter as MarkItemAdapter
        // The second category's items arrive from the server, so the test waits until a VIP item
        // is in the adapter data.
        waitFor("second category") { items.data.any { it.isVip == 1 } }
        val vip = items.data.indexOfFirst { it.isVip == 1 }

        body.binding.rvItem.clickItem(vip)
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast())
        assertEquals("com.lanrotro.loginmodule.core.login.LoginActivity", shadowOf(app).nextStartedActivity.component!!.className)

        // The user is now signed in but has no VIP type, so the same item opens the VIP page
        // instead.
        ServerTestSupport.signedInUser()
        body.binding.rvItem.clickItem(vip)
        assertEquals("com.lanrotro.mymodule.core.vip.MyVipActivity", shadowOf(app).nextStartedActivity.component!!.className)
        ShadowLooper.idleMainLooper()
        // Neither refused click added a layer, and only the automatic body layer remains.
        assertEquals(1, a.binding.flMake.childCount)
    }

    @Test
    fun withNoAdServedTheRewardGateKeepsTheMakeUnsaved() {
        // This puts the reward ad position in the list with show = 1, so a save must first show an
        // ad, and none is served in the test.
        AdManager.mAdList = arrayListOf(AdBean(number = AdManager.AD_POS_2_REWARD, source = AdManager.AD_SOURCE_BYTE_SERVER, show = 1))
        val a = openMaker()
        waitFor("body layer") { a.binding.flMake.childCount == 1 }
        a.binding.ivDownload.performClick()
        waitFor("ad error") { ShadowToast.getTextOfLatestToast() == "请稍后重试" }
        // Nothing was written. listFiles gives null when Pictures does not exist and firstOrNull
        // gives null when it is empty, and both cases pass.
        assertEquals(null, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles()?.firstOrNull())
    }
}
