/*
 * Exercises the video-wallpaper screens under Robolectric against the local ApiServer: each test
 * opens the wallpaper tab or a video detail page, clicks through it, then checks server records,
 * toasts, started intents, saved files and the recorded media players. Setup starts the server and
 * registers a media entry for each catid 4 item's mp4 URL, so ShadowMediaPlayer accepts those
 * sources. A create listener appends every ShadowMediaPlayer to players in creation order, and
 * later assertions read players by position. After each test, closeOpened runs.
 */
package com.lanrotro.wallpapermodule

import android.app.WallpaperManager
import android.content.ComponentName
import android.os.Environment
import android.view.SurfaceView
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lanrotro.basicmodule.widgets.dialog.common.CommonDialog
import com.lanrotro.wallpapermodule.core.adapter.WallpaperCoverAdapter
import com.lanrotro.wallpapermodule.core.detail.WallpaperMoreDialog
import com.lanrotro.wallpapermodule.core.dialog.SoundTypeDialog
import com.lanrotro.wallpapermodule.core.service.VideoWallpaperServiceKT
import com.lanrotro.wallpapermodule.core.video.WallpaperVideoFragment
import com.lanrotro.wallpapermodule.core.videoDetail.VideoDialog
import com.lanrotro.wallpapermodule.core.videoDetail.WallpaperVideoDetailActivity
import com.norsanor.commonmodule.sp.SpConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import server.ApiServer
import server.ServerTestSupport
import java.io.File

/** 动态壁纸：列表、播放与下载、设为动态壁纸、收藏与分享 */
@RunWith(RobolectricTestRunner::class)
class WallpaperVideoTest {

    /**
     * Filled only by the create listener, oldest first, so players.last() is the most recently
     * created player.
     */
    private val players = ArrayList<ShadowMediaPlayer>()
    /**
     * Server base URL; the app's video URLs are expected to take the form base/files/v<id>.mp4.
     */
    private lateinit var base: String

    @org.junit.After
    fun closePages() = closeOpened()

    /**
     * The listener is set before any page opens, so no player built during a test is missed.
     */
    @Before
    fun startServer() {
        base = ApiServer.start()
        ShadowMediaPlayer.setCreateListener { _, shadow -> players += shadow }
        // Only catid 4 items, the video wallpapers, get a playable URL.
        ApiServer.state().items.values.filter { it.catid == 4 }.forEach { playable("$base/files/v${it.id}.mp4") }
    }

    /**
     * MediaInfo(5000, 0) gives a 5000 ms duration and no preparation delay, so prepare finishes as
     * soon as the looper runs.
     */
    private fun playable(source: String) =
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(source), ShadowMediaPlayer.MediaInfo(5000, 0))

    /** 手指只点得到有大小的视图 */
    private fun View.tapWhenSized() = assertTrue("${resources.getResourceEntryName(id)} has no size", width > 0 && height > 0).also { performClick() }

    /**
     * Called afresh at each use, so counters read inside waitFor reflect the server's current
     * record; throws if no item has that name.
     */
    private fun item(name: String) = ApiServer.state().items.values.first { it.name == name }

    @Test
    fun videoTabListsTheVideoWallpapers() {
        val (host, tabs) = openWallpaperTab()
        // Tab index 1 is the one holding WallpaperVideoFragment.
        host.selectTab(1)
        waitFor("video page") { tabs.childFragmentManager.fragments.any { it is WallpaperVideoFragment && it.isResumed } }
        val page = tabs.childFragmentManager.fragments.filterIsInstance<WallpaperVideoFragment>().first()
        // A lambda rather than a value, because the adapter's list is filled after the server
        // answers.
        val covers = { (page.binding.rvNewest.adapter as WallpaperCoverAdapter).data }
        waitFor("video list") { covers().isNotEmpty() }
        // Names are sorted on both sides, so list order does not matter, only the set of catid 4
        // items.
        assertEquals(ApiServer.state().items.values.filter { it.catid == 4 }.map { it.name }.sorted(), covers().map { it.name }.sorted())
        assertTrue(covers().all { it.thumb.endsWith(".mp4") })
    }

    @Test
    fun detailPlaysOpensFullScreenAndDownloads() {
        grantStorage()
        val detail = openDetailFromTab<WallpaperVideoDetailActivity>(1, "海浪")
        val url = "$base/files/v${item("海浪").id}.mp4"
        // Matches on the exact URL, so a player started for another item would not count.
        waitFor("playing") { players.any { it.dataSource == DataSource.toDataSource(url) && it.state == ShadowMediaPlayer.State.STARTED } }
        assertEquals(View.GONE, detail.findViewById<View>(R.id.rv_emoji).visibility)

        // tapWhenSized fails with the view's resource name if layout gave it no size, then clicks
        // it.
        detail.findViewById<View>(R.id.textureView).tapWhenSized()
        // The full-screen dialog gets a one-element list holding just this video's URL.
        assertEquals(listOf(url), detail.shown<VideoDialog>().imageList)
        detail.findViewById<View>(R.id.tv_preview).performClick()
        waitFor("lock-screen preview over the video") { detail.findViewById<View>(R.id.cl_preview).height > 0 }

        detail.findViewById<View>(R.id.tv_download).performClick()
        val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "海浪${item("海浪").id}.mp4")
        // The file name is the item name followed by its id; a download count of exactly 1 means
        // the click recorded one download, counted from zero.
        waitFor("downloaded and counted") { file.length() > 0 && item("海浪").download == 1 }
    }

    @Test
    fun setAsLiveWallpaperWithoutSound() {
        grantStorage()
        val detail = openDetailFromTab<WallpaperVideoDetailActivity>(1, "沙滩")
        detail.findViewById<View>(R.id.tv_setting).performClick()
        detail.shown<SoundTypeDialog>().view!!.run {
            // Choosing ll_sound_not is what leaves SpConfig.soundType at 1 below.
            findViewById<View>(R.id.ll_sound_not).performClick()
            findViewById<View>(R.id.tv_positive).performClick()
        }
        detail.shown<CommonDialog>().view!!.findViewById<View>(R.id.tv_negative).performClick() // 已设置
        lateinit var picker: android.content.Intent
        // Polls until the activity has started an intent, and keeps the first one it sees.
        waitFor("live-wallpaper picker") { shadowOf(detail).nextStartedActivity?.also { picker = it } != null }
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, picker.action)
        assertEquals(ComponentName(detail, VideoWallpaperServiceKT::class.java),
            picker.getParcelableExtra<ComponentName>(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT))
        assertEquals(1, SpConfig.soundType)
        assertEquals(1, SpConfig.wallpaperIndex)
        // videoPath points at the file saved for this item, named name plus id.
        assertTrue(SpConfig.videoPath.endsWith("沙滩${item("沙滩").id}.mp4"))

        // 系统选中后，服务循环静音播放保存的视频
        playable(SpConfig.videoPath)
        // Once the picker is chosen, the service plays the local saved file rather than the URL,
        // which is why that path is registered just before.
        val service = Robolectric.buildService(VideoWallpaperServiceKT::class.java).create().get()
        service.onCreateEngine().onSurfaceCreated(SurfaceView(detail).holder)
        // The engine's surface callback created the newest player; a left volume of 0 means it
        // plays muted.
        val player = players.last()
        assertEquals(DataSource.toDataSource(SpConfig.videoPath), player.dataSource)
        assertEquals(ShadowMediaPlayer.State.STARTED, player.state)
        assertEquals(0f, player.leftVolume)

        // 预览用自己的播放器：关掉预览只释放它的，壁纸照常播放
        val preview = service.onCreateEngine()
        // A second engine creates a second player, which becomes players.last().
        preview.onSurfaceCreated(SurfaceView(detail).holder)
        preview.onSurfaceDestroyed(SurfaceView(detail).holder)
        // END is the shadow's state after release: destroying the preview surface releases only
        // the preview's player.
        assertEquals(ShadowMediaPlayer.State.END, players.last().state)
        assertEquals(ShadowMediaPlayer.State.STARTED, player.state)
    }

    @Test
    fun collectAndShareAVideo() {
        // Collecting is done as a signed-in user; the collect record is matched on this user's id.
        val user = ServerTestSupport.signedInUser()
        grantStorage()
        val detail = openDetailFromTab<WallpaperVideoDetailActivity>(1, "城市夜景")
        detail.findViewById<View>(R.id.iv_right).performClick()
        detail.shown<WallpaperMoreDialog>().view!!.findViewById<View>(R.id.tv_collect).performClick()
        waitFor("collected") { ShadowToast.getTextOfLatestToast() == "收藏成功" }
        assertTrue(ApiServer.state().collects.any { it.user == user.id && it.dataId == item("城市夜景").id })

        detail.findViewById<View>(R.id.iv_right).performClick()
        detail.shown<WallpaperMoreDialog>().view!!.findViewById<View>(R.id.tv_share_qq).performClick()
        waitFor("share answered") { ShadowToast.getTextOfLatestToast() == "没有安装QQ，分享失败" }
        assertEquals(1, item("城市夜景").share)
    }
}
