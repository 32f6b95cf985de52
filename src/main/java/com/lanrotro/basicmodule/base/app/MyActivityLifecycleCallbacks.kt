package com.lanrotro.basicmodule.base.app

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.LinkedList

/**
 * 记录打开的Activity
 */
class MyActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {

    val activityList: LinkedList<Activity>? = LinkedList()

    val currentActivity: Activity?
        get() = activityList?.lastOrNull()

    fun exitApp() {
        activityList?.toList()?.forEach { it.finish() }
        activityList?.clear()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activityList?.add(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        activityList?.remove(activity)
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
