/*
 * Reads the app's version code and name, its label and its icon resource id, querying the package
 * manager afresh on every access; a null version name is returned as an empty string.
 */
package com.lanrotro.basicmodule.utils

import com.lanrotro.basicmodule.base.app.BaseApplication

/**
 * 应用版本信息
 */
object VersionUtils {
    private val context get() = BaseApplication.getInstance()

    private val packageInfo get() = context.packageManager.getPackageInfo(context.packageName, 0)

    fun getVersionCode(): Int = packageInfo.versionCode

    fun getAppName(): String = context.applicationInfo.loadLabel(context.packageManager).toString()

    val appIcon: Int get() = context.applicationInfo.icon

    val versionName: String get() = packageInfo.versionName ?: ""
}
