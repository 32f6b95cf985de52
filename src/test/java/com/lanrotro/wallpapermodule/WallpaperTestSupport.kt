/*
 * Shared helpers for the wallpaper tests. waitFor is the polling loop every asynchronous check
 * builds on, pumping the main looper while the server answers from another thread.
 * openWallpaperTab hosts the routed wallpaper fragment in a bare activity, and openDetailFromTab
 * chains it with selectTab, clickItem and nextStarted to build the detail page. Pages registered
 * in opened are destroyed by closeOpened, and WallpaperManagerShadow records wallpapers in a
 * shared map.
 */
package com.lanrotro.wallpapermodule

import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.lanrotro.basicmodule.router.RouterHelper
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** 等条件成立：服务器在别的线程作答，期间推进主线程 looper（含界面帧） */
fun waitFor(what: String, cond: () -> Boolean) {
    // Gives the condition ten seconds of real time; each round idles the main looper for 20 ms of
    // virtual time, then sleeps 5 ms so the server thread can answer.
    val deadline = System.currentTimeMillis() + 10_000
    while (!cond()) {
        // The timeout message carries the latest toast, which often shows why the expected state
        // never came.
        if (System.currentTimeMillis() > deadline) throw AssertionError("timed out: $what (last toast: ${org.robolectric.shadows.ShadowToast.getTextOfLatestToast()})")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(5)
    }
}

/** 测试里开过的页面：测试完关掉，免得它们还在 EventBus 上收下一个测试的事件 */
val opened = ArrayList<org.robolectric.android.controller.ActivityController<*>>()

fun closeOpened() {
    // Closes in reverse order, newest page first; runCatching keeps one failing page from stopping
    // the rest.
    opened.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
    opened.clear()
}

/** 像首页那样，经路由取壁纸页并放进一个页面 */
fun openWallpaperTab(): Pair<AppCompatActivity, Fragment> {
    val controller = Robolectric.buildActivity(AppCompatActivity::class.java).also { opened += it }
    // The theme is set before setup() creates the activity and its views.
    controller.get().setTheme(com.lanrotro.core.R.style.AppTheme)
    val host = controller.setup().get()
    // The route must resolve to a fragment; !! throws at once if it returns null.
    val fragment = RouterHelper.getFragment("/wallpaper/WallpaperFragment")!!
    host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    return host to fragment
}

/** 点列表第 position 项 */
fun RecyclerView.clickItem(position: Int) {
    // A view holder exists only for laid-out items, so the list scrolls there and waits for layout
    // before the click.
    scrollToPosition(position)
    waitFor("item $position shown") { findViewHolderForAdapterPosition(position) != null }
    findViewHolderForAdapterPosition(position)!!.itemView.performClick()
}

/** 取下一个由 from 打开的页面的 Intent */
fun AppCompatActivity.nextStarted(): Intent = shadowOf(this).nextStartedActivity

/** 从壁纸页点第 position 张封面打开详情（静态 tab = 0，动态 tab = 1），像 app 那样经路由 */
inline fun <reified A : android.app.Activity> openDetailFromTab(tab: Int, name: String): A {
    val (host, tabs) = openWallpaperTab()
    // Tab 1 holds the video list; selecting it makes that page's fragment join the tabs' child
    // fragments.
    if (tab == 1) host.selectTab(1)
    lateinit var list: RecyclerView
    waitFor("list") {
        val page = tabs.childFragmentManager.fragments.filterIsInstance<com.lanrotro.basicmodule.base.mvvm.BaseMvvmFragment<*, *>>()
            .firstOrNull { (if (tab == 0) it is com.lanrotro.wallpapermodule.core.original.WallpaperOriginalFragment else it is com.lanrotro.wallpapermodule.core.video.WallpaperVideoFragment) }
        // The list is captured inside the poll and counts as ready once it holds more than one
        // cover; it stays false while the page or its view is missing.
        page?.view?.findViewById<RecyclerView>(R.id.rv_newest)?.let { list = it; (it.adapter?.itemCount ?: 0) > 1 } ?: false
    }
    val covers = (list.adapter as com.lanrotro.wallpapermodule.core.adapter.WallpaperCoverAdapter).data
    // A name that is not found gives position -1, and clickItem then waits until it times out.
    list.clickItem(covers.indexOfFirst { it.name == name })
    // Registered in opened so closeOpened destroys this page after the test.
    val detail = Robolectric.buildActivity(A::class.java, host.nextStarted()).also { opened += it }.setup().get()
    waitFor("detail of $name") { detail.findViewById<android.widget.TextView>(R.id.toolbar_title).text == name }
    return detail
}

/** 最上面的对话框 */
inline fun <reified D : androidx.fragment.app.Fragment> AppCompatActivity.shown(): D {
    // Waits only for the fragment to be added; last() returns the most recently added fragment of
    // type D.
    waitFor("${D::class.java.simpleName} shown") { supportFragmentManager.fragments.any { it is D } }
    return supportFragmentManager.fragments.filterIsInstance<D>().last()
}

/** 下载要存储权限（下载服务由测试的 Application 交给 FileDownloader） */
fun grantStorage() {
    // Grants the permissions on the application shadow before a test clicks download.
    shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
        .grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE)
}

/**
 * Robolectric 4.18 的 WallpaperManager 影子在 SDK 35 上一调用就找不到 API 36 的类，这里换一个只记下壁纸的
 */
@org.robolectric.annotation.Implements(android.app.WallpaperManager::class)
class WallpaperManagerShadow {
    /**
     * Records the bitmap under its which flag and returns the map size; hint and allowBackup are
     * ignored.
     */
    @org.robolectric.annotation.Implementation
    fun setBitmap(full: android.graphics.Bitmap, hint: android.graphics.Rect?, allowBackup: Boolean, which: Int): Int {
        bitmaps[which] = full
        return bitmaps.size
    }

    companion object {
        /**
         * Lives in the companion object, so entries persist across tests in the same process.
         */
        val bitmaps = HashMap<Int, android.graphics.Bitmap>()
    }
}

/** 点壁纸页的第 index 个 tab；Robolectric 里翻页动画停不下来，点完直接翻到位 */
fun AppCompatActivity.selectTab(index: Int) {
    // Selects the tab, then jumps the pager with setCurrentItem(index, false) so no page animation
    // is involved.
    findViewById<com.google.android.material.tabs.TabLayout>(R.id.tab_layout).getTabAt(index)!!.select()
    findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.view_pager).setCurrentItem(index, false)
}
