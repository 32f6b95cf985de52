/*
 * Lets the UI request three display flags. Each method launches a coroutine in viewModelScope and
 * fills a shared map with the stored user id and token. It signs the map with MD5Util, calls the
 * repository, and posts the data to its LiveData only when BaseResult reports success. On failure
 * or exception, observers receive nothing.
 */
package com.norsanor.commonmodule.common.common

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.norsanor.commonmodule.bean.common.ActivityVersionBean
import com.norsanor.commonmodule.bean.common.ShowWallpaperBean
import com.lanrotro.basicmodule.base.mvvm.BaseViewModel
import com.lanrotro.basicmodule.db.user.SpUser
import com.lanrotro.basicmodule.utils.MD5Util

import kotlinx.coroutines.launch

class CommonViewModel : BaseViewModel() {

    private val repository: CommonRemoteRepository by lazy { CommonRemoteRepository.instance }

    /**
     * Shared by all three requests and cleared at the start of each, so keys from an earlier call
     * never carry over.
     */
    private val map = HashMap<String, Any>()

    val activityShowResult = MutableLiveData<ActivityVersionBean>()
    val wallpaperShowResult = MutableLiveData<ShowWallpaperBean>()
    val battleShowResult = MutableLiveData<ShowWallpaperBean>()

    /**
     * 活动显示
     */
    fun activityShow() {
        viewModelScope.launch {
            map.clear()
            map["user_id"] = SpUser.getUserInfo().user_id
            map["token"] = SpUser.getUserInfo().token
            // Request failures are silently ignored
            try {
                val result = repository.activityShow(MD5Util.sign(map))
                // Setting value directly requires the main thread. viewModelScope launches on the
                // main dispatcher, so this assignment runs there after the suspend call returns.
                if (result.isSuccess()) activityShowResult.value = result.data
            } catch (e: Exception) {
            }
        }
    }

    fun wallpaperShow() {
        viewModelScope.launch {
            map.clear()
            map["user_id"] = SpUser.getUserInfo().user_id
            map["token"] = SpUser.getUserInfo().token
            try {
                val result = repository.wallpaperShow(MD5Util.sign(map))
                if (result.isSuccess()) wallpaperShowResult.value = result.data
            } catch (e: Exception) {
            }
        }
    }

    fun battleShow() {
        viewModelScope.launch {
            map.clear()
            map["user_id"] = SpUser.getUserInfo().user_id
            map["token"] = SpUser.getUserInfo().token
            try {
                val result = repository.battleShow(MD5Util.sign(map))
                if (result.isSuccess()) battleShowResult.value = result.data
            } catch (e: Exception) {
            }
        }
    }

}
