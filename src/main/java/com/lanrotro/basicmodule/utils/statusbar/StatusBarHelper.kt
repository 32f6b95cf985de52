/*
 * Sets up the status and navigation bars of a BaseActivity through ImmersionBar, then pushes a
 * toolbar down below the status bar. Each public init method builds one fixed ImmersionBar
 * configuration and applies it with init(). It then calls setPadding, which waits for the
 * toolbar's first layout and grows it by the status bar height. That height comes from
 * getStatusBarHeight, which reads the system dimen named by StatusBarConst.STATUS_BAR_HEIGHT and
 * rescales it when the app and system densities differ.
 */
package com.lanrotro.basicmodule.utils.statusbar

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import androidx.appcompat.widget.Toolbar
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.OnKeyboardListener
import com.lanrotro.basicmodule.R
import com.lanrotro.basicmodule.base.BaseActivity
import com.ylzinfo.basicmodule.utils.statusbar.StatusBarConst

object StatusBarHelper {
    /**
     * 渐变色的状态栏
     */
    fun initGradientStatusBar(activity: BaseActivity, titleBar: Toolbar?) {
        // The status bar is made transparent, so activity content draws beneath it; the later
        // setPadding call keeps the toolbar's contents out from under it.
        ImmersionBar.with(activity)
            .navigationBarColor(R.color.white)
            .flymeOSStatusBarFontColor(R.color.black)
            .statusBarDarkFont(true)
            .transparentStatusBar()
            .autoDarkModeEnable(true)
            .init()
        setPadding(activity, titleBar)
    }

    /**
     * 渐变色的状态栏
     */
    fun initGradientStatusBar(activity: BaseActivity, titleBar: Toolbar?, onKeyboardListener: OnKeyboardListener) {
        // Same as the overload above, plus keyboard handling: the window resizes for the soft
        // keyboard, the keyboard starts hidden, and the given listener is told when it opens or
        // closes.
        ImmersionBar.with(activity)
            .navigationBarColor(R.color.white)
            .flymeOSStatusBarFontColor(R.color.black)
            .statusBarDarkFont(true)
            .transparentStatusBar()
            .autoDarkModeEnable(true)
            .keyboardEnable(true)
            .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            .setOnKeyboardListener(onKeyboardListener)
            .init()
        setPadding(activity, titleBar)
    }

    /**
     * 白色状态栏
     */
    fun initWhiteStatusBar(activity: BaseActivity, titleBar: Toolbar?) {
        // Differs from the first initGradientStatusBar only in statusBarDarkFont(false), so status
        // bar text and icons are light rather than dark.
        ImmersionBar.with(activity)
            .navigationBarColor(R.color.white)
            .flymeOSStatusBarFontColor(R.color.black)
            .statusBarDarkFont(false)
            .transparentStatusBar()
            .autoDarkModeEnable(true)
            .init()
        setPadding(activity, titleBar)
    }

    fun initWhiteFontBlackBgStatusBar(activity: BaseActivity, titleBar: Toolbar?) {
        // Unlike the transparent variants, this paints the status bar a solid white and uses a
        // dark font on it.
        ImmersionBar.with(activity)
            .navigationBarColor(R.color.white)
            .flymeOSStatusBarFontColor(R.color.black)
            .statusBarDarkFont(true)
            .statusBarColor(R.color.white)
            .autoDarkModeEnable(true)
            .init()
        setPadding(activity, titleBar)
    }

    fun initGreenStatusBar(activity: BaseActivity, titleBar: Toolbar?) {
        // Status and navigation bars are both a solid green, with a dark status bar font.
        ImmersionBar.with(activity)
            .navigationBarColor(R.color.green_2ec267)
            .statusBarColor(R.color.green_2ec267)
            .flymeOSStatusBarFontColor(R.color.green_2ec267)
            .statusBarDarkFont(true)
            .autoDarkModeEnable(true)
            .init()
        setPadding(activity, titleBar)
    }

    fun initGrayStatusBar(activity: BaseActivity, titleBar: Toolbar?) {
        // Status and navigation bars are both a solid gray, with a light status bar font.
        ImmersionBar.with(activity)
            .navigationBarColor(R.color.common_bg_gray)
            .statusBarColor(R.color.common_bg_gray)
            .flymeOSStatusBarFontColor(R.color.white)
            .statusBarDarkFont(false)
            .autoDarkModeEnable(true)
            .init()
        setPadding(activity, titleBar)
    }

    /**
     * 增加状态栏padding值
     */
    private fun setPadding(activity: Activity, titleBar: View?) {
        // Without a toolbar there is nothing to adjust, and the bar configuration already applied
        // stays in effect.
        if (titleBar == null) {
            return
        }
        val params = titleBar.layoutParams
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        val observer = titleBar.viewTreeObserver
        // The toolbar's height is known only after layout, so the change runs in the first global
        // layout pass. The listener removes itself, so each call adjusts the view once; calling
        // this twice on the same view adds the height twice.
        observer.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                titleBar.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val statusBarHeight = getStatusBarHeight(activity)
                // Example: a 168px toolbar with a 72px status bar becomes 240px tall and gains
                // 72px of top padding, so its content sits just below the status bar.
                params.height = titleBar.height + statusBarHeight
                titleBar.setPadding(
                    titleBar.paddingLeft,
                    titleBar.paddingTop + statusBarHeight,
                    titleBar.paddingRight,
                    titleBar.paddingBottom
                )
                // Assigning the params back requests a new layout with the full width and the new
                // height.
                titleBar.layoutParams = params
            }
        })
    }

    /**
     * 获取状态栏高度
     */
    fun getStatusBarHeight(activity: Activity): Int {
        // Returns 0 when the dimen cannot be found.
        return getInternalDimensionSize(activity, StatusBarConst.STATUS_BAR_HEIGHT)
    }

    /**
     * Looks up an android dimen by name and returns its pixel size at the system density.
     */
    private fun getInternalDimensionSize(context: Context, key: String): Int {
        var result = 0
        try {
            val resourceId = Resources.getSystem().getIdentifier(key, "dimen", "android")
            if (resourceId > 0) {
                // 根据屏幕密度计算出状态栏高度
                val sizeOne = context.resources.getDimensionPixelSize(resourceId)
                // 系统提供的状态栏高度
                var sizeTwo = Resources.getSystem().getDimensionPixelSize(resourceId)
                val densityOne = context.resources.displayMetrics.density
                val densityTwo = Resources.getSystem().displayMetrics.density
                // When the app's density is raised above the system's, the app's resources report
                // a larger size, and that value is converted back to system density. Example:
                // sizeOne 85 at density 3.5 with system density 3.0 gives 85 × 3.0 / 3.5 = 72.86,
                // which rounds half away from zero to 73.
                if (sizeTwo < sizeOne) {
                    val scaled = (sizeOne * densityTwo) / densityOne
                    sizeTwo = (if (scaled >= 0) scaled + 0.5f else scaled - 0.5f).toInt()
                }
                result = sizeTwo
            }
        } catch (ignored: Resources.NotFoundException) {
        }
        // A resource id of 0 or a NotFoundException leaves the result at 0.
        return result
    }
}
