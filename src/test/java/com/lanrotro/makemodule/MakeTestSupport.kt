/*
 * Helpers for the emoji-maker tests. start launches ApiServer, and openMaker routes to
 * MakeEmojiActivity, builds it with Robolectric and keeps its controller. closeMakers tears down
 * every kept controller and empties the ad list. waitFor pumps the main looper in short steps
 * until a condition holds, and the extension functions find fragments, switch tabs and click list
 * rows on a built maker. Call start before openMaker and closeMakers after each test so activities
 * and ad state do not carry over.
 */
package com.lanrotro.makemodule

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lanrotro.basicmodule.base.app.BaseApplication
import com.lanrotro.basicmodule.router.RouterHelper
import com.lanrotro.makemodule.core.emoji.MakeEmojiActivity
import com.lanrotro.makemodule.core.mark.MarkFragment
import com.lanrotro.makemodule.core.mark.text.MarkTextFragment
import com.lanrotro.basicmodule.ad.AdManager
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import server.ApiServer
import java.util.concurrent.TimeUnit

/**
 * 表情制作测试的小工具：像 app 那样经路由 /make/MakeEmojiActivity 打开制作页，等服务器作答
 */
object MakeTestSupport {

    val app: BaseApplication get() = BaseApplication.getInstance()

    /** 起替代服务器 */
    fun start() {
        ApiServer.start()
    }

    /** 经路由打开制作页（我的制作的空页面、制作弹窗都这样打开），并授予存储权限 */
    fun openMaker(): MakeEmojiActivity {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        // The route ends in startActivity, which Robolectric only records. nextStartedActivity
        // removes that intent from the queue, so later peeks do not see it again.
        RouterHelper.build("/make/MakeEmojiActivity").navigation()
        val intent = shadowOf(app).nextStartedActivity
        // setup() drives create, start, postCreate, resume and visible. The controller is kept in
        // opened so closeMakers can later pause, stop and destroy it.
        return Robolectric.buildActivity(MakeEmojiActivity::class.java, intent).setup().also { opened += it }.get()
    }

    /**
     * Holds the controllers of every maker opened since the last closeMakers, in opening order.
     */
    private val opened = ArrayList<ActivityController<MakeEmojiActivity>>()

    /** 关掉打开过的制作页：图层助手和事件总线都是全进程的，留着会串到下一个测试 */
    fun closeMakers() {
        opened.forEach { it.pause().stop().destroy() }
        opened.clear()
        // The ad list is emptied because a test may fill it to put saving behind a reward ad.
        AdManager.mAdList = arrayListOf()
    }

    /** 推进主线程 looper，直到 done 为真（服务器在别的线程作答），最多 10 秒 */
    fun waitFor(what: String = "condition", done: () -> Boolean) {
        // The deadline uses the wall clock because the server answers on other threads, so real
        // time has to pass and not only the looper clock.
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            // 也让主线程的时钟走一点：下载库把回调延后 10 毫秒送到主线程
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS)
            if (done()) return
            // The short sleep gives the server threads time to run between looper steps. A
            // condition that is already true returns before any sleep.
            Thread.sleep(5)
        }
        throw AssertionError("$what not met within 10 s")
    }

    /**
     * first() throws NoSuchElementException when no attached MarkFragment has that category.
     */
    fun MakeEmojiActivity.markFragment(category: String): MarkFragment =
        supportFragmentManager.fragments.filterIsInstance<MarkFragment>().first { it.category == category }

    fun MakeEmojiActivity.textFragment(): MarkTextFragment =
        supportFragmentManager.fragments.filterIsInstance<MarkTextFragment>().first()

    /** 选中第 tab 个标签页，等它的页面布局好 */
    fun MakeEmojiActivity.selectTab(tab: Int) {
        // getTabAt returns null for an index past the last tab, and the !! turns that into a test
        // failure.
        binding.tabLayout.getTabAt(tab)!!.select()
        ShadowLooper.idleMainLooper()
    }

    /** 等列表布局出第 position 项，再点它（或它里面 id 为 childId 的视图） */
    fun RecyclerView.clickItem(position: Int, childId: Int = View.NO_ID) {
        waitFor("item $position of list") {
            // Nothing lays the list out on its own in a headless test. Measuring it at its current
            // size and calling layout inside the loop makes RecyclerView bind holders for the
            // visible positions.
            measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
            layout(left, top, right, bottom)
            findViewHolderForAdapterPosition(position) != null
        }
        val item = findViewHolderForAdapterPosition(position)!!.itemView
        (if (childId == View.NO_ID) item else item.findViewById(childId)).performClick()
        // This drains whatever the click posted to the main thread before the caller asserts.
        ShadowLooper.idleMainLooper()
    }
}
