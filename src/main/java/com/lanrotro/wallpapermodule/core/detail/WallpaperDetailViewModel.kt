/*
 * Turns an image URL into a bitmap off the main thread and applies it as the lock-screen
 * wallpaper, the home-screen wallpaper or both, or passes it to WallpaperHelper.openWallpaper.
 * Loading state goes out through showLoading, and the outcome goes out through setWallpaperResult
 * and a showMsg text.
 */
package com.lanrotro.wallpapermodule.core.detail

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.Glide
import com.norsanor.commonmodule.util.WallpaperHelper
import com.lanrotro.basicmodule.base.mvvm.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WallpaperDetailViewModel : BaseViewModel() {

    val setWallpaperResult = MutableLiveData<Boolean>()

    val TYPE_SETTING_LAUNCHER = 1
    val TYPE_SETTING_LAUNCHER_LOCK = 2
    var TYPE_SETTING_LOCK = 0
        private set
    val TYPE_SETTING_WALLPAPER = 4

    val SET_WALLPAPER = 1000

    fun setWallpaper(activity: Activity, imgUrl: String, type: Int) {
        viewModelScope.launch {
            showLoading.postValue(true)
            try {
                withContext(Dispatchers.IO) {
                    // submit().get() blocks until the image is decoded, which is why this runs on
                    // Dispatchers.IO; a failed load throws into the catch below.
                    val bitmap = Glide.with(activity)
                        .asBitmap()
                        .load(imgUrl)
                        .submit()
                        .get()
                    // The helpers signal success with a value above 0, and any unmatched type
                    // gives -1.
                    val result = when (type) {
                        TYPE_SETTING_LOCK -> {//设置锁屏壁纸
                            WallpaperHelper.setLockWallpaper(activity, bitmap)
                        }
                        TYPE_SETTING_LAUNCHER -> {//设置桌面壁纸
                            WallpaperHelper.setWallpaper(activity, bitmap)
                        }
                        TYPE_SETTING_LAUNCHER_LOCK -> {//设置桌面+锁屏壁纸
                            WallpaperHelper.setAllWallpaper(activity, bitmap)
                        }
                        else -> {
                            -1
                        }
                    }
                    withContext(Dispatchers.Main) {
                        when {
                            // This is tested before result because type 4 gets -1 above. That type
                            // opens the bitmap and posts no result, instead of reporting a
                            // failure.
                            type == TYPE_SETTING_WALLPAPER -> {
                                WallpaperHelper.openWallpaper(activity, bitmap)
                            }
                            result > 0 -> {
                                setWallpaperResult.postValue(true)
                                showMsg.value = "设置成功"
                            }
                            else -> {
                                setWallpaperResult.postValue(false)
                                showMsg.value = "设置失败"
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // viewModelScope resumes on the main thread, so showMsg.value can be set directly
                // here.
                setWallpaperResult.postValue(false)
                showMsg.value = "设置失败"
            } finally {
                // This runs on every path, so loading is cleared even after an exception.
                showLoading.postValue(false)
            }
        }
    }
}
