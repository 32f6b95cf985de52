/*
 * Drives the search screen end to end under Robolectric against ApiServer, which is started before
 * each test. Each test reaches SearchActivity and types queries through the search extension,
 * which fills the input, clicks the search button and drains the main looper. Results come back
 * from the server on another thread, so each check polls the result RecyclerView with waitFor. The
 * first test covers hot keywords, opening a result, the eight-entry history and clearing it; the
 * other two cover the video-result branch and the empty-input and nothing-found cases.
 */
package com.lanrotro.searchmodule

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.lujun.androidtagview.TagContainerLayout
import com.lanrotro.basicmodule.widgets.dialog.common.CommonDialog
import com.lanrotro.indexmodule.GalleryTestSupport.clickItem
import com.lanrotro.indexmodule.GalleryTestSupport.host
import com.lanrotro.indexmodule.GalleryTestSupport.tapAfterPause
import com.lanrotro.indexmodule.GalleryTestSupport.launchStarted
import com.lanrotro.indexmodule.GalleryTestSupport.nextStarted
import com.lanrotro.indexmodule.GalleryTestSupport.open
import com.lanrotro.indexmodule.GalleryTestSupport.size
import com.lanrotro.indexmodule.GalleryTestSupport.waitFor
import com.lanrotro.searchmodule.core.history.SearchHistoryFragment
import com.lanrotro.searchmodule.core.search.SearchActivity
import com.lanrotro.searchmodule.core.searchresult.SearchResultFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import server.ApiServer

/** 搜索：经路由 /search/SearchActivity 打开（壁纸页的搜索按钮这样打开），对替代服务器 */
@RunWith(RobolectricTestRunner::class)
class SearchTest {

    /**
     * Runs before every test, so the server is answering before any page sends a request.
     */
    @Before
    fun startServer() {
        ApiServer.start()
    }

    private val SearchActivity.tags get() = findViewById<TagContainerLayout>(R.id.tag_layout)
    private val SearchActivity.results get() = findViewById<RecyclerView>(R.id.rv_search)

    /**
     * Idling the main looper runs the work the click posted, but the server's answer can still be
     * pending, so callers follow with waitFor before reading results.
     */
    private fun SearchActivity.search(text: String) {
        findViewById<TextView>(R.id.et_search).text = text
        findViewById<View>(R.id.tv_search).performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun searchKeepsEightTapsRepeatsAndClears() {
        // 主页第一个标签（壁纸）的搜索按钮
        host("/wallpaper/WallpaperFragment").requireView()
            .findViewById<View>(com.lanrotro.wallpapermodule.R.id.iv_search).tapAfterPause()
        val a = launchStarted<SearchActivity>()
        val hot = a.findViewById<RecyclerView>(R.id.rv_hot)
        // The hot list is filled from the server and must hold exactly five keywords; the history
        // tags stay GONE because nothing has been searched yet.
        waitFor("hot keywords") { hot.adapter!!.itemCount == 5 }
        assertEquals(View.GONE, a.tags.visibility)

        // 点热门词“猫咪”：搜它，结果页列出服务器找到的图
        hot.clickItem(0)
        assertEquals("猫咪", a.findViewById<TextView>(R.id.et_search).text.toString())
        waitFor("results") { a.results.adapter!!.itemCount > 0 }
        // The server's click count for 猫咪 must exceed 30 after the tap, so tapping a hot keyword
        // is reported to the server as well as searched.
        assertTrue(ApiServer.state().keywords.first { it["title"] == "猫咪" }["click"] as Int > 30)
        // 点一个结果：单张大图页，带着整页结果和位置
        a.results.clickItem(1)
        // The detail intent must carry the tapped position 1 and the whole result list, whose size
        // matches the result adapter's item count.
        val big = nextStarted()!!
        assertEquals("com.lanrotro.indexmodule.core.bigdetail.BigDetailActivity", big.component!!.className)
        assertEquals(1, big.getIntExtra("position", -1))
        assertEquals(a.results.size, (big.getSerializableExtra("list") as ArrayList<*>).size)

        // 返回历史页；再搜 8 个词：只留最新的 8 个，最早的“猫咪”被挤掉
        a.findViewById<View>(R.id.iv_back).performClick()
        ShadowLooper.idleMainLooper()
        // With 猫咪 already searched these eight make nine searches, and only eight are kept, so the
        // tags equal the words newest first: 海边 at index 0 and 熊猫头 at index 7.
        val words = listOf("熊猫头", "情侣", "风景", "晚安", "早安", "加班", "就这", "海边")
        words.forEach { a.search(it) }
        assertEquals(words.reversed(), a.tags.tags)

        // 点一个历史标签再搜一次：它移到最前，不重复
        a.tags.getChildAt(3).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("早安", a.findViewById<TextView>(R.id.et_search).text.toString())
        assertEquals(8, a.tags.tags.size)
        assertEquals(listOf("早安", "海边", "就这"), a.tags.tags.take(3))

        // 清空：确认框点“确定”后历史和标题都隐去
        a.findViewById<View>(R.id.iv_back).performClick()
        a.findViewById<View>(R.id.iv_clear).performClick()
        ShadowLooper.idleMainLooper()
        // The confirm dialog is added to the history fragment's child fragment manager, so it is
        // looked up there rather than in the activity's manager.
        val history = a.supportFragmentManager.fragments.filterIsInstance<SearchHistoryFragment>().first()
        val dialog = history.childFragmentManager.fragments.filterIsInstance<CommonDialog>().first()
        dialog.requireView().findViewById<View>(com.lanrotro.basicmodule.R.id.tv_positive).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(View.GONE, a.tags.visibility)
        assertEquals(View.GONE, a.findViewById<View>(R.id.fl_search_history_head).visibility)
        // Clearing also hides the result fragment, not only the history tags and header.
        assertTrue(a.supportFragmentManager.fragments.filterIsInstance<SearchResultFragment>().first().isHidden)
    }

    @Test
    fun videoWallpaperResultOpensTheVideoDetail() {
        val a = open<SearchActivity>("/search/SearchActivity")
        a.search("海边")
        waitFor("results") { a.results.adapter!!.itemCount > 0 }
        val items = (a.results.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data
            .map { it as com.lanrotro.basicmodule.entity.EmojiBean }
        // The first result with catid 4 is the one whose tap must open the video detail activity
        // instead of the picture detail page.
        val video = items.indexOfFirst { it.catid == 4 }
        a.results.clickItem(video)
        val intent = nextStarted()!!
        assertEquals("com.lanrotro.wallpapermodule.core.videoDetail.WallpaperVideoDetailActivity", intent.component!!.className)
        assertEquals(video, intent.getIntExtra("position", -1))
    }

    @Test
    fun emptyInputIsRefusedNothingFoundShowsEmptyView() {
        val a = open<SearchActivity>("/search/SearchActivity")
        // An empty query is refused with a toast, which can be checked at once because nothing
        // waits on the server.
        a.search("")
        assertEquals("请输入搜索内容", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())

        a.search("海边")
        waitFor("results") { a.results.adapter!!.itemCount > 0 }
        // After a successful search, an unknown term must replace the old results: the adapter
        // shows its empty view and holds zero items.
        a.search("没有这个词")
        val adapter = a.results.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>
        waitFor("empty view") { adapter.hasEmptyView() }
        assertEquals(0, adapter.data.size)
    }
}
