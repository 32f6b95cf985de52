package com.lanrotro.basicmodule.utils

import android.content.pm.PackageManager
import com.lanrotro.basicmodule.base.app.BaseApplication

/**
 * 渠道：读 manifest 的 meta-data CHANNEL
 */
object ChannelHelper {
    private const val CHANNEL_KEY = "CHANNEL"

    val channel: String @JvmName("channel") get() = getChannel()

    fun getChannel(): String {
        val context = BaseApplication.getInstance()
        return try {
            val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            info.metaData?.getString(CHANNEL_KEY) ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }
    }
}
