/*
 * Covers the splash consent flow against ApiServer. Agreeing on first start leads to the guide and
 * then to main, and a second start skips the consent dialog. Declining shows an exit tip whose
 * agree button still leads to the guide, and the agreement link opens H5Activity on the privacy
 * page. Started activities are read from the shadow application and built by hand, so each screen
 * is driven on its own.
 */
package com.lanrotro.core.splash

import android.Manifest
import android.content.Intent
import android.view.View
import android.webkit.WebView
import org.robolectric.RuntimeEnvironment
import androidx.viewpager2.widget.ViewPager2
import com.lanrotro.basicmodule.db.guide.SpGuide
import com.lanrotro.basicmodule.web.H5Activity
import com.lanrotro.basicmodule.widgets.dialog.disclaimer.DisclaimerDialog
import com.lanrotro.basicmodule.widgets.dialog.disclaimer.ExitAppTipDialog
import com.lanrotro.core.R
import com.lanrotro.core.guide.GuideActivity
import com.lanrotro.core.main.MainActivity
import com.lanrotro.core.main.showWallpaper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import server.ApiServer

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        ApiServer.start()
        shadowOf(app).grantPermissions(
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        // SharedPreferencesUtil 是单例，跨测试保留：每个测试都从第一次启动开始
        SpGuide.saveShowGuide(true)
    }

    /** 主线程 looper 推进到有页面被打开（服务器在别的线程作答） */
    private fun nextStarted(): Intent {
        // Polls for up to 10 s of wall time, idling the looper and sleeping 10 ms per round; the
        // first started intent found is returned and consumed.
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            shadowOf(app).nextStartedActivity?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("nothing started within 10 s")
    }

    private fun consentDialog(splash: SplashActivity) =
        splash.supportFragmentManager.findFragmentByTag("DisclaimerDialog") as DisclaimerDialog

    @Test
    fun firstStartAsksConsentThenGuideSecondStartGoesToMain() {
        // The config object is edited in place, so the server's next answer carries switch 0.
        val switch = ApiServer.state().config.getAsJsonObject("wallpaper_switch")
        switch.addProperty("switch", 0)
        // Cleared first, so the later check shows that the splash set it during this run.
        showWallpaper = false
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        consentDialog(splash).requireView().findViewById<View>(R.id.tv_agree).performClick()
        val toGuide = nextStarted()
        assertEquals(GuideActivity::class.java.name, toGuide.component!!.className)
        assertTrue(splash.isFinishing)
        // 服务器的壁纸开关答复在离开前已设好
        assertTrue(showWallpaper)
        // Set back to 1 once the splash has left.
        switch.addProperty("switch", 1)

        // 引导页：翻到最后一页，点“进入”
        val guide = Robolectric.buildActivity(GuideActivity::class.java, toGuide).setup().get()
        // The guide flag is already cleared once the guide page has been built.
        assertFalse(SpGuide.showGuide())
        guide.findViewById<ViewPager2>(R.id.view_pager).setCurrentItem(2, false)
        ShadowLooper.idleMainLooper()
        // The last page is found as the resumed fragment whose position argument is 2.
        val last = guide.supportFragmentManager.fragments.first { it.isResumed && it.arguments?.getInt("position") == 2 }
        last.requireView().findViewById<View>(R.id.iv_indicator).performClick()
        assertEquals(MainActivity::class.java.name, nextStarted().component!!.className)

        // 第二次启动：不再询问，直接进入主页
        val splash2 = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // On the second start, no consent fragment is added at all.
        assertEquals(null, splash2.supportFragmentManager.findFragmentByTag("DisclaimerDialog"))
        assertEquals(MainActivity::class.java.name, nextStarted().component!!.className)
    }

    @Test
    fun declinedConsentAsksOnceMoreAndAgreeingThereGoesOn() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        consentDialog(splash).requireView().findViewById<View>(R.id.tv_disagree).performClick()
        ShadowLooper.idleMainLooper()
        val exitTip = splash.supportFragmentManager.findFragmentByTag("ExitAppTipDialog") as ExitAppTipDialog
        assertTrue(exitTip.dialog!!.isShowing)
        exitTip.requireView().findViewById<View>(R.id.tv_agree).performClick()
        assertEquals(GuideActivity::class.java.name, nextStarted().component!!.className)
    }

    @Test
    fun agreementLinkOpensTheAgreementPage() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        consentDialog(splash).requireView().findViewById<View>(R.id.tv_agreement_privacy).performClick()
        val toH5 = nextStarted()
        val h5 = Robolectric.buildActivity(H5Activity::class.java, toH5).setup().get()
        assertFalse(h5.isFinishing)
        val web = h5.findViewById<WebView>(com.lanrotro.basicmodule.R.id.web_view)
        assertNotNull(web)
        assertEquals("https://agreement-host.example/?s=V1.Agreement.Privacy", shadowOf(web).lastLoadedUrl)
    }
}
