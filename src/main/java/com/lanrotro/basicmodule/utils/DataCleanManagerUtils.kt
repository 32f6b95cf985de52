package com.lanrotro.basicmodule.utils

import android.content.Context
import java.io.File

/**
 * 缓存大小与清理
 */
object DataCleanManagerUtils {

    fun getTotalCacheSize(context: Context): String {
        return formatSize(dirSize(context.cacheDir) + dirSize(context.externalCacheDir))
    }

    fun clearAllCache(context: Context) {
        listOf(context.cacheDir, context.externalCacheDir).forEach { dir ->
            dir?.listFiles()?.forEach { deleteDir(it) }
        }
    }

    private fun dirSize(file: File?): Long =
        file?.listFiles()?.sumOf { if (it.isDirectory) dirSize(it) else it.length() } ?: 0

    private fun deleteDir(file: File) {
        file.listFiles()?.forEach { deleteDir(it) }
        file.delete()
    }

    private fun formatSize(size: Long): String {
        val kb = size / 1024.0
        return when {
            kb < 1 -> "0K"
            kb < 1024 -> String.format("%.2fKB", kb)
            kb < 1024 * 1024 -> String.format("%.2fMB", kb / 1024)
            else -> String.format("%.2fGB", kb / 1024 / 1024)
        }
    }
}
