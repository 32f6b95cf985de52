/*
 * Launch screen that asks for consent on first run. It then fires the ad-switch, display-switch
 * and analytics requests and shows a splash ad. Two conditions are tracked: adOver is set by the
 * ad's error, dismiss or skip callbacks, or at once when there is no ad plugin; switchAnswers is
 * raised by each switch observer or forced to 2 by a delayed fallback. Each such event calls goOn,
 * which opens the guide or main screen only when both conditions hold, then finishes the activity
 * so that later calls do nothing.
 */
package com.lanrotro.core.splash

import android.annotation.SuppressLint
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import com.lanrotro.advertisement.bytedance.BytedanceAdPlug
import com.lanrotro.advertisement.callback.SplashAdCallBack
import com.lanrotro.basicmodule.ad.AdViewModel
import com.lanrotro.basicmodule.base.BaseActivity
import com.lanrotro.basicmodule.db.guide.SpGuide
import com.lanrotro.basicmodule.utils.DpAndPx
import com.lanrotro.basicmodule.utils.ScreenUtil
import com.lanrotro.basicmodule.widgets.dialog.DialogHelper
import com.lanrotro.basicmodule.widgets.dialog.disclaimer.DisclaimerDialog
import com.lanrotro.core.R
import com.lanrotro.core.guide.GuideActivity
import com.lanrotro.core.main.MainActivity
import com.lanrotro.core.main.showBattle
import com.lanrotro.core.main.showWallpaper
import com.norsanor.commonmodule.common.common.CommonViewModel
import java.util.UUID

/**
 * 启动页：首次启动先同意用户协议与隐私政策，再申请权限、拉取广告与显示开关、显示开屏广告，
 * 之后首次进入引导页，否则进入主页
 */
class SplashActivity : BaseActivity() {

    companion object {
        /**
         * Fallback delay in milliseconds; a switch that has not answered by then keeps its current
         * value.
         */
        private const val SWITCH_WAIT = 3500L
    }

    private val adViewModel by lazy {
        ViewModelProvider(this)[AdViewModel::class.java]
    }

    private val commonViewModel by lazy {
        ViewModelProvider(this)[CommonViewModel::class.java]
    }

    /**
     * 开屏广告已结束
     */
    private var adOver = false

    /**
     * 已答复的显示开关个数（壁纸、斗图两个）
     */
    private var switchAnswers = 0

    override fun getLayout() = R.layout.activity_splash

    override fun useLoadingDialog() = false

    override fun initSuperData() {
    }

    override fun initView() {
    }

    override fun initListener() {
    }

    override fun initResponseListener() {
        // switch：1 强制隐藏；status：1 显示
        commonViewModel.wallpaperShowResult.observe(this) {
            // For example, switch 0 with status 1 shows; switch 1 with status 1, or switch 0 with
            // status 0, hides.
            showWallpaper = it.switch != 1 && it.status == 1
            // A reply after the fallback pushes the count to 3; goOn only tests for fewer than 2,
            // and isFinishing stops a second launch.
            switchAnswers++
            goOn()
        }
        commonViewModel.battleShowResult.observe(this) {
            showBattle = it.switch != 1 && it.status == 1
            switchAnswers++
            goOn()
        }
    }

    override fun initData() {
        // 首次启动（还没进过引导页）先征得同意；不同意时 DisclaimerDialog 再用 ExitAppTipDialog 确认一次
        if (SpGuide.showGuide()) {
            val dialog = DisclaimerDialog()
            // Back and outside taps cannot dismiss it, so startup continues from here only through
            // agree.
            dialog.isCancelable = false
            dialog.mOnAgreeListener = object : DisclaimerDialog.OnAgreeListener {
                override fun agree() {
                    initWithPermissionCheck()
                }
            }
            DialogHelper.show(dialog, this)
        } else {
            initWithPermissionCheck()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        onRequestPermissionsResult(requestCode, grantResults)
    }

    /**
     * 权限已有或已授予：拉取广告开关、显示开关并上报启动，然后显示开屏广告
     */
    fun init() {
        adViewModel.adOpenSwitch()
        adViewModel.adMaskSwitch()
        // The Android id and device id fall back to empty strings when unavailable; the second
        // argument is always empty.
        adViewModel.appAnalysis(uniquePsuedoID(), "", androidId(), deviceId())
        commonViewModel.wallpaperShow()
        commonViewModel.battleShow()
        // 开关没有答复时最多等 SWITCH_WAIT 毫秒
        findViewById<View>(R.id.fl_splash_container).postDelayed({
            switchAnswers = 2
            goOn()
        }, SWITCH_WAIT)
        // Started right away, so the ad plays while the requests are still outstanding.
        showSplashAd()
    }

    /**
     * 权限被拒：不影响使用，照常进入
     */
    fun onPermissionDenied() {
        // Denial takes the same path as a grant, so startup goes on without the permissions.
        init()
    }

    fun onPermissionNeverAskAgain() {
        init()
    }

    private fun showSplashAd() {
        val container = findViewById<FrameLayout>(R.id.fl_splash_container)
        val plug = BytedanceAdPlug.getInstance()
        // No plugin means no ad: the ad side counts as over at once, and only the switches are
        // awaited.
        if (plug == null) {
            adOver()
            return
        }
        plug.showSplashAd(
            this, container,
            DpAndPx.px2dip(ScreenUtil.getScreenWidth().toFloat()).toFloat(),
            DpAndPx.px2dip(ScreenUtil.getScreenHeight().toFloat()).toFloat(),
            object : SplashAdCallBack() {
                override fun onSplashAdLoad(splashView: View) {
                    container.removeAllViews()
                    container.addView(splashView)
                }

                // A failed ad ends the wait like a finished one, so startup does not stall on it.
                override fun onError(errorMessage: String) {
                    adOver()
                }

                override fun onAdDismissed() {
                    adOver()
                }

                override fun onAdSkip() {
                    adOver()
                }
            })
    }

    private fun adOver() {
        adOver = true
        goOn()
    }

    /**
     * 开屏广告结束、显示开关都已答复后离开：首次进入引导页，否则进入主页（开关要在主页创建前设好）
     */
    private fun goOn() {
        // For example, an ad dismissed with one switch answered returns here, and the second reply
        // then leaves.
        if (!adOver || switchAnswers < 2 || isFinishing) return
        if (SpGuide.showGuide()) {
            GuideActivity.start(this)
        } else {
            MainActivity.start(this)
        }
        // After this, any later goOn call stops at the guard above.
        finish()
    }

    private fun androidId(): String =
        Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    @SuppressLint("MissingPermission", "HardwareIds")
    private fun deviceId(): String = try {
        (getSystemService(TELEPHONY_SERVICE) as TelephonyManager).deviceId ?: ""
    } catch (e: Exception) {
        // 没有权限或 Android 10 起不再给出
        ""
    }

    /**
     * 由设备型号信息得出的伪唯一标识
     */
    private fun uniquePsuedoID(): String {
        // Each Int hash is sign-extended to Long, so each UUID half carries only 32 bits of
        // information; devices with identical build fields get identical ids.
        val devInfo = Build.BOARD + Build.BRAND + Build.DEVICE + Build.MANUFACTURER + Build.MODEL + Build.PRODUCT
        return UUID(devInfo.hashCode().toLong(), Build.FINGERPRINT.hashCode().toLong()).toString()
    }
}
