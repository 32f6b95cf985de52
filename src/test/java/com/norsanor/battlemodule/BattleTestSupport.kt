/*
 * Opens battle pages the way the app does, pumps the main looper until asynchronous server replies
 * land, and reaches into list fragments, rows and dialogs. openBattleTab hosts the routed
 * BattleIndexFragment in a plain AppCompatActivity. page and dialog poll through idleUntil until
 * the list or dialog is ready. item lays out the RecyclerView at phone size first, because view
 * holders exist only after layout.
 */
package com.norsanor.battlemodule

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.lanrotro.basicmodule.router.RouterHelper
import com.norsanor.battlemodule.list.BattleListAdapter
import com.norsanor.battlemodule.list.BattleListFragment
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** 斗图测试的小工具：按 app 的路由打开页面、等主线程、取列表项 */
object BattleTestSupport {

    /** 主页的"斗图"页：app 用 RouterHelper.getFragment 取 BattleIndexFragment 放进宿主页 */
    fun openBattleTab(): AppCompatActivity {
        // Storage permission is granted up front, so pages opened here do not stop to ask for it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup, while the activity's views are still to be inflated.
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        // Throws at !! if the route is not registered.
        val fragment = RouterHelper.getFragment("/battle/BattleIndexFragment")!!
        // commitNow, so the fragment is attached before the method returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity
    }


    /** app 刚打开的页面（RouterHelper 的 navigation 或 startActivityForResult） */
    fun nextStarted(): Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /**
     * setup() drives the activity through create, start and resume.
     */
    fun <T : Activity> open(cls: Class<T>, intent: Intent): T = Robolectric.buildActivity(cls, intent).setup().get()

    /** 推进主线程直到条件成立（服务器在别的线程作答） */
    fun idleUntil(what: String, cond: () -> Boolean) {
        // Gives up after 10 s and names the wait and the last toast in the error.
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            // Runs the pending main-thread work before each check, then sleeps 5 ms to let the
            // server thread answer.
            ShadowLooper.idleMainLooper()
            if (cond()) return
            if (System.currentTimeMillis() > deadline) throw AssertionError("timed out waiting for $what (last toast: ${org.robolectric.shadows.ShadowToast.getTextOfLatestToast()})")
            Thread.sleep(5)
        }
    }

    /** 已载入的一栏（斗图页 0 表情 / 1 头像，我的发布 4 / 5） */
    fun FragmentActivity.page(type: Int): BattleListFragment {
        var page: BattleListFragment? = null
        idleUntil("list $type") {
            // 斗图页的两栏在它自己的子 FragmentManager 里，我的发布的在页面的
            val fragments = supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
            page = fragments.filterIsInstance<BattleListFragment>().firstOrNull { it.mBattleType == type }
            // Waits until the fragment has a view and its adapter reports more than one item.
            page?.view != null && page!!.list().adapter!!.itemCount > 1
        }
        return page!!
    }

    fun BattleListFragment.list(): RecyclerView = requireView().findViewById(R.id.rv_newest)

    fun BattleListFragment.adapter() = list().adapter as BattleListAdapter

    /** 列表第 position 项的视图（先让 RecyclerView 排版） */
    fun BattleListFragment.item(position: Int): View {
        val rv = list()
        // Measures at exactly 1080×1920 and lays out, so visible rows get view holders; !! throws
        // if position is not among them.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 1920)
        return rv.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** 当前显示的对话框的视图 */
    fun FragmentActivity.dialog(tag: String): View {
        // Waits until a dialog fragment with this tag is showing, then returns its root view.
        idleUntil("dialog $tag") { (supportFragmentManager.findFragmentByTag(tag) as DialogFragment?)?.dialog?.isShowing == true }
        return (supportFragmentManager.findFragmentByTag(tag) as DialogFragment).requireView()
    }
}
