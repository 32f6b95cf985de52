/*
 * Backs the customer service screen with two network calls, a contact lookup and a feedback
 * submission. Each runs in viewModelScope with the loading flag raised before the request and
 * cleared in finally, and server messages or errors go out through showMsg. Both calls rebuild the
 * one shared map and pass it through MD5Util.sign before calling the repository.
 */
package com.lanrotro.mymodule.core.customerservice

import android.text.TextUtils

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.lanrotro.basicmodule.base.mvvm.BaseViewModel
import com.lanrotro.basicmodule.db.user.SpUser
import com.lanrotro.basicmodule.utils.MD5Util
import com.lanrotro.basicmodule.utils.ToastUtil
import com.lanrotro.mymodule.core.bean.QqBean
import com.lanrotro.mymodule.core.model.MyRemoteRepository

import kotlinx.coroutines.launch

class CustomerServiceViewModel : BaseViewModel() {

    private val repository by lazy { MyRemoteRepository.getInstance() }

    /**
     * Reused by both requests and cleared at the start of each coroutine, so parameters from one
     * call are not carried into the next.
     */
    private val map = HashMap<String, Any>()

    val qqIndexResult = MutableLiveData<QqBean>()

    fun qqIndex() {
        showLoading.postValue(true)
        viewModelScope.launch {
            map.clear()
            try {
                val result = repository.qqIndex(MD5Util.sign(map))
                if (result.isSuccess) {
                    qqIndexResult.value = result.data
                } else {
                    showMsg.value = result.msg
                }
            } catch (e: Exception) {
                showMsg.value = "网络请求错误"
            } finally {
                showLoading.postValue(false)
            }
        }
    }

    fun feedback(type: Int, content: String, phone: String, imgList: MutableList<String>) {
        // Checks run before loading is shown, so rejected input only produces a toast; content of
        // exactly 500 characters still passes.
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showToast("请填写您的反馈意见或问题，每一条我们都会认真查看...")
            return
        }
        if (content.length > 500) {
            ToastUtil.showToast("字数请不要超过500哦")
            return
        }
        showLoading.postValue(true)
        viewModelScope.launch {
            map.clear()
            map["type"] = type
            map["content"] = content
            map["phone"] = phone
            map["user_id"] = SpUser.userInfo.user_id
            try {
                val result = repository.feedbackWithImg(MD5Util.sign(map), imgList)
                if (result.isSuccess) {
                    showMsg.value = "意见反馈成功"
                } else {
                    showMsg.value = result.msg
                }
            } catch (e: Exception) {
                showMsg.value = "网络请求错误"
            } finally {
                showLoading.postValue(false)
            }
        }
    }

}
