package com.lanrotro.wallpapermodule

import androidx.recyclerview.widget.RecyclerView
import com.lanrotro.wallpapermodule.core.original.WallpaperOriginalFragment
import com.norsanor.commonmodule.bean.EmoticonBean
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.ApiServer

/** J05 静态壁纸按分类浏览、翻页 */
@RunWith(RobolectricTestRunner::class)
class WallpaperBrowseTest {

    @Before
    fun startServer() {
        ApiServer.start()
    }

    @Test
    fun staticListPagesAndFollowsTheLabel() {
        val (host, _) = openWallpaperTab()
        waitFor("static page") { host.supportFragmentManager.fragments.any { it is WallpaperOriginalFragment } }
        val page = host.supportFragmentManager.fragments.filterIsInstance<WallpaperOriginalFragment>().first()
        val list = page.binding.rvNewest
        waitFor("first page") { list.adapter!!.itemCount >= 20 }
        val covers = { (list.adapter as com.lanrotro.wallpapermodule.core.adapter.WallpaperCoverAdapter).data }
        assertEquals(20, covers().size)

        list.scrollToPosition(list.adapter!!.itemCount - 1)
        waitFor("second page") { covers().size == 25 }

        page.binding.rvRab.clickItem(4) // 动物
        waitFor("label list") { covers().size < 25 }
        assertEquals(listOf("企鹅散步", "北极熊", "小鹿回头", "柴犬微笑", "橘猫午睡", "熊猫吃竹", "锦鲤").sorted(), covers().map { it.name }.sorted())
    }
}
