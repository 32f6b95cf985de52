package com.lanrotro.basicmodule.utils

import android.net.Uri
import java.io.File

object FileProviderUtil {
    /**
     * 文件的Uri，用于通知媒体库扫描
     */
    fun uriFromFile(file: File): Uri = Uri.fromFile(file)
}
