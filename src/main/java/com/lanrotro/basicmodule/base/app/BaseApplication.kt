/*
 * Application base that installs MultiDex and keeps a static reference to itself, set in onCreate.
 * It registers one activity-lifecycle callback object and exposes that object's current activity,
 * activity list and exit action. These accessors throw if used before onCreate, because the
 * instance is lateinit and the callback holder is read with !!.
 */
package com.lanrotro.basicmodule.base.app

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.multidex.MultiDex
import java.util.LinkedList

open class BaseApplication : Application() {

    private var mActivityLifecycleHelper: MyActivityLifecycleCallbacks? = null

    companion object {
        private lateinit var instance: BaseApplication  //初始化application引用
        @JvmStatic
        fun getInstance(): BaseApplication {
            return instance
        }
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // Done in attachBaseContext so that secondary dex files are loaded before other app
        // classes are used.
        MultiDex.install(this)

        ApplicationHelper.initAttachBaseContext(base)
    }

    override fun onCreate() {
        super.onCreate()

        // getInstance throws UninitializedPropertyAccessException until this assignment runs.
        instance = this
        mActivityLifecycleHelper = MyActivityLifecycleCallbacks()
        registerActivityLifecycleCallbacks(mActivityLifecycleHelper)

        ApplicationHelper.initApplication(this)
    }

    /**
     * 退出应用
     */
    fun exitAppList() {
        mActivityLifecycleHelper!!.exitApp()
    }

    /**
     * 获取当前Activity
     */
    fun getCurActivity(): Activity? = mActivityLifecycleHelper!!.currentActivity

    fun getActivityList(): LinkedList<Activity>? = mActivityLifecycleHelper!!.activityList

}
