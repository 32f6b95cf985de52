/*
 * Provides a reusable download listener that shows a success toast when a task completes. Unlike
 * GlobalListener, it sends no media-scan broadcast. Pause, error and warning callbacks are logged,
 * and pending and progress are ignored. The class is open, so callers can subclass it and override
 * just the callbacks they need, or share the single lazily created instance from getImpl.
 */
package com.lanrotro.basicmodule.utils.download

import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.lanrotro.basicmodule.utils.ToastUtil
import com.lanrotro.log.KLog

open class SimpleFileDownLoaderListener : FileDownloadListener() {

    companion object {
        private var instance: SimpleFileDownLoaderListener? = null
        /**
         * Each call returns the same object, which is created under a lock on the class the first
         * time it is needed.
         */
        fun getImpl(): SimpleFileDownLoaderListener? {
            if (instance == null) {
                synchronized(SimpleFileDownLoaderListener::class.java) {
                    if (instance == null) {
                        instance = SimpleFileDownLoaderListener()
                    }
                }
            }
            return instance
        }

    }

    override fun pending(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {

    }

    override fun progress(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {

    }

    override fun completed(task: BaseDownloadTask) {
        // The toast is the only effect of completion here, so a caller that needs the file's path
        // must override this method.
        ToastUtil.showToast("下载成功")

    }

    override fun paused(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
        KLog.e(soFarBytes)
    }

    override fun error(task: BaseDownloadTask, e: Throwable) {
        KLog.e(e.message)
    }

    override fun warn(task: BaseDownloadTask) {
        KLog.e(task.toString())
    }
}
