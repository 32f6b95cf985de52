package com.lanrotro.basicmodule.base.app

import android.content.Context
import com.liulishuo.filedownloader.FileDownloader

/**
 * 应用启动时初始化各SDK
 */
object ApplicationHelper {

    fun initAttachBaseContext(base: Context?) {
    }

    fun initApplication(app: BaseApplication) {
        FileDownloader.setup(app)
    }
}
