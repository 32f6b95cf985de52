package com.lanrotro.basicmodule.base.app

import android.content.ComponentName
import android.content.Intent
import com.lanrotro.basicmodule.utils.SharedPreferencesUtil
import com.liulishuo.filedownloader.MessageSnapshotGate
import com.liulishuo.filedownloader.message.MessageSnapshotFlow
import com.liulishuo.filedownloader.services.FileDownloadService
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * 测试与启动时的 Application（robolectric.properties）。Robolectric 在一个进程里跑所有测试、不起服务：
 * 这里把 FileDownloader 下载服务的 binder 交给绑定者（服务一建就把消息出口指向自己，再交还给 app 这一侧），
 * 下载就在本进程里真的进行；SharedPreferencesUtil 的单例换成这个 Application 的存储
 */
class TestApplication : BaseApplication() {
    override fun onCreate() {
        SharedPreferencesUtil::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        super.onCreate()
        val cls = FileDownloadService.SeparateProcessService::class.java
        val binder = Robolectric.buildService(cls).create().get().onBind(Intent(this, cls))
        MessageSnapshotFlow.getImpl().setReceiver(MessageSnapshotGate())
        shadowOf(this).setComponentNameAndServiceForBindService(ComponentName(this, cls), binder)
    }
}
