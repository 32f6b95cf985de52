/*
 * Collects file helpers that work on paths and app-specific directories obtained from
 * BaseApplication. The directory getters return null or an empty string when the platform gives no
 * directory. copyFile validates its source, may replace its target and removes a partial output on
 * failure. deleteFile removes directory trees by recursion, and generateFileName hashes the
 * current time together with random digits.
 */
package com.lanrotro.basicmodule.utils

import android.os.Environment
import com.lanrotro.basicmodule.base.app.BaseApplication
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.Random

object FileUtil {
    /**
     * 文件目录是否存在，没有则创建文件夹
     *
     * @param fileName
     * @return
     */
    fun fileIsExist(fileName: String): Boolean {
        val file = File(fileName)
        // Returns true for any existing path, file or directory; otherwise mkdirs also creates
        // missing parents and returns false if creation fails.
        return if (file.exists()) true else file.mkdirs()
    }

    /**
     * 判断filePath所在的文件是否存在
     *
     * @return
     */
    fun fileHasExist(filePath: String?): Boolean {
        if (filePath.isNullOrEmpty()) {
            return false
        }
        val file = File(filePath)
        return file.exists()
    }

    /**
     * 判断filePath路径是否存在,存在返回true,否则返回false
     *
     * @return
     */
    fun filePathIsExists(filePath: String?): Boolean {
        // Unlike fileHasExist, an empty string still reaches File.exists, and any exception from
        // that check is treated as absent.
        filePath ?: return false
        val exists: Boolean
        try {
            exists = File(filePath).exists()
        } catch (e: Exception) {
            return false
        }
        if (!exists) {
            return false
        }
        return true
    }

    /**
     * 获取应用内部下载的External目录,应用卸载时才删除
     *
     * @return
     */
    fun getDownloadExternalFilePath(): String {
        // getExternalFilesDir returns null when external storage is not available, and that case
        // becomes "".
        return BaseApplication.getInstance().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.absolutePath
            ?: ""
    }

    /**
     * 获取应用内部的外部文件缓存目录
     *
     * @return
     */
    fun getCacheExternalFile(): File? {
        return BaseApplication.getInstance().externalCacheDir
    }

    /**
     * 获取应用内部的外部文件缓存目录的路径
     *
     * @return
     */
    fun getCacheExternalFilePath(): String {
        return getCacheExternalFile()?.absolutePath ?: ""
    }

    /**
     * 获取应用内部存的照片
     *
     * @return
     */
    fun getPictureExternalFile(): File? {
        return BaseApplication.getInstance().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
    }

    /**
     * 获取应用内部存的照片的路径
     *
     * @return
     */
    fun getPictureExternalFilePath(): String {
        return getPictureExternalFile()?.absolutePath ?: ""
    }


    /**
     * 拼接获取一个唯一命名的文件名
     *
     * @return
     */
    fun generateFileName(): String {
        // The name is the millisecond clock string followed by six digits (i runs 0 through 5),
        // then hashed with MD5Util.getMd5.
        val currentTime = System.currentTimeMillis().toString()
        var num = ""

        val random = Random()
        for (i in 0..5) {
            num += (random.nextInt(10)).toString()
        }

        return MD5Util.getMd5(currentTime + num)
    }

    /**
     * 文件拷贝
     *
     * @param from      输入文件源路径
     * @param to        输出文件源路径
     * @param rewrite   是否进行覆盖 true 覆盖， false 不进行覆盖
     * @return
     */
    fun copyFile(from: String, to: String, rewrite: Boolean = false): Boolean {
        val srcFile = File(from)
        val destFile = File(to)

        //是同一个文件,不需要拷贝
        if (from == to) {
            return true
        }
        //进行验证
        if (!srcFile.exists()) {
            return false
        } else if (!srcFile.isFile) {
            return false
        } else if (!srcFile.canRead()) {
            return false
        } else if (!destFile.parentFile.exists()) {
            destFile.parentFile.mkdirs()
        }
        //检查输出文件是否已经存在
        if (destFile.exists() && !rewrite) {
            return true
        } else if (destFile.exists() && rewrite) {
            destFile.delete()
        }

        var source: FileInputStream? = null
        var destination: FileOutputStream? = null

        try {
            source = FileInputStream(srcFile)

            destination = FileOutputStream(destFile)

            // 缓冲数组
            val buffer = ByteArray(1024)

            var len = source.read(buffer)
            // read returns -1 at end of stream, which ends the loop.
            while (len > 0) {
                destination.write(buffer, 0, len)

                len = source.read(buffer)
            }
            // The finally block still runs after this return and closes both streams.
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (source != null) {
                try {
                    source.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
            if (destination != null) {
                try {
                    destination.flush()
                    destination.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }

        // Reached only after an exception; if the output stream was opened, the partly written
        // target is removed.
        if (destination != null) {
            destFile.delete()
        }
        return false
    }

    /**
     * 删除文件或者删除文件夹
     *
     * @param dir
     * @return
     */
    fun deleteFile(dir: File?): Boolean {
        // Children are deleted depth-first, and the first failure returns false, leaving entries
        // already deleted gone.
        if (dir != null && dir.isDirectory) {
            val children = dir.list()
            //递归删除目录中的子目录下
            for (i in children.indices) {
                val success = deleteFile(File(dir, children[i]))
                if (!success) {
                    return false
                }
            }
            // 目录此时为空，可以删除
            return dir.delete()
        } else if (dir != null && dir.delete()) {
            return true
        } else {

            return false
        }


    }

    /**
     * 获取文件的大小
     *
     * @param file
     * @return
     */
    fun getFileSize(file: File?): Long {
        // File.length returns 0 for a missing file, the same result as null input.
        if (file != null) {
            return file.length()
        }
        return 0
    }
}
