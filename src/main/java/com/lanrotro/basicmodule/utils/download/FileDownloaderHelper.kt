/*
 * Starts FileDownloader tasks for a URL. The two startDownload overloads save to a path built by
 * getDownloadPath, which is the public Pictures directory plus the given name and the URL's file
 * extension. One overload reports to the shared GlobalListener and the other to the caller's
 * listener. download skips the path building and writes to whatever path the caller passes in.
 */
package com.lanrotro.basicmodule.utils.download

import android.os.Environment
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import com.liulishuo.filedownloader.util.FileDownloadUtils
import com.lanrotro.basicmodule.utils.ToastUtil

class FileDownloaderHelper {

    /**
     * start download task
     * @param url download url
     * @param name app name
     */
    fun startDownload(url: String, name: String) {
        // The toast appears as soon as the task is queued, before anything is known about whether
        // the download will succeed.
        ToastUtil.showToast("开始下载")
        // Completion goes to the shared GlobalListener, whose completed callback also asks the
        // media scanner to index the saved file.
        FileDownloader.getImpl().create(url)
            .setPath(getDownloadPath(url, name))
            .setListener(GlobalListener.getImpl())
            .start()
    }


    /**
     * start download task
     * @param url download url
     * @param name app name
     * @param listener listener
     */
    fun startDownload(
        url: String,
        name: String,
        listener: FileDownloadListener
    ) {
        // Unlike the other overload, this one shows no toast, so any user feedback is left to the
        // supplied listener.
        FileDownloader.getImpl().create(url)
            .setPath(getDownloadPath(url, name))
            .setListener(listener)
            .start()
    }


    private fun getAppNameInPath(url: String, name: String): String {
        // The query is removed first, then the fragment, then the scheme, so that dots or slashes
        // in those parts cannot be mistaken for the file name.
        val path = url.substringBefore('?').substringBefore('#').substringAfter("://")
        // A URL that is only a host has no slash after the scheme, so it is treated as having no
        // file segment and therefore no extension.
        val segment = if (path.contains('/')) path.substringAfterLast('/') else ""
        val i = segment.lastIndexOf(".")
        // The dot is kept and only the last one counts, so "a.tar.gz" gives ".gz" and a segment
        // without a dot adds nothing.
        val s = if (i >= 0) segment.substring(i) else ""
        return "$name$s"
    }

    fun getDownloadPath(url: String, name: String): String {
        val externalStoragePublicDirectory =
            Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES
            )
        // FileDownloadUtils joins the directory and the file name, so downloads with the same name
        // and extension resolve to the same file.
        return FileDownloadUtils.generateFilePath(
            externalStoragePublicDirectory.absolutePath,
            getAppNameInPath(url, name)
        )
    }


    /**
     * Need to set the save path yourself
     */
    fun download(
        url: String,
        filePath: String,
        listener: FileDownloadListener
    ) {
        // The caller's filePath is used exactly as given, with no directory or extension derived
        // from the URL.
        ToastUtil.showToast("开始下载")
        FileDownloader.getImpl().create(url)
            .setPath(filePath)
            .setListener(listener)
            .start()
    }

}
