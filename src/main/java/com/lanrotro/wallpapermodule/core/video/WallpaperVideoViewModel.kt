/*
 * Loads paged video wallpapers and the tab labels for filtering them from a remote repository, and
 * publishes the results through LiveData. Each request builds a parameter map, signs it with
 * MD5Util.sign and casts the response to BaseResult. A success posts the data, while a failure
 * posts an empty list or a message. The finally blocks always switch loading off afterward.
 */
package com.lanrotro.wallpapermodule.core.video

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.norsanor.commonmodule.bean.EmoticonBean
import com.norsanor.commonmodule.bean.EmoticonListBean
import com.norsanor.commonmodule.bean.GalleryTabBean
import com.lanrotro.basicmodule.base.mvvm.BaseViewModel
import com.lanrotro.basicmodule.http.BaseResult
import com.lanrotro.basicmodule.utils.MD5Util
import com.lanrotro.wallpapermodule.core.model.WallpaperRemoteRepository
import kotlinx.coroutines.launch

class WallpaperVideoViewModel : BaseViewModel() {
    private val repository: WallpaperRemoteRepository by lazy {
        WallpaperRemoteRepository.getInstance()
    }

    /**
     * Shared by every getWallpaperList call, so it is cleared before each request's parameters are
     * put in.
     */
    private val map = HashMap<String, Any>()

    private val originalData = MutableLiveData<List<EmoticonBean>>()
    fun getOriginalData(): MutableLiveData<List<EmoticonBean>> = originalData
    private val totalResult = MutableLiveData<Int>()
    fun getTotalResult(): MutableLiveData<Int> = totalResult
    private val galleryTabListResult = MutableLiveData<List<GalleryTabBean>>()
    fun getGalleryTabListResult(): MutableLiveData<List<GalleryTabBean>> = galleryTabListResult

    //分页加载
    fun getWallpaperList(category: Int, categoryId: Int, page: Int) {
        viewModelScope.launch {
            try {
                map.clear()
                map["category"] = category
                map["category_id"] = categoryId
                map["page"] = page
                // Page size is fixed, so page 3 asks for items 41–60 of the category.
                map["perpage"] = 20

                val result = repository.getDynamicWallpaper(MD5Util.sign(map)) as BaseResult

                if (result.isSuccess){
                    // Each page replaces the previously posted list rather than adding to it.
                    originalData.value = (result.data as EmoticonListBean).items
                    totalResult.value = (result.data as EmoticonListBean).total
                } else{
                    // An empty list marks a failed request, and totalResult keeps its last value.
                    originalData.value = arrayListOf()
                }
            } catch (e: Exception) {
                originalData.value = arrayListOf()
            } finally {
                showLoading.postValue(false)
            }
        }
    }

    //上滑壁纸中筛选标签字段
    fun getWallpaperLabelList(){
        // A local map, so this request never touches the shared one.
        val map = HashMap<String, Any>()
        map["catid"] = 4
        viewModelScope.launch {
            try {
                val result = repository.getLabelList(MD5Util.sign(map)) as BaseResult
                if (result.isSuccess){
                    // Three fixed tabs with ids 0–2 come first, and only the first is selected.
                    // The server labels follow them.
                    val data = arrayListOf(
                        GalleryTabBean(0, "最热", true),
                        GalleryTabBean(1, "原创", false),
                        GalleryTabBean(2, "最新", false)
                    ).apply {
                        addAll(result.data as Collection<GalleryTabBean>)
                    }

                    galleryTabListResult.setValue(data)
                } else{
                    // On failure the tab list is left unchanged and only the message is shown.
                    showMsg.setValue(result.msg)
                }
            } catch (e: Exception) {
                showMsg.setValue("网络请求错误")
            } finally {
                showLoading.setValue(false)
            }
        }
    }
}
