/*
 * Browses the static wallpaper list by label and page, and the newest list, against ApiServer.
 * Pages are hosted either through openWallpaperTab or by adding the fragment to a bare
 * AppCompatActivity, and every controller is recorded in opened. closeOpened runs after each test
 * and destroys them. Lists fill asynchronously, so each check polls with waitFor.
 */
package com.lanrotro.wallpapermodule

import androidx.appcompat.app.AppCompatActivity
import com.lanrotro.wallpapermodule.core.adapter.WallpaperCoverAdapter
import com.lanrotro.wallpapermodule.core.detail.WallpaperDetailActivity
import com.lanrotro.wallpapermodule.core.newest.WallpaperNewestFragment
import org.robolectric.Robolectric
import com.lanrotro.wallpapermodule.core.original.WallpaperOriginalFragment
import com.norsanor.commonmodule.bean.EmoticonBean
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.ApiServer

/** 静态壁纸按分类浏览、翻页；最新壁纸（没有入口的页面，直接放进页面里） */
@RunWith(RobolectricTestRunner::class)
class WallpaperBrowseTest {

    /**
     * Closing after each test keeps this test's pages from receiving events posted in the next
     * one.
     */
    @org.junit.After
    fun closePages() = closeOpened()

    @Before
    fun startServer() {
        ApiServer.start()
    }

    @Test
    fun staticListPagesAndFollowsTheLabel() {
        val (_, tabs) = openWallpaperTab()
        waitFor("static page") { tabs.childFragmentManager.fragments.any { it is WallpaperOriginalFragment } }
        val page = tabs.childFragmentManager.fragments.filterIsInstance<WallpaperOriginalFragment>().first()
        val list = page.binding.rvNewest
        // The first page brings 20 covers; scrolling to the last item loads the next page, which
        // brings the total to 25.
        waitFor("first page") { list.adapter!!.itemCount >= 20 }
        // A lambda rereads the adapter's data on each call, because the list changes as pages and
        // labels load.
        val covers = { (list.adapter as com.lanrotro.wallpapermodule.core.adapter.WallpaperCoverAdapter).data }
        assertEquals(20, covers().size)

        list.scrollToPosition(list.adapter!!.itemCount - 1)
        waitFor("second page") { covers().size == 25 }

        // Label index 4 replaces the list with that label's covers, fewer than 25; names are
        // compared sorted so the server's order does not matter.
        page.binding.rvRab.clickItem(4) // 动物
        waitFor("label list") { covers().size < 25 }
        assertEquals(listOf("企鹅散步", "北极熊", "小鹿回头", "柴犬微笑", "橘猫午睡", "熊猫吃竹", "锦鲤").sorted(), covers().map { it.name }.sorted())
    }

    @Test
    fun newestPageListsTwelveAndOpensTheDetail() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).also { opened += it }
        // The theme is set before setup() creates the activity and its views.
        controller.get().setTheme(com.lanrotro.core.R.style.AppTheme)
        val host = controller.setup().get()
        val page = WallpaperNewestFragment.newInstance()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        // The newest page loads 12 covers at first.
        waitFor("first page") { page.binding.rvNewest.adapter!!.itemCount >= 12 }
        assertEquals(12, (page.binding.rvNewest.adapter as WallpaperCoverAdapter).data.size)
        page.binding.rvNewest.clickItem(3)
        // The intent started by tapping cover 3 must target WallpaperDetailActivity with position
        // 3.
        val intent = host.nextStarted()
        assertEquals(WallpaperDetailActivity::class.java.name, intent.component!!.className)
        assertEquals(3, intent.getIntExtra("position", -1))
    }
}
