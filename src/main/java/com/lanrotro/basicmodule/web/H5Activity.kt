/*
 * Shows one web page in a WebView whose URL arrives in mUrl through RouterHelper.inject.
 * initSuperData shows a toast and ends the activity when no URL was supplied, and initView
 * configures the WebView and loads the URL. While the page loads, its title replaces the toolbar
 * title and a bar view widens with progress. The toolbar's back arrow and the back key both step
 * back through the page history before leaving the activity.
 */
package com.lanrotro.basicmodule.web

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.webkit.CookieSyncManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import com.lanrotro.basicmodule.R
import com.lanrotro.basicmodule.base.BaseActivity
import com.lanrotro.basicmodule.router.RouterHelper
import com.lanrotro.basicmodule.utils.ScreenUtil

class H5Activity: BaseActivity() {
    @JvmField
    var mUrl: String = ""

    override fun getLayout(): Int {
        return R.layout.activity_h5
    }

    override fun initSuperData() {
        RouterHelper.inject(this)
        if (TextUtils.isEmpty(mUrl)) {
            showToast(R.string.error_unknow)
            finish()
        }
    }

    override fun initData() {

    }

    override fun initView() {
        initWebview()
        // initWebview runs before loadUrl so that the clients and settings already apply to the
        // first page.
        findViewById<WebView>(R.id.web_view).loadUrl(mUrl)
    }


    override fun initListener() {
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            onBackPressed()
        }
    }


    override fun initResponseListener() {

    }

    private fun initWebview() {
        findViewById<WebView>(R.id.web_view).webViewClient = object : WebViewClient() {
            // Returning false lets the WebView load every link itself instead of handing it to
            // another app.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                return false
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // A page without a title leaves the toolbar title as it was.
                if (!TextUtils.isEmpty(view.title)) {
                    initTitle(view.title)
                }

            }
        }

        findViewById<WebView>(R.id.web_view).webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // Without the progress view, this returns early and skips the super call as well.
                if (findViewById<View>(R.id.view_progress) == null) {
                    return
                }
                if (newProgress == 100) {
                    findViewById<View>(R.id.view_progress).visibility = View.GONE
                } else {
                    findViewById<View>(R.id.view_progress).visibility = View.VISIBLE
                    // The width is a share of the screen width: at 40 percent on a 1080px screen
                    // it is 1080 × 40 / 100 = 432px; the height is copied from the current params.
                    val params = LinearLayout.LayoutParams((ScreenUtil.getScreenWidth() * newProgress) / 100, findViewById<View>(R.id.view_progress).layoutParams.height)
                    findViewById<View>(R.id.view_progress).layoutParams = params
                }
                super.onProgressChanged(view, newProgress)
            }
        }

        // Downloads are not handled in the page; the URL goes to whichever app handles ACTION_VIEW
        // for it.
        findViewById<WebView>(R.id.web_view).setDownloadListener { url, _, _, _, _ ->
            val uri = Uri.parse(url)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(intent)
        }

        val setting = findViewById<WebView>(R.id.web_view).settings
        // 禁止访问本地文件
        setting.allowFileAccess = false
        setting.allowFileAccessFromFileURLs = false
        setting.allowUniversalAccessFromFileURLs = false
        setting.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        // 支持缩放
        setting.setSupportZoom(true)
        // 设置出现缩放工具
        setting.builtInZoomControls = true
        // 自适应屏幕
        setting.useWideViewPort = true
        // 禁止新窗打开
        setting.setSupportMultipleWindows(false)
        // 禁止缓存
        setting.setAppCacheEnabled(false)
        setting.cacheMode = WebSettings.LOAD_NO_CACHE
        // html5支持
        setting.domStorageEnabled = true // 开启 DOM storage API 功能
        setting.javaScriptEnabled = true
        setting.setGeolocationEnabled(true)
        // Database and geolocation data are kept in private app directories created by getDir.
        setting.setDatabasePath(getDir("databases", Context.MODE_PRIVATE).path)
        setting.setGeolocationDatabasePath(
            getDir(
                "geolocation",
                Context.MODE_PRIVATE
            ).path
        )
        setting.pluginState = WebSettings.PluginState.ON_DEMAND
        // Creates the cookie sync instance for this context before asking it to sync.
        CookieSyncManager.createInstance(this)
        CookieSyncManager.getInstance().sync()
    }

    override fun onBackPressed() {
        // While the WebView has history, back returns to the previous page; only on the first page
        // does it leave the activity.
        if (findViewById<WebView>(R.id.web_view).canGoBack()) {
            findViewById<WebView>(R.id.web_view).goBack()
        } else {
            super.onBackPressed()
        }
    }
}
