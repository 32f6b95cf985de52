/*
 * Applies typefaces to TextViews, loading each font file once and caching it by file name under a
 * soft reference so the memory can be reclaimed. A missing or unreadable file falls back to the
 * system default typeface.
 */
package com.norsanor.commonmodule.util

import android.graphics.Typeface
import android.widget.TextView

import androidx.collection.ArrayMap

import com.lanrotro.basicmodule.utils.FileUtil

import java.io.File
import java.lang.ref.SoftReference

object TypefaceUtil {

    private val mTypefaceCache = ArrayMap<String, SoftReference<Typeface>>()

    /**
     * 设置字体
     *
     * @param tv
     * @param filePath
     */
    fun setTypeface(tv: TextView, filePath: String) {
        // The key keeps the leading slash and drops the directory, so two paths ending in the same
        // file name share one cache entry. A path with no slash makes lastIndexOf return -1, and
        // substring then throws.
        val fileName = filePath.substring(filePath.lastIndexOf("/"))
        // get() returns null once the soft reference has been cleared, and the font is then loaded
        // from disk again.
        var typeface = mTypefaceCache[fileName]?.get()

        typeface?.let {
            setTypeface(tv, it)
            return
        }

        if (FileUtil.filePathIsExists(filePath)) {
            try {
                typeface = Typeface.createFromFile(File(filePath))
                tv.typeface = typeface
                mTypefaceCache[fileName] = SoftReference(typeface)
            } catch (e: Exception) {
                setTypeface(tv)
            }
        } else {
            setTypeface(tv)
        }
    }

    /**
     * 设置字体
     *
     * @param tv
     * @param typeface
     */
    fun setTypeface(tv: TextView, typeface: Typeface) {
        tv.typeface = typeface
    }

    /**
     * 设置加粗字体
     *
     * @param tv
     */
    fun setTypefaceBold(tv: TextView) {
        setTypeface(tv, Typeface.DEFAULT_BOLD)
    }

    /**
     * 设置系统字体
     *
     * @param tv
     */
    fun setTypeface(tv: TextView) {
        setTypeface(tv, Typeface.DEFAULT)
    }


    /**
     * 清除缓存
     */
    fun clearTypefaceCache() {
        mTypefaceCache.clear()
    }

}
