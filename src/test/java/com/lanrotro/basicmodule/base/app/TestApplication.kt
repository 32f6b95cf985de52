package com.lanrotro.basicmodule.base.app

import android.content.ComponentName
import android.content.Intent
import com.liulishuo.filedownloader.services.FileDownloadService
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * 测试与启动时的 Application（robolectric.properties）：Robolectric 不起服务，这里把 FileDownloader
 * 下载服务的 binder 交给绑定者，下载就在本进程里真的进行
 */
class TestApplication : BaseApplication() {
    override fun onCreate() {
        super.onCreate()
        val cls = FileDownloadService.SeparateProcessService::class.java
        val binder = Robolectric.buildService(cls).create().get().onBind(Intent(this, cls))
        shadowOf(this).setComponentNameAndServiceForBindService(ComponentName(this, cls), binder)
    }
}
