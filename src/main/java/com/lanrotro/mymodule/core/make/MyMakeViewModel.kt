/*
 * Loads one page of the user's make log and deletes entries by id through the remote repository.
 * Each request reuses one parameter map, signs it with MD5Util.sign and publishes the outcome on
 * LiveData. Both methods raise showLoading before launching and always lower it in finally.
 */
package com.lanrotro.mymodule.core.make

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.norsanor.commonmodule.bean.EmoticonBean
import com.norsanor.commonmodule.bean.EmoticonListBean
import com.lanrotro.basicmodule.base.mvvm.BaseViewModel
import com.lanrotro.basicmodule.db.user.SpUser
import com.lanrotro.basicmodule.utils.MD5Util
import com.lanrotro.mymodule.core.model.MyRemoteRepository

import kotlinx.coroutines.launch

class MyMakeViewModel : BaseViewModel() {
    private val repository by lazy { MyRemoteRepository.getInstance() }

    /**
     * Shared by both requests; each coroutine clears it and refills it before signing, so keys
     * from an earlier request are not sent.
     */
    private val map = HashMap<String, Any>()

    val makeLogResult = MutableLiveData<List<EmoticonBean>>()
    val deleteMakeLogResult = MutableLiveData<Boolean>()
    val totalResult = MutableLiveData<Int>()

    fun getMakeLog(type: Int = 0, page: Int) {
        showLoading.postValue(true)
        viewModelScope.launch {
            map.clear()
            map["page"] = page
            map["type"] = type
            map["user_id"] = SpUser.getUserInfo().user_id
            map["token"] = SpUser.getUserInfo().token
            try {
                val signName = MD5Util.sign(map)
                val result = repository.getMakeLog(signName)
                // On success both the item list and the total are published. On failure only the
                // list is set to null, so totalResult keeps its previous value.
                if (result.isSuccess) {
                    makeLogResult.value = (result.data as EmoticonListBean).items
                    totalResult.value = (result.data as EmoticonListBean).total
                } else {
                    makeLogResult.value = null
                }
            } catch (e: Exception) {
                makeLogResult.value = null
            } finally {
                showLoading.postValue(false)
            }
        }
    }

    fun deleteMakeLog(ids: String) {
        showLoading.postValue(true)
        viewModelScope.launch {
            map.clear()
            map["ids"] = ids
            map["user_id"] = SpUser.getUserInfo().user_id
            map["token"] = SpUser.getUserInfo().token
            try {
                val signName = MD5Util.sign(map)
                val result = repository.deleteMakeLog(signName)
                // Success is published as a flag, and the server's message is shown whether or not
                // it succeeded.
                deleteMakeLogResult.value = result.isSuccess
                showMsg.value = result.msg
            } catch (e: Exception) {
                deleteMakeLogResult.value = false
                // Failures that throw get a fixed message instead of a server one.
                showMsg.value = "删除失败"
            } finally {
                showLoading.postValue(false)
            }
        }
    }
}
