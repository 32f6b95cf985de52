/*
 * Drives the app like a scripted user inside Robolectric: start() prepares the server and the fake
 * phone, launches the launcher activity, and then applies each tap token to the topmost activity
 * or to its topmost showing dialog. After every token, settle() advances the main looper, turns
 * recorded activity starts into live controllers or pending other-app requests, and tears down
 * finishing activities while handing their results back. show() then prints the visible text and
 * writes a PNG. The list open is the shared screen stack whose last entry is treated as the top,
 * and askers and otherApps hold the for-result requests that settle(), answer() and result() route
 * between activities.
 */
package com.lanrotro.core

import android.app.Activity
import android.app.Dialog
import android.content.ContentUris
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.AdapterView
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.lanrotro.makemodule.core.gif.GifTestSupport
import com.lanrotro.wallpapermodule.WallpaperManagerShadow
import com.scwang.smart.refresh.layout.SmartRefreshLayout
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
 * 名字#K 点第 K 个（屏幕顺序）；scroll 把列表滚到底、refresh 下拉刷新、drag=名字,DX,DY 拖动（dp）；
 * pick=文件名 / photo=文件 回答别的 app（图库选图 / 相机拍照）。-Dmedia=文件,... 是手机相册里的图片和视频。
 * 不是 *Test，整套测试不跑它；mvn -B -o test -Dtest=StartApp -Dtaps=... 跑它。
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = [WallpaperManagerShadow::class, StartCamera.Recorder::class])
class StartApp {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Controllers of live activities in launch order; the last one is the screen that taps go to,
     * and settle() removes entries once their activity is finishing.
     */
    private val open = ArrayList<ActivityController<out Activity>>()
    /**
     * Screen counter used in the printed header and the PNG name; show() advances it on every
     * call, even when no activity is left.
     */
    private var step = 0
    /**
     * Number of toasts already reported, so show() prints a toast only when the count has grown
     * since the previous screen.
     */
    private var toasts = 0
    /** 为结果打开的页面 → 打开它的页面、intent；别的 app 还没回答的请求 */
    private val askers = HashMap<Activity, Pair<Activity, Intent>>()
    /**
     * Requests sent with a non-negative request code to activities outside the app, each kept with
     * its asker until a pick= or photo= token answers it.
     */
    private val otherApps = ArrayList<Pair<Activity, Intent>>()
    /**
     * List moved by the last scroll token; show() prints its row count once and then clears it.
     */
    private var scrolled: RecyclerView? = null

    @Test
    fun start() {
        println("[replacement server] ${ApiServer.start()}")
        phone()
        // Done before launch() so the camera is registered before any screen starts.
        System.getProperty("video")?.let { StartCamera.install(File(it)) }
        // -Dupdate=版本：服务器发布这个新版本，安装包是这次构建出的 target/app.ap_
        System.getProperty("update")?.let { v -> ApiServer.state().run { synchronized(this) {
            uploads["app-$v.apk"] = File("target/app.ap_").readBytes()
            config.getAsJsonObject("version").run { addProperty("type", 1); addProperty("version", v); addProperty("url", "$base/files/app-$v.apk") }
        } } }
        launch()
        // Tokens are split on commas and blank ones are dropped, so drag=NAME,DX,DY arrives as
        // three tokens and the drag branch pulls DX and DY from this same iterator.
        val taps = System.getProperty("taps", "").split(',').map { it.trim() }.filter { it.isNotEmpty() }.iterator()
        for (tap in taps) {
            println("\n>>> tap: $tap")
            // An empty screen stack is allowed only for launch; every other token needs a top
            // activity.
            val top = top() ?: if (tap == "launch") null else error("no screen left to tap '$tap'")
            // For "同意#2" this yields the name "同意" and the index 2.
            val k = Regex("(.+)#(\\d+)").matchEntire(tap)?.groupValues
            // Branch order matters: the fixed words and the drag=, pick= and photo= prefixes are
            // tested before the #K rule, the generic NAME=TEXT typing rule and the plain lookup.
            when {
                tap == "launch" -> launch()
                // Each settle() takes about 2 s of wall time, so 30 rounds cap the wait near one
                // minute; once the top activity has changed, the remaining rounds do nothing.
                tap == "wait" -> repeat(30) { if (this.top() === top) settle() }
                tap == "allow" || tap == "deny" -> answerPermissions(top!!, tap == "allow")
                // Prefers the last RecyclerView paged by a PagerSnapHelper and moves it one item
                // past its first visible item; only if there is none does it advance the last
                // ViewPager2 by one page.
                tap == "swipe" -> views(top!!).filterIsInstance<RecyclerView>().lastOrNull { it.onFlingListener is PagerSnapHelper }
                    ?.let { it.smoothScrollToPosition((it.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() + 1) }
                    ?: views(top).filterIsInstance<ViewPager2>().last().let { it.setCurrentItem(it.currentItem + 1, true) }
                // Picks the largest-area RecyclerView that is not a ViewPager2's own inner list,
                // jumps to its last row, and remembers it so show() can report the row count.
                tap == "scroll" -> views(top!!).filterIsInstance<RecyclerView>().filter { it.parent !is ViewPager2 }
                    .maxBy { it.width * it.height }.let { it.scrollToPosition(it.adapter!!.itemCount - 1); scrolled = it }
                tap == "refresh" -> views(top!!).filterIsInstance<SmartRefreshLayout>().last().autoRefresh()
                // A showing dialog gets the back press first; the activity gets it only when no
                // dialog is showing.
                tap == "back" -> topDialog(top!!)?.onBackPressed() ?: top.onBackPressed()
                tap.startsWith("drag=") -> drag(find(top!!, tap.substringAfter('=')), taps.next().toFloat(), taps.next().toFloat())
                // The chosen gallery file's index plus one becomes the media id in the returned
                // content URI, so the first -Dmedia file is id 1.
                tap.startsWith("pick=") -> answer(Intent.ACTION_PICK) {
                    Intent().setData(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        GifTestSupport.gallery.indexOfFirst { File(it.first).name == tap.substringAfter('=') } + 1L))
                }
                // Copies the given file into the EXTRA_OUTPUT URI the app passed, then answers
                // RESULT_OK with an empty intent.
                tap.startsWith("photo=") -> answer(MediaStore.ACTION_IMAGE_CAPTURE) { asked ->
                    app.contentResolver.openOutputStream(asked.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!)!!
                        .use { File(tap.substringAfter('=')).inputStream().copyTo(it) }
                    Intent()
                }
                // Matches are ordered top to bottom, then left to right, using the key y*100000+x:
                // a view at (50, 200) gets 20000050 and sorts before one at (10, 300) with
                // 30000010. K counts from 1.
                k != null -> tap(views(top!!).filter { matches(it, k[1]) }.sortedBy { it.onScreen().let { p -> p[1] * 100000 + p[0] } }
                    .getOrNull(k[2].toInt() - 1) ?: error("nothing shows '$tap'"))
                '=' in tap -> type(top!!, tap.substringBefore('='), tap.substringAfter('='))
                else -> tap(find(top!!, tap))
            }
            // Every token, including launch, is followed by a settle and a printed screen.
            settle()
            show()
        }
    }

    /** 手机：相册里有 -Dmedia 给的文件（放在 DCIM 下），有一个相机 app */
    private fun phone() {
        // Queries against the MediaStore authority go to GifTestSupport.Media, and the shared
        // gallery list is emptied before it is refilled.
        Robolectric.setupContentProvider(GifTestSupport.Media::class.java, MediaStore.AUTHORITY)
        GifTestSupport.gallery.clear()
        val dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).apply { mkdirs() }
        // Each file is copied into DCIM, overwriting any existing copy, and listed with a MIME
        // type: jpg or jpeg give image/jpeg, mp4 gives video/mp4, and any other extension gives
        // image/EXT, so a.png becomes image/png.
        System.getProperty("media", "").split(',').filter { it.isNotBlank() }.map { File(it.trim()) }.forEach { f ->
            val type = when (f.extension.lowercase()) { "jpg", "jpeg" -> "image/jpeg"; "mp4" -> "video/mp4"; else -> "image/${f.extension.lowercase()}" }
            GifTestSupport.gallery += f.copyTo(File(dcim, f.name), true).absolutePath to type
        }
        // A resolve entry for ACTION_IMAGE_CAPTURE makes the package manager report a camera app;
        // its class cannot be loaded, so started() treats the capture request as another app's.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "camera"; name = "camera.Capture" } })
    }

    private fun launch() {
        // The launcher intent from the manifest names the class to build, and setup() takes that
        // activity through create, start and resume until it is visible.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        open += Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()
        settle()
        // Only the very first launch prints here; later launch tokens are printed by the tap loop.
        if (step == 0) show()
    }

    /** 推进主线程（1 秒模拟时间、约 2 秒真实时间，服务器在别的线程作答），打开被启动的页面，收掉已结束的 */
    private fun settle() {
        // 100 rounds of 10 ms looper time give 1 s of simulated time, and the 20 ms sleeps give
        // the server threads roughly 2 s of real time to answer.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            // At most one recorded start is taken per round, and the current top activity is
            // treated as its asker.
            shadowOf(app).nextStartedActivity?.let { intent -> top()?.let { started(it, intent, shadowOf(it).nextStartedActivityForResult.requestCode) } }
            // Each finishing activity is driven through pause, stop and destroy before removal; if
            // it was opened for a result, its result code and intent then go to its asker.
            open.filter { it.get().isFinishing }.forEach { done ->
                done.pause().stop().destroy()
                open.remove(done)
                // 为结果打开的页面关掉时，结果交回打开它的页面
                askers.remove(done.get())?.let { (asker, intent) -> result(asker, intent, shadowOf(done.get()).resultCode, shadowOf(done.get()).resultIntent) }
            }
            // Gives any newly laid-out TextureView on the top screen a surface in each round.
            top()?.let { StartCamera.surfaces(it.window.decorView) }
            Thread.sleep(20)
        }
    }

    /** 打开 app 自己的页面；别的 app 的（安装器、设置、分享……）只打印，等 pick= / photo= 回答 */
    private fun started(asker: Activity, intent: Intent, requestCode: Int) {
        @Suppress("UNCHECKED_CAST")
        val cls = intent.component?.let { runCatching { Class.forName(it.className) as Class<Activity> }.getOrNull() }
        if (cls == null) {
            if (intent.action == PackageManager.ACTION_REQUEST_PERMISSIONS) return // 系统的权限申请：allow / deny 回答
            println("[other app] ${intent.action} ${intent.data ?: intent.type ?: ""}")
            // Only for-result requests are queued for an answer; a negative request code marks a
            // plain start that nothing answers.
            if (requestCode >= 0) otherApps += asker to intent
            return
        }
        // For-result activities of the app are remembered with their asker so that settle() can
        // return the result when they finish.
        open += Robolectric.buildActivity(cls, intent).setup().also { if (requestCode >= 0) askers[it.get()] = asker to intent }
    }

    private fun result(asker: Activity, intent: Intent, code: Int, data: Intent?) {
        // A result for an asker that has already been closed is dropped.
        if (open.any { it.get() === asker }) shadowOf(asker).receiveResult(intent, code, data)
    }

    /** 别的 app 回答最近一个 action 请求：结果由 answer 给出 */
    private fun answer(action: String, answer: (Intent) -> Intent) {
        // Uses the most recent pending request with this action and removes it before answering,
        // so each request is answered once; if nothing matches, the run fails.
        val (asker, intent) = otherApps.lastOrNull { it.second.action == action } ?: error("no other app is asked for $action")
        otherApps.remove(asker to intent)
        result(asker, intent, Activity.RESULT_OK, answer(intent))
    }

    /** 点到的是它或外层第一个可点的 view，和手指一样 */
    private fun tap(v: View) {
        var target = v
        // Climbs to the nearest clickable ancestor. If the climb reaches an AdapterView parent,
        // the item click is sent through that list with the child's position instead, and nothing
        // else is clicked.
        while (!target.isClickable && target.parent is View) {
            (target.parent as? AdapterView<*>)?.let { list -> list.performItemClick(target, list.getPositionForView(target), 0); return }
            target = target.parent as View
        }
        target.performClick()
    }

    /** 手指从 view 中心拖动 dx、dy（dp） */
    private fun drag(v: View, dx: Float, dy: Float) {
        // The gesture starts at the view's centre, measured in window pixels.
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        val d = v.resources.displayMetrics.density
        val t = SystemClock.uptimeMillis()
        // Step i moves by i/10 of the drag, with dp converted to pixels by density: at xhdpi
        // (density 2), drag=x,50,0 ends 100 px right of the centre. Events are 16 ms apart, so
        // DOWN, ten MOVEs and UP span 160 ms.
        fun send(action: Int, i: Int) = v.rootView.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16L, action,
            at[0] + v.width / 2f + dx * d * i / 10, at[1] + v.height / 2f + dy * d * i / 10, 0))
        send(MotionEvent.ACTION_DOWN, 0)
        (1..10).forEach { send(MotionEvent.ACTION_MOVE, it) }
        send(MotionEvent.ACTION_UP, 10)
    }

    private fun View.onScreen() = IntArray(2).also { getLocationOnScreen(it) }

    /**
     * The last match in view-tree order wins; if nothing matches, the run fails with an error.
     */
    private fun find(activity: Activity, name: String) = views(activity).lastOrNull { matches(it, name) } ?: error("nothing shows '$name'")

    private fun top(): Activity? = open.lastOrNull()?.get()

    /**
     * Collects showing dialogs from DialogFragments and descends into each fragment's child
     * manager, listing a parent's dialog before its children's.
     */
    private fun dialogs(fm: FragmentManager): List<Dialog> = fm.fragments.flatMap { f ->
        listOfNotNull((f as? DialogFragment)?.dialog?.takeIf { it.isShowing }) + dialogs(f.childFragmentManager)
    }

    /**
     * An activity that is not a FragmentActivity has no dialogs here.
     */
    private fun dialogs(activity: Activity) =
        (activity as? FragmentActivity)?.let { dialogs(it.supportFragmentManager) } ?: emptyList()

    /**
     * The last collected dialog is treated as the one on top.
     */
    private fun topDialog(activity: Activity) = dialogs(activity).lastOrNull()

    /** 看得见的 view：有对话框时只在最上面的对话框里找 */
    private fun views(activity: Activity): List<View> {
        val root = topDialog(activity)?.window?.decorView ?: activity.window.decorView
        return flatten(root)
    }

    /** 屏幕上看得见的（翻页器里不在屏上的页不算） */
    private fun flatten(v: View): List<View> = if (!v.isShown || (!v.getGlobalVisibleRect(Rect()) && v !is WebView)) emptyList() else
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { flatten(g.getChildAt(it)) } } ?: emptyList())

    /**
     * A view matches by its trimmed text, its exact contentDescription or its id entry name;
     * runCatching covers ids that have no resource entry name.
     */
    private fun matches(v: View, tap: String): Boolean =
        (v is TextView && v.text.toString().trim() == tap) || v.contentDescription?.toString() == tap ||
            (v.id != View.NO_ID && runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull() == tap)

    /** 在提示或 id 名为 field 的输入框里输入 text；<sms:手机号> 是服务器为这个号码打印的验证码 */
    private fun type(activity: Activity, field: String, text: String) =
        views(activity).filterIsInstance<EditText>().lastOrNull { it.hint?.toString() == field || matches(it, field) }
            ?.setText(text.replace(Regex("<sms:(\\d+)>")) { ApiServer.state().smsCodes[it.groupValues[1]] ?: "" })
            ?: error("no input shows '$field'")

    private fun answerPermissions(activity: Activity, grant: Boolean) {
        // Granting adds every asked permission to the app before answering; the results use 0 for
        // granted and -1 for denied, the values of PERMISSION_GRANTED and PERMISSION_DENIED.
        val asked = shadowOf(activity).lastRequestedPermission ?: error("no permission request is open")
        if (grant) shadowOf(app).grantPermissions(*asked.requestedPermissions)
        val results = IntArray(asked.requestedPermissions.size) { if (grant) 0 else -1 }
        // The answer goes straight to the activity's callback without any system dialog.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results)
    }

    /** 打印看得见的文字，画出屏幕 */
    private fun show() {
        val activity = top()
        val name = activity?.javaClass?.simpleName ?: "(the app has exited)"
        println("==== screen ${"%02d".format(step)}: $name ====")
        // With no activity left, only the header is printed, and the counter still moves on.
        if (activity == null) { step++; return }
        val perm = shadowOf(activity).lastRequestedPermission
        // A request counts as still open while its first permission is not granted.
        if (perm != null && activity.checkSelfPermission(perm.requestedPermissions[0]) != 0) {
            println("[permission request] ${perm.requestedPermissions.joinToString()}")
        }
        // The activity window comes first, then each showing dialog, in the same order that
        // topDialog uses.
        val windows = listOf(activity.window.decorView) + dialogs(activity).map { it.window!!.decorView }
        windows.forEachIndexed { i, root ->
            if (i > 0) println("-- dialog --")
            // Text views print their text on one line, or their hint in brackets when the text is
            // blank; other views print a content description in brackets; WebViews print their
            // last loaded URL.
            flatten(root).forEach { v ->
                when {
                    v is WebView -> println("[web page] ${shadowOf(v).lastLoadedUrl}")
                    v is TextView && v.text.isNotBlank() -> println(v.text.toString().replace('\n', ' '))
                    v is TextView && !v.hint.isNullOrBlank() -> println("[${v.hint}]")
                    v !is TextView && v.contentDescription != null -> println("[${v.contentDescription}]")
                }
            }
        }
        scrolled?.let { println("[list] ${it.adapter!!.itemCount} rows") }
        scrolled = null
        if (ShadowToast.shownToastCount() > toasts) println("[toast] ${ShadowToast.getTextOfLatestToast()}")
        toasts = ShadowToast.shownToastCount()
        // For example, the fourth screen, when it is MainActivity, is written as
        // target/screen/03-MainActivity.png.
        draw(windows, File("target/screen/%02d-%s.png".format(step++, name)))
    }

    private fun draw(windows: List<View>, file: File) {
        val screen = windows[0]
        // A root with zero size still gets a 1×1 bitmap.
        val bitmap = Bitmap.createBitmap(screen.width.coerceAtLeast(1), screen.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        screen.draw(canvas)
        for (w in windows.drop(1)) {
            // Each dialog first dims everything beneath it with a translucent black layer, so
            // stacked dialogs darken the screen further.
            canvas.drawColor(Color.argb(100, 0, 0, 0))
            val gravity = (w.layoutParams as? android.view.WindowManager.LayoutParams)?.gravity ?: Gravity.CENTER
            // Dialogs are centred horizontally, and vertically unless their gravity is bottom: a
            // 600×400 px dialog on a 720×1280 screen lands at (60, 440), or at (60, 880) with
            // bottom gravity.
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
