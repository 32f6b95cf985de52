/*
 * Loads a paged wallpaper list and the gallery tab labels from the remote repository and publishes
 * them through LiveData for observers. Each call signs its parameter map with MD5Util before the
 * request. Both requests turn failures and exceptions into fallback values or messages, then hide
 * the loading indicator.
 */
package com.lanrotro.wallpapermodule.core.original

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.norsanor.commonmodule.bean.EmoticonBean
import com.norsanor.commonmodule.bean.GalleryTabBean
import com.lanrotro.basicmodule.base.mvvm.BaseViewModel
import com.lanrotro.basicmodule.utils.MD5Util
import com.lanrotro.wallpapermodule.core.model.WallpaperRemoteRepository

import kotlinx.coroutines.launch

class WallpaperOriginalViewModel : BaseViewModel() {
    private val repository by lazy { WallpaperRemoteRepository.getInstance() }

    /**
     * Reused by every getWallpaperList call and cleared at the start of each coroutine, so keys
     * from an earlier request never leak into the next one.
     */
    private val map = HashMap<String, Any>()

    val originalData = MutableLiveData<List<EmoticonBean>>()
    val totalResult = MutableLiveData<Int>()
    val galleryTabListResult = MutableLiveData<List<GalleryTabBean>>()

    //获取列表
    fun getWallpaperList(category: Int, categoryId: Int, page: Int) {
        viewModelScope.launch {
            map.clear()
            map["category"] = category
            map["category_id"] = categoryId
            map["page"] = page
            // The page size is fixed at 20 items per request.
            map["perpage"] = 20
            try {
                val result = repository.getStaticWallpaper(MD5Util.sign(map))
                if (result.isSuccess()) {
                    originalData.value = result.data.items
                    totalResult.value = result.data.total
                } else {
                    // On failure observers get an empty list, while totalResult keeps its previous
                    // value.
                    originalData.value = ArrayList()
                }
            } catch (e: Exception) {
                originalData.value = ArrayList()
            } finally {
                // Runs after success, failure or exception, so the loading indicator is always
                // cleared.
                showLoading.postValue(false)
            }
        }
    }

    fun getWallpaperLabelList() {
        // A local map, separate from the shared map, so this request does not touch
        // getWallpaperList's parameters.
        val map = HashMap<String, Any>()
        //内页标签获取
        map["catid"] = 3
        viewModelScope.launch {
            try {
                val result = repository.getLabelList(MD5Util.sign(map))
                if (result.isSuccess()) {
                    //设置默认项
                    val defaultTagList = arrayListOf(
                        GalleryTabBean(0, "最热", true),
                        GalleryTabBean(1, "原创", false),
                        GalleryTabBean(2, "最新", false)
                    )
                    defaultTagList.addAll(result.data)
                    galleryTabListResult.value = defaultTagList
                } else {
                    showMsg.value = result.msg
                }
            } catch (e: Exception) {
                showMsg.value = "网络请求错误"
            } finally {
                showLoading.value = false
            }
        }
    }
}
