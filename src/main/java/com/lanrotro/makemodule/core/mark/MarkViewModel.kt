/*
 * Loads maker materials and the user's commonly used list from the server, deletes entries from
 * that list, and publishes the results through LiveData. Each request clears the shared map, fills
 * it with its parameters, signs it with MD5Util.sign and sends it in a viewModelScope coroutine.
 * showLoading is raised before each request and lowered when it ends. A non-success response or an
 * exception is reported through showMsg.
 */
package com.lanrotro.makemodule.core.mark

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.lanrotro.basicmodule.base.mvvm.BaseViewModel
import com.lanrotro.basicmodule.db.user.SpUser
import com.lanrotro.basicmodule.http.RetrofitUtils
import com.lanrotro.basicmodule.utils.MD5Util
import com.lanrotro.makemodule.core.bean.MakeEmojiItemsBean
import com.lanrotro.makemodule.core.bean.MakerMaterialBean
import com.lanrotro.makemodule.core.model.MakeEmojiService
import com.lanrotro.makemodule.core.model.MakeRemoteRepository

import kotlinx.coroutines.launch

class MarkViewModel : BaseViewModel() {

    /**
     * All three requests share this map, and each clears it first so only that request's keys are
     * sent.
     */
    private val map = HashMap<String, Any>()
    val makerMaterialData = MutableLiveData<MakerMaterialBean>()
    
    fun getMakerMaterial(cate1: String, cate2: String, page: Int) {
        showLoading.value = true
        map.clear()
        map["cate1"] = cate1
        map["cate2"] = cate2
        map["page"] = page
        map["perpage"] = 20
        viewModelScope.launch {
            try {
                val service = RetrofitUtils.getServiceCoroutine(MakeEmojiService::class.java)
                val result = service.getMakerMaterial(MD5Util.sign(map))
                // A non-success response leaves makerMaterialData unchanged and shows the server's
                // message instead.
                if (result.isSuccess) {
                    makerMaterialData.value = result.data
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

    val commonlyUsedListData = MutableLiveData<List<MakeEmojiItemsBean>>()
    private val repository: MakeRemoteRepository by lazy {
        MakeRemoteRepository.getInstance()
    }

    fun getMakerCommonlyList(category: String) {
        showLoading.value = true
        map.clear()
        // Category names map to type codes 0, 1 and 2, and any other name sends -1.
        map["type"] = when (category) {
            "身体" ->
                0
            "表情" ->
                1

            "素材" ->
                2
            else ->
                -1
        }
        map["user_id"] = SpUser.userInfo.user_id
        map["token"] = SpUser.userInfo.token
        viewModelScope.launch {
            try {
                val result = repository.getMakerCommonlyList(MD5Util.sign(map))
                if (result.isSuccess) {
                    commonlyUsedListData.value = result.data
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

    /**
     * 删除常用素材
     */
    fun delCommonly(id: Int, category: String) {
        showLoading.value = true
        map.clear()
        map["id"] = id
        map["type"] = when (category) {
            "身体" ->
                0
            "表情" ->
                1

            "素材" ->
                2
            else ->
                -1
        }
        map["user_id"] = SpUser.userInfo.user_id
        map["token"] = SpUser.userInfo.token
        viewModelScope.launch {
            try {
                val result = repository.delMakerCommonly(MD5Util.sign(map))
                if (result.isSuccess) {
                    // On success the list is reloaded. That call raises showLoading again and
                    // clears it in its own finally, so the spinner stays up through the refresh.
                    getMakerCommonlyList(category)
                } else {
                    showMsg.value = result.msg
                    // This method has no finally block, so each failure path must clear
                    // showLoading itself.
                    showLoading.value = false
                }
            } catch (e: Exception) {
                showMsg.value = "网络请求错误"
                showLoading.value = false
            }
        }
    }

}
