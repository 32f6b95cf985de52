/*
 * Base for portrait-only screens. onCreate sets the layout, then runs the init hooks in a fixed
 * order (event bus, toolbar, status bar, super data, presenter or view model, views, listeners,
 * response listeners, data), so each step can rely on the views and objects made before it.
 * Toolbar parts are found by resource name at runtime. The loading dialog and event-bus
 * registration are released in onDestroy.
 */
package com.lanrotro.basicmodule.base

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.lanrotro.basicmodule.event.EventBusHelper
import com.lanrotro.basicmodule.utils.ToastUtil
import com.lanrotro.basicmodule.utils.statusbar.StatusBarHelper
import com.lanrotro.basicmodule.widgets.dialog.LoadingDialog

/**
 * Activity基类
 */
abstract class BaseActivity : AppCompatActivity(), IBaseView, IPrepareView {

    /**
     * Runtime simple name of the concrete subclass, so a subclass named LoginActivity yields
     * "LoginActivity".
     */
    val TAG: String = this::class.java.simpleName

    private var mTvToolbarTitle: TextView? = null

    private var mDialog: LoadingDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //强制屏幕竖屏
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // Must run before any findViewById below, because toolbar and title lookups return null
        // until the layout is set.
        setContentViews()

        if (useLoadingDialog()) {
            // Created only when the hook allows it. Every later dialog call uses ?., so a null
            // mDialog makes the loading calls no-ops.
            mDialog = LoadingDialog(this)
        }

        initEventBus()
        // Runs before initStatusBar, which passes toolBar to the status bar helper.
        initToolBar()
        initStatusBar()
        initSuperData()
        setupPresenterOrViewModel()
        initView()
        initListener()
        initResponseListener()
        initData()
    }

    /**
     * Registers only when useEventBus() is true. onDestroy checks the same flag to unregister, so
     * its answer must not change during the activity's life.
     */
    override fun initEventBus() {
        if (useEventBus())
            EventBusHelper.register(this)
    }

    /**
     * 设置布局view,子类可重写自定义
     */
    open fun setContentViews() {
        setContentView(layout)
    }

    /**
     * Presenter与View(ViewModel与View)绑定以及其他初始化操作，子类可重写自定义
     * (如果项目架构的Model层需要与UI关联，则这里初始化M层，如:Presenter(M,V)，ViewModel(M,V))；
     * (如果项目架构的Model层不需要与UI关联，则这里初始化空实现，不需要再调用此方法)
     */
    open fun setupPresenterOrViewModel() {

    }

    /**
     * 初始化标题栏
     */
    open fun initToolBar() {
        toolBar?.setNavigationOnClickListener { finish() }
        // Looked up by name, so a layout without a view named toolbar_title leaves the title null
        // and initTitle does nothing.
        mTvToolbarTitle = findViewById(getIdentifier("toolbar_title"))
    }

    open fun initTitle(title: String) {
        // Empty strings are ignored, which keeps whatever title the layout already shows.
        if (!TextUtils.isEmpty(title)) {
            mTvToolbarTitle?.text = title
        }
    }

    /**
     * Each read does a fresh lookup by name. A layout without this id gives null.
     */
    val toolBar: Toolbar? get() = findViewById<Toolbar>(getIdentifier("toolbar"))

    val tvRight: TextView? get() = findViewById<TextView>(getIdentifier("tv_right"))

    val ivRight: ImageView? get() = findViewById<ImageView>(getIdentifier("iv_right"))

    fun getTvTitle(): TextView? = mTvToolbarTitle

    open fun initStatusBar() {
        StatusBarHelper.initGradientStatusBar(this, toolBar)
    }

    fun getIdentifier(id: String): Int {
        // Resolves an id name in the app's own package to its int. Resources.getIdentifier returns
        // 0 when no such name exists.
        return resources.getIdentifier(id, "id", packageName)
    }

    open fun useLoadingDialog(): Boolean {
        return true
    }

    override fun onDestroy() {
        if (useEventBus())
            EventBusHelper.unregister(this)
        // Cancels and drops the dialog before super.onDestroy, so no reference to it is held past
        // destruction.
        mDialog?.run {
            cancel()
            mDialog = null
        }
        super.onDestroy()
    }

    override fun showLoading() {
        // Skipped while the activity is finishing, so no dialog is shown on a closing screen.
        if (!this.isFinishing) {
            mDialog?.show()
        }
    }

    override fun showLoading(msg: String) {
        if (this.isFinishing) {
            return
        }
        mDialog?.show()
    }

    override fun hideLoading() {
        if (!this.isFinishing) {
            mDialog?.cancel()
        }
    }

    override fun showToast(msg: String, duration: Int) {
        ToastUtil.showToast(msg, duration)
    }

    override fun showToast(msg: Int, duration: Int) {
        // The resource id is resolved first, so an unknown id throws Resources.NotFoundException
        // before any toast is shown.
        val msgStr = resources.getString(msg)
        ToastUtil.showToast(msgStr, duration)
    }

    override fun <T : TextView> getString(t: T): String {
        // Returns the view's text with leading and trailing whitespace removed, e.g. "  ab " gives
        // "ab".
        return t.text.toString().trim()
    }


    fun startActivity(mClass: Class<*>) {
        // Builds an explicit intent for the given class with no extras or flags.
        val mIntent= Intent(this, mClass)
        startActivity(mIntent)
    }

}
