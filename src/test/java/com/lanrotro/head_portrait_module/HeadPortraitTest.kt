/*
 * Exercises the avatar page hosted through GalleryTestSupport.host: its two tabs, the newest list
 * opening a single-item big picture, the original tab listing groups that open a group detail, and
 * the search icon opening SearchActivity. Expected list sizes come from ApiServer's own item and
 * group data rather than fixed numbers.
 */
package com.lanrotro.head_portrait_module

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanrotro.head_portrait_module.core.newest.HeadPortraitNewestFragment
import com.google.android.material.tabs.TabLayout
import com.lanrotro.indexmodule.GalleryTestSupport
import com.lanrotro.indexmodule.GalleryTestSupport.host
import com.lanrotro.indexmodule.GalleryTestSupport.tapAfterPause
import com.lanrotro.indexmodule.GalleryTestSupport.nextStarted
import com.lanrotro.indexmodule.GalleryTestSupport.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import server.ApiServer

/** 头像页：经路由 /head_portrait/HeadPortraitFragment 取得，对替代服务器 */
@RunWith(RobolectricTestRunner::class)
class HeadPortraitTest {

    @Before
    fun startServer() {
        ApiServer.start()
    }

    @Test
    fun newestAvatarsAndAvatarGroupsListedSearchOpens() {
        val fragment = host("/head_portrait/HeadPortraitFragment")
        val page = fragment.requireView()
        // 两栏在头像页自己的子 FragmentManager 里，不在宿主 activity 上
        assertTrue(fragment.childFragmentManager.fragments.any { it is HeadPortraitNewestFragment })
        val tabs = page.findViewById<TabLayout>(R.id.tab_layout)
        assertEquals(listOf("最新", "原创"), (0 until tabs.tabCount).map {
            tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.tv_tab).text.toString()
        })

        val s = ApiServer.state()
        // Avatars are seed items with catid 2, and groups are counted by catid 2 as well.
        val avatars = s.items.values.count { it.kind == "seed" && it.catid == 2 }
        val groups = s.groups.values.count { it.catid == 2 }
        // The lists are looked up again on each call because either may still be missing, which
        // the ?. in the waits allows for.
        val newest = { page.findViewById<RecyclerView>(R.id.rv_newest) }
        val original = { page.findViewById<RecyclerView>(R.id.rv_original) }
        // 每页 20 个，少于 20 时一页就是全部
        waitFor("newest avatars") { newest()?.adapter?.itemCount?.let { it >= minOf(avatars, 20) } == true }
        // 点一张最新头像：单张大图页（单张模式）
        GalleryTestSupport.run { newest().clickItem(2) }
        val big = nextStarted()!!
        assertEquals("com.lanrotro.indexmodule.core.bigdetail.BigDetailActivity", big.component!!.className)
        // The position extra is the tapped row, 2, and single_emoji is true for single-item mode.
        assertEquals(2, big.getIntExtra("position", -1))
        assertEquals(true, big.getBooleanExtra("single_emoji", false))

        tabs.getTabAt(1)!!.select()
        waitFor("avatar groups") { original()?.adapter?.itemCount?.let { it >= minOf(groups, 20) } == true }

        // 点一个头像组：组详情
        GalleryTestSupport.run { original().clickItem(0) }
        // The first group row is expected to open group id 21.
        assertEquals(21, nextStarted()!!.getIntExtra("id", -1))

        page.findViewById<android.view.View>(R.id.iv_search).tapAfterPause()
        assertEquals("com.lanrotro.searchmodule.core.search.SearchActivity", nextStarted()!!.component!!.className)
    }
}
