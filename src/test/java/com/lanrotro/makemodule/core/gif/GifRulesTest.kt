/*
 * Checks the rules around GIF making. These are the once-per-day use with the VIP dialog, the
 * reward ad gate that leaves the day's use unspent when no ad is served, numbering of picked
 * pictures, single choice among GIFs, the 5 MB publish limit, and the message shown when storage
 * permission is refused. Each test begins with GifTestSupport.start, which resets the preferences
 * singleton, the gallery provider and permissions. Each ends with close, which destroys the opened
 * pages and clears shared helper state.
 */
package com.lanrotro.makemodule.core.gif

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Color
import android.widget.TextView
import com.lanrotro.basicmodule.ad.AdManager
import com.lanrotro.basicmodule.entity.AdBean
import com.lanrotro.basicmodule.router.RouterHelper
import com.lanrotro.basicmodule.utils.SharedPreferencesUtil
import com.lanrotro.basicmodule.widgets.dialog.common.CommonDialog
import com.lanrotro.makemodule.R
import com.lanrotro.makemodule.core.bean.ImageListBean
import com.lanrotro.makemodule.core.gif.GifTestSupport.clickItem
import com.lanrotro.makemodule.core.gif.GifTestSupport.gif
import com.lanrotro.makemodule.core.gif.GifTestSupport.open
import com.lanrotro.makemodule.core.gif.GifTestSupport.picture
import com.lanrotro.makemodule.core.gif.GifTestSupport.started
import com.lanrotro.makemodule.core.gif.GifTestSupport.waitFor
import com.lanrotro.makemodule.core.imageList.ImageListActivity
import com.lanrotro.makemodule.core.imageList.ImageListAdapter
import com.lanrotro.makemodule.core.util.GifMakerHelper
import com.norsanor.commonmodule.sp.SpTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.RandomAccessFile

/** GIF 制作所依的规则：每日一次与 VIP、激励广告、选图、发布大小、存储权限 */
@RunWith(RobolectricTestRunner::class)
class GifRulesTest {

    @Before
    fun start() = GifTestSupport.start()

    @After
    fun close() = GifTestSupport.close()

    /**
     * Seeds GifMakerHelper with one red picture and opens the maker directly by route, skipping
     * the index and list pages.
     */
    private fun maker(): MakeGifActivity {
        GifMakerHelper.changeImageList(listOf(ImageListBean(0, picture("red.png", Color.RED), 0, 0, true)))
        return open("/make/MakeGifActivity", MakeGifActivity::class.java)
    }

    @Test
    fun exportWaitsForTheDailyUseOrVipAndForTheRewardAd() {
        // 今天用过一次、不是 VIP：去开通
        SpTime.saveMakeGifTime()
        val maker = maker()
        maker.tvRight!!.performClick()
        ShadowLooper.idleMainLooper()
        // The refusal is a CommonDialog found by tag. Dismissing it leaves the maker open for the
        // second attempt.
        val dialog = maker.supportFragmentManager.findFragmentByTag("CommonDialog") as CommonDialog
        dialog.dismiss()

        // 还有一次，激励广告位开着但没有广告：稍后重试，这次不算
        SharedPreferencesUtil.getInstance().setString(SpTime.KEY_SAVE_MAKE_GIF, "")
        AdManager.mAdList = arrayListOf(AdBean(2, 1, 1))
        maker.tvRight!!.performClick()
        waitFor("ad error") { ShadowToast.getTextOfLatestToast() == "请稍后重试" }
        // canMakeGif is still true, so the failed ad did not spend the day's make, and no page was
        // started.
        assertTrue(SpTime.canMakeGif())
        assertNull(shadowOf(GifTestSupport.app).peekNextStartedActivity())
    }

    @Test
    fun picturesAreNumberedInPickOrderAndGifsArePickedOneAtATime() {
        picture("a.png", Color.RED)
        picture("b.png", Color.GREEN)
        picture("c.png", Color.BLUE)
        val index = open("/make/GifIndexActivity", GifIndexActivity::class.java)
        index.binding.ivImg2GifBg.performClick()
        val list = started(ImageListActivity::class.java)
        waitFor("pictures listed") { list.binding.rvList.adapter!!.itemCount == 3 }
        // Pressing next with nothing picked only shows a toast and starts nothing.
        list.tvRight!!.performClick()
        assertEquals("至少选择一张图片", ShadowToast.getTextOfLatestToast())
        (0..2).forEach { list.binding.rvList.clickItem(it) }
        list.binding.rvList.clickItem(0)
        fun order(i: Int) = list.binding.rvList.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<TextView>(R.id.tv_order)
        assertEquals(listOf("1", "2"), listOf(order(1).text.toString(), order(2).text.toString()))

        // Two one-frame GIFs are written, and they are what the list shows after ivMyGifBg.
        gif("one.gif", Color.RED)
        gif("two.gif", Color.BLUE)
        index.binding.ivMyGifBg.performClick()
        val gifs = started(ImageListActivity::class.java)
        waitFor("GIFs listed") { gifs.binding.rvList.adapter!!.itemCount == 2 }
        gifs.binding.rvList.clickItem(0)
        gifs.binding.rvList.clickItem(1)
        // GIFs are single choice: clicking the second one clears the first.
        assertEquals(listOf(false, true), (0..1).map { (gifs.binding.rvList.adapter as ImageListAdapter).data[it].isSelected })
    }

    @Test
    fun aGifOf5MbIsNotPublishedAndRefusedStorageIsExplained() {
        val big = gif("big.gif", Color.RED)
        // setLength pads the file to exactly 5 × 1024 × 1024 = 5242880 bytes. Publish refuses it,
        // so a size equal to 5 MB counts as too big.
        RandomAccessFile(big, "rw").use { it.setLength(5L * 1024 * 1024) }
        RouterHelper.build("/make/MyGifActivity").withString("KEY_IMAGE_FILE_PATH", big).navigation()
        started(MyGifActivity::class.java).binding.tvPublish.performClick()
        assertEquals("请选择小于5M的gif", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(GifTestSupport.app).peekNextStartedActivity())

        // Storage is denied in the shadow, and the denial result is then delivered to the activity
        // by hand.
        shadowOf(GifTestSupport.app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val index = open("/make/GifIndexActivity", GifIndexActivity::class.java)
        index.binding.ivMyGifBg.performClick()
        index.onRequestPermissionsResult(6, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals("需要存储权限,请到设置页面打开存储权限哦", ShadowToast.getTextOfLatestToast())
        // No ImageListActivity may be started. A null next intent also passes.
        assertFalse(shadowOf(GifTestSupport.app).peekNextStartedActivity()?.component?.className == ImageListActivity::class.java.name)
    }
}
