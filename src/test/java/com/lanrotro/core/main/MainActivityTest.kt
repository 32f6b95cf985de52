package com.lanrotro.core.main

import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.lanrotro.core.R
import com.lanrotro.dialog.MakeDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import server.ApiServer

// J03
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Before
    fun setUp() {
        ApiServer.start()
    }

    @Test
    fun tabsMoveToTheirPagesMiddleButtonOpensMakeDialogBackTwiceExits() {
        val main = Robolectric.buildActivity(MainActivity::class.java).create().start().resume().get()
        val tabs = main.findViewById<TabLayout>(R.id.tab_layout)
        val pager = main.findViewById<ViewPager2>(R.id.view_pager)
        assertEquals(5, tabs.tabCount)
        assertEquals(4, pager.adapter!!.itemCount)
        // 中间的 tab 没有页面，它后面的 tab 对应前一页
        for ((tab, page) in listOf(1 to 1, 3 to 2, 4 to 3, 2 to 3, 0 to 0)) {
            tabs.getTabAt(tab)!!.select()
            assertEquals("tab $tab", page, pager.currentItem)
        }
        assertEquals(
            listOf("首页", "图库", "", "斗图", "我的"),
            (0 until 5).map { tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.tab_text).text.toString() }
        )

        main.findViewById<View>(R.id.fl_make).performClick()
        ShadowLooper.idleMainLooper()
        val make = main.supportFragmentManager.findFragmentByTag("MakeDialog") as MakeDialog
        assertTrue(make.dialog!!.isShowing)
        assertEquals("制作表情", make.requireView().findViewById<TextView>(R.id.tv_make_emoji).text)
        assertEquals("制作GIF", make.requireView().findViewById<TextView>(R.id.tv_make_gif).text)
        make.requireView().findViewById<View>(R.id.tv_cancel).performClick()
        ShadowLooper.idleMainLooper()

        main.onBackPressed()
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }
}
