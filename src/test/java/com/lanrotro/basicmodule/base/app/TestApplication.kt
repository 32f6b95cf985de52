/*
 * Prepares the shared test process before BaseApplication.onCreate runs. Anything the base class
 * starts then finds the in-process download service and a fresh preferences singleton. The steps
 * must run in this order.
 */
package com.lanrotro.basicmodule.base.app

import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import com.lanrotro.basicmodule.utils.SharedPreferencesUtil
import com.liulishuo.filedownloader.FileDownloader
import com.liulishuo.filedownloader.MessageSnapshotGate
import com.liulishuo.filedownloader.message.MessageSnapshotFlow
import com.liulishuo.filedownloader.services.FileDownloadService
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * 测试与启动时的 Application（robolectric.properties）。Robolectric 在一个进程里跑所有测试、不起服务：
 * 这里把 FileDownloader 下载服务的 binder 交给绑定者（服务一建就把消息出口指向自己，再交还给 app 这一侧），
 * 下载就在本进程里真的进行；SharedPreferencesUtil 的单例换成这个 Application 的存储
 */
class TestApplication : BaseApplication() {
    override fun onCreate() {
        // 下载消息逐条交给主线程：成批交付的消息若在上一个测试收尾时被清掉，消息站会一直等它、不再交付
        FileDownloader.setGlobalPost2UIInterval(0)
        // Nulls the static field "instance" through reflection, so the singleton is rebuilt for
        // this Application. If the field is renamed, getDeclaredField throws and every test fails.
        SharedPreferencesUtil::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // 先于一切绑定：Robolectric 在 bindService 那一刻取 binder
        val cls = FileDownloadService.SeparateProcessService::class.java
        val intent = Intent(this, cls)
        // get() only constructs the service, so onCreate is called by hand before onBind.
        val service = Robolectric.buildService(cls, intent).get().also { it.onCreate() }
        // This must follow the service's onCreate, which takes the message flow for itself.
        // Setting the receiver afterwards returns it to the app side.
        MessageSnapshotFlow.getImpl().setReceiver(MessageSnapshotGate())
        // Any bindService call for this component now receives this binder directly.
        shadowOf(this).setComponentNameAndServiceForBindService(ComponentName(this, cls), service.onBind(intent))
        // super runs last, so any binding made during base start-up already finds the binder.
        super.onCreate()
    }

    /** 已结束的测试里的下载线程可能晚到：不是当前测试的 Application 就不再绑定服务 */
    override fun bindService(service: Intent, conn: ServiceConnection, flags: Int): Boolean =
        RuntimeEnvironment.getApplication() === this && super.bindService(service, conn, flags)
}
