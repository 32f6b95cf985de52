/*
 * Base for fragments that keep one root view per instance: onCreateView inflates only the first
 * time and returns the cached view afterwards. onActivityCreated builds the loading dialog and
 * runs the init hooks in a fixed order. Then both onActivityCreated and onResume call onVisible,
 * which triggers lazyLoadData at most once. Event-bus registration and the dialog are released in
 * onDestroy.
 */
package com.lanrotro.basicmodule.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.lanrotro.basicmodule.event.EventBusHelper
import com.lanrotro.basicmodule.utils.ToastUtil
import com.lanrotro.basicmodule.widgets.dialog.LoadingDialog

abstract class BaseFragment : Fragment(), IBaseView, IPrepareView {

    /**
     * Cleared after the first lazy load and never set back, so lazyLoadData runs at most once per
     * instance.
     */
    private var isFirst = true        //是否第一次加载数据
    private var mRootView: View? = null
    private var mContext: Context? = null
    private var mDialog: LoadingDialog? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        /**onCreateView()只初始化一次mRootView
         */
        if (mRootView == null) {
            // On later calls inflation is skipped and the same view instance is returned.
            mRootView = createView(inflater, container, savedInstanceState)
        }
        // Kept for startActivity and stays null until the first onCreateView.
        mContext = mRootView?.context
        return mRootView
    }

    open fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(layout, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Created here without a flag check. Until this line runs, the loading calls do nothing
        // because they use ?..
        mDialog = LoadingDialog(requireContext())

        initEventBus()
        initSuperData()
        setupPresenterOrViewModel()
        initView()
        initListener()
        initResponseListener()
        initData()

        onVisible()
    }

    override fun onResume() {
        super.onResume()
        onVisible()
    }

    /**
     * 对用户对Fragment界面可见的监听
     * 生命周期处于STARTED时第一次加载数据
     */
    private fun onVisible() {
        // Both checks must pass: the lifecycle state must equal STARTED exactly, and the first
        // load must not have happened yet.
        if (lifecycle.currentState == Lifecycle.State.STARTED && isFirst) {
            //加载数据
            lazyLoadData()
            isFirst = false
        }
    }

    override fun initEventBus() {
        if (useEventBus())
            EventBusHelper.register(this)
    }

    open fun setupPresenterOrViewModel() {

    }

    /**
     * 懒加载初始化数据，第一次对用户可见时执行此方法
     */
    open fun lazyLoadData() {

    }

    override fun onDestroy() {
        // Uses the same useEventBus() check as registration, so register and unregister stay
        // paired.
        if (useEventBus())
            EventBusHelper.unregister(this)
        mDialog?.run {
            cancel()
            mDialog = null
        }
        super.onDestroy()
    }

    override fun showLoading() {
        mDialog?.show()
    }

    override fun showLoading(msg: String) {
        mDialog?.show()
    }

    override fun hideLoading() {
        mDialog?.cancel()
    }

    override fun showToast(msg: String, duration: Int) {
        ToastUtil.showToast(msg, duration)
    }

    override fun showToast(msg: Int, duration: Int) {
        val msgStr = resources.getString(msg)
        ToastUtil.showToast(msgStr, duration)
    }

    override fun <T : TextView> getString(t: T): String {
        return t.text.toString().trim()
    }

    fun startActivity(mClass: Class<*>) {
        // Requires onCreateView to have run. Otherwise mContext is null and the !! below throws.
        val mIntent= Intent(mContext, mClass)
        mContext!!.startActivity(mIntent)
    }

    fun getActContext(): Activity? {
        // Null when the fragment is not attached to an activity.
        return activity
    }

}
