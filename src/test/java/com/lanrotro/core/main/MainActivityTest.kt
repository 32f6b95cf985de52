/*
 * Checks MainActivity end to end: the five bottom tabs and the page each one selects, the set of
 * app page fragments after a recreate, the middle button opening MakeDialog with its emoji entry
 * starting MakeEmojiActivity, and the two back presses needed to exit.
 */
package com.lanrotro.core.main

import android.view.View
import android.widget.TextView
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import server.ApiServer

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Before
    fun setUp() {
        ApiServer.start()
    }

    @Test
    fun eachTabShowsItsPageMiddleButtonOpensMakeDialogBackTwiceExits() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).create()
        var main = controller.get()
        // 页面还没建出来时按 id 找到的是底部的 tab 栏（壁纸页里也有一个 tab_layout）
        val tabs = main.findViewById<TabLayout>(R.id.tab_layout)
        controller.start().postCreate(null).resume().visible()
        ShadowLooper.idleMainLooper()
        assertEquals(5, tabs.tabCount)
        assertEquals(
            listOf("首页", "图库", "", "斗图", "我的"),
            (0 until 5).map { tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.tab_text).text.toString() }
        )
        // 中间的 tab 没有页面，它后面的 tab 对应前一页
        val pages = listOf(1 to "GalleryFragment", 3 to "BattleIndexFragment", 4 to "MyFragment", 2 to "MyFragment", 0 to "WallpaperFragment")
        val names = pages.map { it.second }
        for ((tab, page) in pages) {
            tabs.getTabAt(tab)!!.select()
            ShadowLooper.idleMainLooper()
            // 翻页器只让当前页进入 RESUMED
            val shown = main.supportFragmentManager.fragments.single { it.isResumed && it.javaClass.simpleName in names }
            assertEquals("tab $tab", page, shown.javaClass.simpleName)
            assertTrue(shown.requireView().isShown)
        }

        // 转屏重建：各页的分页在页面自己的 FragmentManager 里，activity 上 app 的只有这四页
        // （另有 Glide 和沉浸栏各自不显示的 fragment）
        main = controller.recreate().get()
        ShadowLooper.idleMainLooper()
        // Only classes from the app's own packages are compared, which leaves library fragments
        // out.
        val ours = main.supportFragmentManager.fragments.map { it.javaClass }.filter { it.name.startsWith("com.lanrotro") || it.name.startsWith("com.norsanor") }
        assertEquals(names.toSet(), ours.map { it.simpleName }.toSet())

        main.findViewById<View>(R.id.fl_make).performClick()
        ShadowLooper.idleMainLooper()
        val make = main.supportFragmentManager.findFragmentByTag("MakeDialog") as MakeDialog
        assertTrue(make.dialog!!.isShowing)
        assertEquals("制作表情", make.requireView().findViewById<TextView>(R.id.tv_make_emoji).text)
        assertEquals("制作GIF", make.requireView().findViewById<TextView>(R.id.tv_make_gif).text)
        make.requireView().findViewById<View>(R.id.tv_make_emoji).performClick()
        ShadowLooper.idleMainLooper()
        // Tapping the entry must also dismiss the dialog.
        assertFalse(make.isAdded)
        val started = shadowOf(main).nextStartedActivity
        assertEquals("com.lanrotro.makemodule.core.emoji.MakeEmojiActivity", started.component!!.className)

        main.onBackPressed()
        // The first back press only shows the toast and keeps the activity open.
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }
}
