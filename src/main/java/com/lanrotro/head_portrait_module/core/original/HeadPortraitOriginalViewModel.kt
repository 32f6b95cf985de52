/*
 * Loads avatar pages and gallery tabs through HeadPortraitService coroutine calls launched in
 * viewModelScope, signing each parameter map with MD5Util first. Successful data is published to
 * avatarListResult or galleryTabListResult. A failed result or a thrown exception posts a message
 * to showMsg instead, and showLoading is set false when either call finishes.
 */
package com.lanrotro.head_portrait_module.core.original

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.norsanor.commonmodule.bean.EmojiCoverWrapperBean
import com.norsanor.commonmodule.bean.GalleryTabBean
import com.lanrotro.basicmodule.base.mvvm.BaseViewModel
import com.lanrotro.basicmodule.http.RetrofitUtils
import com.lanrotro.basicmodule.utils.MD5Util
import com.lanrotro.head_portrait_module.core.model.HeadPortraitService
import kotlinx.coroutines.launch

class HeadPortraitOriginalViewModel: BaseViewModel() {

    /**
     * Reused by getAvatarList and cleared at the start of each call; getAvatarLabelList builds its
     * own empty map.
     */
    private val map = HashMap<String, Any>()

    // 获取头像列表
    val avatarListResult = MutableLiveData<EmojiCoverWrapperBean>()

    fun getAvatarList(category: Int, categoryId: Int, page: Int) {
        map.clear()
        map["category"] = category
        map["category_id"] = categoryId
        map["page"] = page
        // Page size is fixed at 20; the fragment compares its loaded count with the returned total
        // to decide when paging ends.
        map["perpage"] = 20

        viewModelScope.launch {
            try {
                val model = RetrofitUtils.getServiceCoroutine(HeadPortraitService::class.java)
                var requestMap = MD5Util.sign(map)
                val result = model.getAvatarList(requestMap)
                if (result.isSuccess) {
                    // Only the data of a successful result reaches observers; the fragment treats
                    // a null value as the end of loading.
                    avatarListResult.value = result.data
                } else {
                    showMsg.value = result.msg
                }
            } catch (e: Exception) {
                // Any exception, including one from service lookup or signing, lands here with a
                // fixed message and leaves avatarListResult unchanged.
                showMsg.value = "网络请求错误"
            } finally {
                showLoading.value = false
            }
        }
    }

    // 获取图库列表
    val galleryTabListResult = MutableLiveData<List<GalleryTabBean>>()

    fun getAvatarLabelList() {
        val map = HashMap<String, Any>()
        viewModelScope.launch {
            try {
                val model = RetrofitUtils.getServiceCoroutine(HeadPortraitService::class.java)
                var requestMap = MD5Util.sign(map)
                val result = model.getAvatarLabelList(requestMap)

                if (result.isSuccess) {
                    // On success two fixed tabs, with ids 2 and 1 and only the first selected,
                    // come ahead of the server's tabs, which follow in their returned order.
                    val list = arrayListOf(
                        GalleryTabBean(2, "最新", true),
                        GalleryTabBean(1, "原创", false)
                    )
                    list.addAll(result.data)
                    galleryTabListResult.value = list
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
