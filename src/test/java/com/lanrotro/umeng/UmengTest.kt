/*
 * Checks how the Umeng login and share wrappers report back when the third-party apps are absent
 * on the Robolectric device. Each test records listener callbacks in a list in the order they
 * arrive and compares the whole list. An extra, missing or reordered callback therefore fails the
 * test.
 */
package com.lanrotro.umeng

import android.app.Activity
import com.lanrotro.umeng.login.LoginPlatform
import com.lanrotro.umeng.login.ThreePlatformAuthListener
import com.lanrotro.umeng.login.ThreePlatformUserInfoEntity
import com.lanrotro.umeng.login.UmThreePlatformAuthManager
import com.lanrotro.umeng.share.OnShareListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class UmengTest {

    /**
     * A started plain Activity per test instance is the context passed to both the login manager
     * and the share helper.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun wechatLoginIsCancelledAndWechatIsNotInstalled() {
        val events = mutableListOf<String>()
        val manager = UmThreePlatformAuthManager(activity)
        manager.login(LoginPlatform.Wechat, object : ThreePlatformAuthListener {
            override fun onAuthComplete(entity: ThreePlatformUserInfoEntity?) { events += "complete" }
            override fun onAuthCancel() { events += "cancel" }
            override fun onAuthError() { events += "error" }
        })
        // With Wechat absent, login reports only cancel, and does so before login returns, since
        // the list is checked right after the call.
        assertEquals(listOf("cancel"), events)
        assertFalse(manager.isWechatInstall)
    }

    @Test
    fun sharingToQqWithoutQqReportsAnErrorAndSaysSo() {
        val events = mutableListOf<String>()
        UmShareHelper.sharePic(activity, "http://127.0.0.1/a.png", onShareListener = object : OnShareListener {
            override fun onShareStart() { events += "start" }
            override fun onShareResult() { events += "result" }
            override fun onShareCancel() { events += "cancel" }
            override fun onShareError() { events += "error" }
        })
        // Sharing a picture reports start and then error, and the latest toast says QQ is not
        // installed.
        assertEquals(listOf("start", "error"), events)
        assertEquals("没有安装QQ，分享失败", ShadowToast.getTextOfLatestToast())
    }
}
