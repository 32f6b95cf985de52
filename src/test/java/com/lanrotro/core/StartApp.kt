package com.lanrotro.core

import android.app.Activity
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.widget.ViewPager2
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import server.ApiServer
import java.io.File
import java.time.Duration

/**
 * 启动程序（README “Start the program”）：起替代服务器，在 Robolectric 里打开 manifest 的启动页，
 * 按 -Dtaps 逐个点（用逗号分开），每一步后打印屏幕上看得见的文字并把屏幕画到 target/screen/NN.png。
 *
 * 一个 tap 是：看得见的文字或 contentDescription（如 同意、制作表情）、view 的 id 名（如 tv_agree）、
 * 或 输入框=文字（输入框是提示或 id 名），或 allow / deny（回答权限申请）、swipe（翻到下一页）、back（返回键）、launch（再从桌面打开）、wait（等到换了屏幕，至多约一分钟）。
 * 不是 *Test，整套测试不跑它；mvn -B -o test -Dtest=StartApp -Dtaps=... 跑它。
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = [StartCamera.Recorder::class])
class StartApp {
    private val app = RuntimeEnvironment.getApplication()
    private val open = ArrayList<ActivityController<out Activity>>()
    private var step = 0
    private var toasts = 0

    @Test
    fun start() {
        println("[replacement server] ${ApiServer.start()}")
        System.getProperty("video")?.let { StartCamera.install(File(it)) }
        launch()
        val taps = System.getProperty("taps", "").split(',').map { it.trim() }.filter { it.isNotEmpty() }
        for (tap in taps) {
            println("\n>>> tap: $tap")
            val top = top() ?: if (tap == "launch") null else error("no screen left to tap '$tap'")
            when (tap) {
                "launch" -> launch()
                "wait" -> repeat(30) { if (this.top() === top) settle() }
                "allow", "deny" -> answerPermissions(top!!, tap == "allow")
                "swipe" -> views(top!!).filterIsInstance<ViewPager2>().last().let { it.setCurrentItem(it.currentItem + 1, true) }
                "back" -> topDialog(top!!)?.onBackPressed() ?: top.onBackPressed()
                else -> if ('=' in tap) type(top!!, tap.substringBefore('='), tap.substringAfter('=')) else tap(views(top!!).lastOrNull { matches(it, tap) } ?: error("nothing shows '$tap'"))
            }
            settle()
            show()
        }
    }

    private fun launch() {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        open += Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()
        settle()
        if (step == 0) show()
    }

    /** 推进主线程（1 秒模拟时间、约 2 秒真实时间，服务器在别的线程作答），打开被启动的页面，收掉已结束的 */
    private fun settle() {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            shadowOf(app).nextStartedActivity?.let { intent ->
                // 权限申请等由系统处理的页面不在这里打开
                if (intent.component == null) return@let
                @Suppress("UNCHECKED_CAST")
                val cls = Class.forName(intent.component!!.className) as Class<Activity>
                open += Robolectric.buildActivity(cls, intent).setup()
            }
            open.filter { it.get().isFinishing }.forEach { it.pause().stop().destroy(); open.remove(it) }
            top()?.let { StartCamera.surfaces(it.window.decorView) }
            Thread.sleep(20)
        }
    }

    /** 点到的是它或外层第一个可点的 view，和手指一样 */
    private fun tap(v: View) {
        var target = v
        while (!target.isClickable && target.parent is View) target = target.parent as View
        target.performClick()
    }

    private fun top(): Activity? = open.lastOrNull()?.get()

    private fun dialogs(fm: FragmentManager): List<Dialog> = fm.fragments.flatMap { f ->
        listOfNotNull((f as? DialogFragment)?.dialog?.takeIf { it.isShowing }) + dialogs(f.childFragmentManager)
    }

    private fun dialogs(activity: Activity) =
        (activity as? FragmentActivity)?.let { dialogs(it.supportFragmentManager) } ?: emptyList()

    private fun topDialog(activity: Activity) = dialogs(activity).lastOrNull()

    /** 看得见的 view：有对话框时只在最上面的对话框里找 */
    private fun views(activity: Activity): List<View> {
        val root = topDialog(activity)?.window?.decorView ?: activity.window.decorView
        return flatten(root)
    }

    /** 屏幕上看得见的（翻页器里不在屏上的页不算） */
    private fun flatten(v: View): List<View> = if (!v.isShown || !v.getGlobalVisibleRect(Rect())) emptyList() else
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { flatten(g.getChildAt(it)) } } ?: emptyList())

    private fun matches(v: View, tap: String): Boolean =
        (v is TextView && v.text.toString().trim() == tap) || v.contentDescription?.toString() == tap ||
            (v.id != View.NO_ID && runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull() == tap)

    /** 在提示或 id 名为 field 的输入框里输入 text；<sms:手机号> 是服务器为这个号码打印的验证码 */
    private fun type(activity: Activity, field: String, text: String) =
        views(activity).filterIsInstance<EditText>().lastOrNull { it.hint?.toString() == field || matches(it, field) }
            ?.setText(text.replace(Regex("<sms:(\\d+)>")) { ApiServer.state().smsCodes[it.groupValues[1]] ?: "" })
            ?: error("no input shows '$field'")

    private fun answerPermissions(activity: Activity, grant: Boolean) {
        val asked = shadowOf(activity).lastRequestedPermission ?: error("no permission request is open")
        if (grant) shadowOf(app).grantPermissions(*asked.requestedPermissions)
        val results = IntArray(asked.requestedPermissions.size) { if (grant) 0 else -1 }
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results)
    }

    /** 打印看得见的文字，画出屏幕 */
    private fun show() {
        val activity = top()
        val name = activity?.javaClass?.simpleName ?: "(the app has exited)"
        println("==== screen ${"%02d".format(step)}: $name ====")
        if (activity == null) { step++; return }
        val perm = shadowOf(activity).lastRequestedPermission
        if (perm != null && activity.checkSelfPermission(perm.requestedPermissions[0]) != 0) {
            println("[permission request] ${perm.requestedPermissions.joinToString()}")
        }
        val windows = listOf(activity.window.decorView) + dialogs(activity).map { it.window!!.decorView }
        windows.forEachIndexed { i, root ->
            if (i > 0) println("-- dialog --")
            flatten(root).forEach { v ->
                when {
                    v is WebView -> println("[web page] ${shadowOf(v).lastLoadedUrl}")
                    v is TextView && v.text.isNotBlank() -> println(v.text.toString().replace('\n', ' '))
                    v is TextView && !v.hint.isNullOrBlank() -> println("[${v.hint}]")
                }
            }
        }
        if (ShadowToast.shownToastCount() > toasts) println("[toast] ${ShadowToast.getTextOfLatestToast()}")
        toasts = ShadowToast.shownToastCount()
        draw(windows, File("target/screen/%02d-%s.png".format(step++, name)))
    }

    private fun draw(windows: List<View>, file: File) {
        val screen = windows[0]
        val bitmap = Bitmap.createBitmap(screen.width.coerceAtLeast(1), screen.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        screen.draw(canvas)
        for (w in windows.drop(1)) {
            canvas.drawColor(Color.argb(100, 0, 0, 0))
            val gravity = (w.layoutParams as? android.view.WindowManager.LayoutParams)?.gravity ?: Gravity.CENTER
            val x = (screen.width - w.width) / 2f
            val y = if (gravity and Gravity.VERTICAL_GRAVITY_MASK == Gravity.BOTTOM) (screen.height - w.height).toFloat()
            else (screen.height - w.height) / 2f
            canvas.save()
            canvas.translate(x, y)
            w.draw(canvas)
            canvas.restore()
        }
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("[png] ${file.path}")
    }
}
