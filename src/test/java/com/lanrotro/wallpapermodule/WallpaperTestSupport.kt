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
    val deadline = System.currentTimeMillis() + 10_000
    while (!cond()) {
        if (System.currentTimeMillis() > deadline) throw AssertionError("timed out: $what")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(5)
    }
}

/** 像首页那样，经路由取壁纸页并放进一个页面 */
fun openWallpaperTab(): Pair<AppCompatActivity, Fragment> {
    val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
    controller.get().setTheme(com.lanrotro.core.R.style.AppTheme)
    val host = controller.setup().get()
    val fragment = RouterHelper.getFragment("/wallpaper/WallpaperFragment")!!
    host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    return host to fragment
}

/** 点列表第 position 项 */
fun RecyclerView.clickItem(position: Int) {
    waitFor("item $position shown") { findViewHolderForAdapterPosition(position) != null }
    findViewHolderForAdapterPosition(position)!!.itemView.performClick()
}

/** 取下一个由 from 打开的页面的 Intent */
fun AppCompatActivity.nextStarted(): Intent = shadowOf(this).nextStartedActivity
