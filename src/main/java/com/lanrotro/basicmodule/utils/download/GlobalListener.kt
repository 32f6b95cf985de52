/*
 * Provides a shared download listener. Its completed callback shows a success toast and broadcasts
 * a media-scan request for the task's target file, so the saved file can be picked up by the
 * gallery. The paused, error and warn callbacks only log, and pending and progress do nothing. A
 * single instance is created lazily through getImpl and reused by every task started with
 * FileDownloaderHelper.startDownload(url, name).
 */
package com.lanrotro.basicmodule.utils.download

import android.content.Intent
import android.net.Uri
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.lanrotro.basicmodule.base.app.BaseApplication
import com.lanrotro.basicmodule.utils.ToastUtil
import com.lanrotro.log.KLog
import java.io.File

class GlobalListener : FileDownloadListener() {

    companion object {
        private var instance: GlobalListener? = null
        /**
         * The instance is created on the first call using a check, a lock on the class, and a
         * second check, so later calls return the same object.
         */
        fun getImpl(): GlobalListener? {
            if (instance == null) {
                synchronized(GlobalListener::class.java) {
                    if (instance == null) {
                        instance = GlobalListener()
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
        ToastUtil.showToast("下载成功")
        // 保存图片后通知系统相册更新
        BaseApplication.getInstance().sendBroadcast(
            Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.fromFile(File(task.targetFilePath))
            )
        )


    }

    override fun paused(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
        // Only the byte count reached so far is logged; the task and the total size are not
        // included.
        KLog.e(soFarBytes)
    }

    override fun error(task: BaseDownloadTask, e: Throwable) {
        KLog.e(e.message)
    }

    override fun warn(task: BaseDownloadTask) {
        KLog.e(task.toString())
    }
}
