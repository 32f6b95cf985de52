/*
 * Checks the rules behind the battle features under Robolectric against ApiServer: a login is
 * needed to like and to publish, downloads are gated by VIP status or a reward ad, report needs a
 * bound phone, the "more" sheet shares, GIF size and crop limits apply, and GIF watermarking keeps
 * every frame. Tests open pages through BattleTestSupport and reuse BattleJobsTest's pick and
 * clickText. The ad list in AdManager is filled by one test, so adsOff empties it after every
 * test.
 */
package com.norsanor.battlemodule

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Vibrator
import android.view.View
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.lanrotro.basicmodule.ad.AdManager
import com.lanrotro.basicmodule.db.user.SpUser
import com.lanrotro.basicmodule.entity.AdBean
import com.norsanor.battlemodule.BattleJobsTest.Companion.clickText
import com.norsanor.battlemodule.BattleJobsTest.Companion.pick
import com.norsanor.battlemodule.BattleTestSupport.adapter
import com.norsanor.battlemodule.BattleTestSupport.dialog
import com.norsanor.battlemodule.BattleTestSupport.idleUntil
import com.norsanor.battlemodule.BattleTestSupport.item
import com.norsanor.battlemodule.BattleTestSupport.nextStarted
import com.norsanor.battlemodule.BattleTestSupport.open
import com.norsanor.battlemodule.BattleTestSupport.page
import com.norsanor.battlemodule.battle.BattlePublishViewModel
import com.norsanor.battlemodule.detail.BattleDetailActivity
import com.waynejo.androidndkgif.GifDecoder
import com.waynejo.androidndkgif.GifEncoder
import com.yalantis.ucrop.UCropActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.ApiServer
import server.ServerTestSupport
import java.io.File

/** 斗图各件事所依的规则：登录、下载门槛、举报要绑手机、"更多"各项、选图和裁剪、GIF 水印 */
@RunWith(RobolectricTestRunner::class)
class BattleRulesTest {

    /**
     * Getters, so each read gets the current server state and the app's external files directory.
     */
    private val state get() = ApiServer.state()
    private val dir get() = RuntimeEnvironment.getApplication().getExternalFilesDir(null)!!

    @Before
    fun startServer() {
        ApiServer.start()
    }

    @After
    fun adsOff() {
        // AdManager.mAdList is reached through the class and not an instance, so an entry left
        // behind would carry into later tests.
        AdManager.mAdList.clear()
    }

    @Test
    fun likeAndPublishNeedALoginAndALikeVibrates() {
        // Signed out before opening the tab.
        SpUser.clear()
        val activity = BattleTestSupport.openBattleTab()
        val emoji = activity.page(0)
        val id = emoji.adapter().data[0].cartoonId
        val likes = state.items[id]!!.likes
        emoji.item(0).findViewById<View>(R.id.iv_like).performClick()
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast())
        // Cleared so the next assertion cannot pass on the earlier toast.
        ShadowToast.reset()
        activity.findViewById<View>(R.id.tv_send).performClick()
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast())
        // Drains every intent started so far; none may open the EasyPhotos picker.
        val started = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.toList()
        assertFalse(started.any { it.component?.className?.contains("EasyPhotos") == true })
        // The refused like never reached the server.
        assertEquals(likes, state.items[id]!!.likes)

        ServerTestSupport.signedInUser()
        emoji.item(0).findViewById<View>(R.id.iv_like).performClick()
        idleUntil("liked") { state.items[id]!!.likes == likes + 1 }
        val vibrator = activity.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // Robolectric's vibrator shadow records the last duration, which is 30 ms for a like.
        idleUntil("vibrated") { shadowOf(vibrator).milliseconds == 30L }
    }

    @Test
    fun downloadNeedsVipOrAWatchedRewardAd() {
        ServerTestSupport.signedInUser()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val id = state.items.values.first { it.kind == "battle" }.id
        // Opens the detail page directly, with a one-element list and position 0; the page fills
        // in the post itself.
        val intent = android.content.Intent(RuntimeEnvironment.getApplication(), BattleDetailActivity::class.java)
            .putExtra("list", arrayListOf(detailBean(id))).putExtra("position", 0)
        // 激励视频开着，却没有广告可放：不下载，请稍后重试
        AdManager.mAdList.add(AdBean(2, 7, 1))
        val detail = open(BattleDetailActivity::class.java, intent)
        idleUntil("detail") { detail.findViewById<android.widget.TextView>(R.id.tv_name).text.isNotEmpty() }
        val downloads = state.items[id]!!.download
        detail.findViewById<View>(R.id.iv_download).performClick()
        idleUntil("no ad") { ShadowToast.getTextOfLatestToast() == "请稍后重试" }
        // With no ad to show, nothing was downloaded.
        assertEquals(downloads, state.items[id]!!.download)
        // VIP 不看广告
        SpUser.saveUserType(1)
        detail.findViewById<View>(R.id.iv_download).performClick()
        // The same click now downloads without an ad.
        idleUntil("downloaded") { state.items[id]!!.download == downloads + 1 }
    }

    @Test
    fun moreMenuSharesByItsItemsAndReportNeedsABoundPhone() {
        val user = ServerTestSupport.signedInUser()
        val id = state.items.values.first { it.kind == "battle" }.id
        val detail = open(BattleDetailActivity::class.java, android.content.Intent(RuntimeEnvironment.getApplication(), BattleDetailActivity::class.java)
            .putExtra("list", arrayListOf(detailBean(id))).putExtra("position", 0))
        idleUntil("detail") { detail.findViewById<android.widget.TextView>(R.id.tv_name).text.isNotEmpty() }
        val shares = state.items[id]!!.share
        detail.findViewById<View>(R.id.iv_right).performClick()
        // A WeChat share bumps the server's share count and closes the sheet.
        detail.dialog("more").findViewById<View>(R.id.tv_share_wei_xin).performClick()
        idleUntil("shared") { state.items[id]!!.share == shares + 1 }
        assertEquals(View.GONE, detail.findViewById<View>(R.id.bg_dialog).visibility)

        detail.findViewById<View>(R.id.iv_right).performClick()
        detail.dialog("more").findViewById<View>(R.id.tv_report).performClick()
        val bind = nextStarted()
        // Report first sends the signed-in user, who has no bound phone, to bind one, passing the
        // user id; the report-type dialog never opens.
        assertEquals("com.lanrotro.loginmodule.core.bindphone.BindPhoneActivity", bind.component!!.className)
        assertEquals(user.id, bind.getIntExtra("USER_ID", 0))
        assertNull(detail.supportFragmentManager.findFragmentByTag("reportType"))
    }

    @Test
    fun pickingRefusesAGifOver5MbAndCropsToASquareNoLargerThan800() {
        ServerTestSupport.signedInUser()
        val activity = BattleTestSupport.openBattleTab()
        activity.page(0)
        // 5 MB plus one byte, 5,242,881 bytes, just over the limit; the file need not exist,
        // because the size alone refuses it.
        val big = Photo("big.gif", Uri.fromFile(File(dir, "big.gif")), File(dir, "big.gif").path, "image/gif", 5L * 1024 * 1024 + 1)
        // Nothing was started, so pick returns null.
        assertNull(pick(activity, big))
        assertEquals("请选择小于5M的gif", ShadowToast.getTextOfLatestToast())

        // 小图：裁成正方形，不放大（再点"发布"要隔开 500 ms，否则算连点）
        Thread.sleep(600)
        val png = File(dir, "small.png")
        // 500×300 gives a 300×300 square crop, which is not scaled up to 800.
        png.outputStream().use { Bitmap.createBitmap(500, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val crop = pick(activity, Photo("small.png", Uri.fromFile(png), png.path, "image/png", png.length()))!!
        val cropper = open(UCropActivity::class.java, crop)
        clickText(cropper.window.decorView, "完成")
        // Reads the crop result straight from the cropper's result intent, without handing it back
        // to the battle page.
        val out = BitmapFactory.decodeFile(com.yalantis.ucrop.UCrop.getOutput(shadowOf(cropper).resultIntent)!!.path)
        assertEquals(300 to 300, out.width to out.height)
    }

    @Test
    fun gifWatermarkKeepsEveryFrameAndDelay() {
        val gif = File(dir, "wm.gif")
        GifEncoder().apply {
            init(50, 40, gif.path, GifEncoder.EncodingType.ENCODING_TYPE_NORMAL_LOW_MEMORY)
            // Three frames with different delays, so a lost or reordered frame shows up in the
            // delay list.
            listOf(Color.RED to 80, Color.GREEN to 120, Color.BLUE to 200).forEach { (c, d) ->
                encodeFrame(Bitmap.createBitmap(50, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(c) }, d)
            }
            close()
        }
        var out: String? = null
        // Launched on Main, where it runs as idleUntil idles the main looper.
        GlobalScope.launch(Dispatchers.Main) { out = BattlePublishViewModel().addWaterMask(RuntimeEnvironment.getApplication(), gif.path, "name") }
        idleUntil("watermark") { out != null }
        assertTrue(out!!.endsWith("_wm.gif"))
        val decoder = GifDecoder()
        assertTrue(decoder.load(out!!))
        // Every frame keeps its delay in order, and the size stays 50×40.
        assertEquals(listOf(80, 120, 200), (0 until decoder.frameNum()).map { decoder.delay(it) })
        assertEquals(50 to 40, decoder.frame(0).width to decoder.frame(0).height)
        // 改了昵称再发同一张图：重画水印，不拿旧名字的那张
        var renamed: String? = null
        GlobalScope.launch(Dispatchers.Main) { renamed = BattlePublishViewModel().addWaterMask(RuntimeEnvironment.getApplication(), gif.path, "other") }
        idleUntil("second watermark") { renamed != null }
        // The same source with another name must yield a different output path.
        assertNotEquals(out, renamed)
    }

    /**
     * Only the id, the second argument, and catId 1 are set; the rest is empty, so tests wait for
     * tv_name to be filled from the server.
     */
    private fun detailBean(id: Int) = com.norsanor.commonmodule.bean.EmoticonBean(0, id, "", "", 0, avatar = "", nickname = "",
        isGif = 0, payType = 0, catId = 1)
}
