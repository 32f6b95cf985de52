/*
 * Shared helpers for the gallery, avatar and search tests. A test triggers a navigation, then
 * nextStarted or launchStarted takes the recorded intent and builds that activity. waitFor then
 * advances the main looper until queued work and server replies have arrived. Other helpers host a
 * router fragment in a plain activity, rebuild an activity from saved state, lay out and click
 * RecyclerView items, and back the download checks with permissions and file paths.
 */
package com.lanrotro.indexmodule

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Environment
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lanrotro.basicmodule.base.app.BaseApplication
import com.lanrotro.basicmodule.router.RouterHelper
import org.junit.Assert.assertNotNull
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * 图库、头像、搜索测试的小工具：像 app 那样经路由打开页面，等服务器作答，点列表项
 */
object GalleryTestSupport {

    /**
     * shadowOf(app) records the activities started through the application.
     */
    val app: BaseApplication get() = BaseApplication.getInstance()

    /** 刚被打开的页面的 Intent（经路由或 startActivity） */
    fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

    /** 把刚打开的页面建起来（create、start、resume） */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> launchStarted(): T {
        // Taking the intent consumes it, so the next call sees the following one or null.
        val intent = nextStarted()
        assertNotNull("no activity was started", intent)
        // The class comes from the intent's component name. If T does not match the started
        // activity, the cast fails at the caller.
        val cls = Class.forName(intent!!.component!!.className) as Class<T>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** 转屏：系统存下页面的状态、销毁它，再用这份状态建一个同样的新页面 */
    fun <T : Activity> T.rotated(): T {
        val instrumentation = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation()
        val state = android.os.Bundle()
        // Pause, stop, save and destroy run in the order the system uses. The saved Bundle goes to
        // setup, so restored fragments such as open dialogs come back as after a real rotation.
        instrumentation.callActivityOnPause(this)
        instrumentation.callActivityOnStop(this)
        instrumentation.callActivityOnSaveInstanceState(this, state)
        instrumentation.callActivityOnDestroy(this)
        // Reuses the old intent, so extras such as the group id carry over.
        return Robolectric.buildActivity(javaClass, intent).setup(state).get()
    }

    /** 经路由打开 path 的页面 */
    fun <T : Activity> open(path: String, extras: RouterHelper.Postcard.() -> Unit = {}): T {
        RouterHelper.build(path).apply(extras).navigation()
        return launchStarted()
    }

    /** 经路由取 path 的 Fragment，放进一个带 AppTheme 的页面里，像主页的标签页那样 */
    fun host(path: String): Fragment {
        val fragment = RouterHelper.getFragment(path)!!
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before create, because AppCompat and Material widgets need an AppCompat
        // theme when they inflate.
        controller.get().setTheme(com.lanrotro.basicmodule.R.style.AppTheme)
        val activity = controller.create().get()
        // The content view is a FrameLayout with a generated id, which is read back below as the
        // fragment's container.
        activity.setContentView(FrameLayout(activity).apply { id = View.generateViewId() })
        val container = (activity.findViewById<View>(android.R.id.content) as FrameLayout).getChildAt(0).id
        // commitNow adds the fragment at once, before start and resume, so its view exists when
        // host returns.
        activity.supportFragmentManager.beginTransaction().add(container, fragment).commitNow()
        controller.start().resume().visible()
        return fragment
    }

    /** 授予存储权限（下载服务由测试用的 Application 接好） */
    fun allowDownloads() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    /** 公共“图片”目录里名为 name 的文件（下载到这里） */
    fun picture(name: String): File =
        File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), name)

    /** 隔开半秒再点：防连点的按钮（FastClickUtils）只认相隔 500 ms 以上的点击 */
    fun View.tapAfterPause() {
        Thread.sleep(500)
        performClick()
        ShadowLooper.idleMainLooper()
    }

    /** 推进主线程 looper（连同它的时钟），直到 done 为真，最多 10 秒 */
    fun waitFor(what: String = "condition", done: () -> Boolean) {
        // Each round advances 10 ms of looper time, then sleeps 5 ms of real time so that work on
        // other threads can post its result. A condition that never holds throws after about 10 s
        // of wall time.
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS)
            if (done()) return
            Thread.sleep(5)
        }
        throw AssertionError("$what not met within 10 s")
    }

    /** 列表里的数据条数（不算加载更多的尾部） */
    val RecyclerView.size: Int get() = (adapter as? BaseQuickAdapter<*, *>)?.data?.size ?: 0

    /** 按屏幕大小量好、摆好列表，像一帧画面那样（尾部露出来时会加载下一页） */
    fun RecyclerView.layoutNow() {
        // An unlaid-out list has width and height 0, which become 1080×1920, so items still get
        // laid out.
        measure(View.MeasureSpec.makeMeasureSpec(width.coerceAtLeast(1080), View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height.coerceAtLeast(1920), View.MeasureSpec.EXACTLY))
        layout(left, top, left + measuredWidth, top + measuredHeight)
    }

    /** 等列表布局出第 position 项，再点它（或它里面 id 为 childId 的视图） */
    fun RecyclerView.clickItem(position: Int, childId: Int = View.NO_ID) {
        // The list is laid out on each poll, because view holders exist only for laid-out
        // positions.
        waitFor("item $position of list") {
            layoutNow()
            findViewHolderForAdapterPosition(position) != null
        }
        val item = findViewHolderForAdapterPosition(position)!!.itemView
        (if (childId == View.NO_ID) item else item.findViewById(childId)).performClick()
        // Drains the looper, so whatever the click posts happens before the caller asserts.
        ShadowLooper.idleMainLooper()
    }
}
