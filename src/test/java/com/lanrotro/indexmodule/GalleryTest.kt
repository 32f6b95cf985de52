/*
 * Tests the gallery tab fragment, hosted on its own in a themed activity. It covers paging of the
 * hot-groups list, the avatar tab list, and the label path: tab, then label list, then the label's
 * groups, then the group detail. Expected counts are read from ApiServer.state(), so they follow
 * the server data. Each click's started activity is then built with launchStarted or inspected
 * with nextStarted.
 */
package com.lanrotro.indexmodule

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.lanrotro.indexmodule.GalleryTestSupport.clickItem
import com.lanrotro.indexmodule.GalleryTestSupport.host
import com.lanrotro.indexmodule.GalleryTestSupport.tapAfterPause
import com.lanrotro.indexmodule.GalleryTestSupport.launchStarted
import com.lanrotro.indexmodule.GalleryTestSupport.layoutNow
import com.lanrotro.indexmodule.GalleryTestSupport.nextStarted
import com.lanrotro.indexmodule.GalleryTestSupport.size
import com.lanrotro.indexmodule.GalleryTestSupport.waitFor
import com.lanrotro.indexmodule.core.classification.ClassificationActivity
import com.lanrotro.indexmodule.core.detail.EmojiDetailActivity
import com.lanrotro.indexmodule.core.more.MoreEmojiActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import server.ApiServer
import server.State

/** 主页“图库”页（/index/GalleryFragment，主页第 2 个标签）：热门表情、头像、标签 */
@RunWith(RobolectricTestRunner::class)
class GalleryTest {

    @Before
    fun startServer() {
        ApiServer.start()
    }

    /**
     * Polls until a list with this id exists in the page, because tab content can be inflated
     * after the page appears.
     */
    private fun View.list(id: Int): RecyclerView {
        waitFor("list") { findViewById<RecyclerView>(id) != null }
        return findViewById(id)
    }

    @Test
    fun hotGroupsLoadPageByPageAndOpenAGroup() {
        // 再加 15 组，热门表情就有两页（每页 20）
        val s = ApiServer.state()
        // Adds 15 hot groups (catid 1), ids 901 to 915, so the hot list spans two pages of 20. The
        // finally block removes them again.
        val extra = (901..915).map { id ->
            State.Group().apply { this.id = id; catid = 1; label = 13; title = "加页$id"; items.add(101) }
        }
        // Writes under the state object's lock, as the removal in finally does.
        synchronized(s) { extra.forEach { s.groups[it.id] = it } }
        try {
            val page = host("/index/GalleryFragment").requireView()
            val hot = page.list(R.id.rv_emoji)
            // The count includes the added groups, so the second page is complete when the list
            // holds all of them.
            val all = s.groups.values.count { it.catid == 1 }
            waitFor("first page") { hot.size == 20 }
            // 滑到底、尾部露出时取第二页
            waitFor("second page") { hot.scrollToPosition(hot.adapter!!.itemCount - 1); hot.layoutNow(); hot.size == all }
            hot.scrollToPosition(0)

            // After scrolling back, item 1 is group 2, whose id and title are checked on the
            // detail page.
            hot.clickItem(1)
            val detail = launchStarted<EmojiDetailActivity>()
            assertEquals(2, detail.mId)
            waitFor("group detail") { detail.getEmojiDetail() != null }
            assertEquals("熊猫头日常", detail.getTvTitle()!!.text.toString())
        } finally {
            synchronized(s) { extra.forEach { s.groups.remove(it.id) } }
        }
    }

    @Test
    fun avatarTabListsAvatarGroupsAndOpensOne() {
        val page = host("/index/GalleryFragment").requireView()
        val tabs = page.findViewById<TabLayout>(R.id.tab_layout)
        assertEquals("头像", tabs.getTabAt(1)!!.customView!!.findViewById<TextView>(R.id.tv_tab).text.toString())
        tabs.getTabAt(1)!!.select()
        val avatars = page.list(com.lanrotro.head_portrait_module.R.id.rv_original)
        // The expected count is every group with catid 2 on the server.
        waitFor("avatar groups") { avatars.size == ApiServer.state().groups.values.count { it.catid == 2 } }

        avatars.clickItem(0)
        val detail = launchStarted<EmojiDetailActivity>()
        waitFor("avatar group") { detail.getEmojiDetail() != null }
        // The first avatar group is id 21, with two emojis.
        assertEquals(21, detail.mId)
        assertEquals(listOf("海边男", "海边女"), detail.getEmojiDetail()!!.list.map { it.name })
    }

    @Test
    fun labelsOpenTheirGroupsForEmojisAndForAvatars() {
        val page = host("/index/GalleryFragment").requireView()
        val tabs = page.findViewById<TabLayout>(R.id.tab_layout)
        // 表情标签：标签“猫咪”→ 它的表情组 → 组详情
        fun openLabel(tab: Int, label: Int, groups: List<Int>) {
            tabs.getTabAt(tab)!!.select()
            ShadowLooper.idleMainLooper()
            // The search icon ignores clicks that come too soon after the last one, so the tap
            // waits half a second first.
            page.findViewById<View>(R.id.iv_search).tapAfterPause()
            val labels = launchStarted<ClassificationActivity>()
            assertEquals(tab, labels.classification)
            val labelList = labels.findViewById<RecyclerView>(R.id.rv_label)
            // Each tab's label screen lists 3 labels.
            waitFor("labels") { labelList.size == 3 }
            labelList.clickItem(label)
            val more = launchStarted<MoreEmojiActivity>()
            val list = more.findViewById<RecyclerView>(R.id.rv_emoji)
            waitFor("groups of the label") { list.size == groups.size }
            list.clickItem(0)
            val intent = nextStarted()!!
            assertEquals(EmojiDetailActivity::class.java.name, intent.component!!.className)
            assertEquals(groups[0], intent.getIntExtra("id", -1))
            assertEquals(tab, intent.getIntExtra("KEY_CLASSIFICATION_TYPE", -1))
        }
        // On the emoji tab, label 0 lists groups 1, 4 and 6 in that order.
        openLabel(0, 0, listOf(1, 4, 6))
        // 头像标签：标签“情侣”→ 头像组（经头像列表接口）
        openLabel(1, 0, listOf(21, 24))
        // Checks that server label 21 is named "情侣", the avatar label the second call relies on.
        assertEquals("情侣", ApiServer.state().labels.first { it.id == 21 }.name)
    }
}
