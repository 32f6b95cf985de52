/*
 * Fetches notice lists and notice details, and deletes notices, through MyRemoteRepository,
 * publishing each outcome on its own LiveData. Every request clears one shared map and fills it
 * with the call's id or page plus the stored user id and token. It then passes MD5Util.sign of
 * that map to the repository. Requests run on viewModelScope, so they stop when the ViewModel is
 * cleared; the detail and delete calls also turn showLoading on before the request and off
 * afterwards.
 */
package com.lanrotro.mymodule.core.notice

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lanrotro.basicmodule.base.mvvm.BaseViewModel
import com.lanrotro.basicmodule.db.user.SpUser
import com.lanrotro.basicmodule.utils.MD5Util
import com.lanrotro.mymodule.core.bean.NoticeBean
import com.lanrotro.mymodule.core.model.MyRemoteRepository
import kotlinx.coroutines.launch

class MyNoticeViewModel : BaseViewModel() {
    private val repository by lazy { MyRemoteRepository.getInstance() }
    /**
     * All three requests reuse this map; each clears it first so no key from an earlier call is
     * sent.
     */
    private val map = HashMap<String, Any>()

    val noticeListResult = MutableLiveData<List<NoticeBean>>()
    val deleteNoticeResult = MutableLiveData<Boolean>()
    val noticeDetailResult = MutableLiveData<NoticeBean>()
    val totalResult = MutableLiveData<Int>()

    fun getNoticeList(page: Int) {
        viewModelScope.launch {
            map.clear()
            map["page"] = page
            map["user_id"] = SpUser.userInfo.user_id
            map["token"] = SpUser.userInfo.token

            try {
                val result = repository.getNoticeList(MD5Util.sign(map))
                if (result.isSuccess) {
                    noticeListResult.value = result.data?.items
                    totalResult.value = result.data?.total
                } else {
                    // Set to null on a failed or thrown request, so list observers must handle
                    // null; totalResult keeps its last value then.
                    noticeListResult.value = null
                }
            } catch (e: Exception) {
                noticeListResult.value = null
            }
        }
    }

    fun deleteNotice(id: Int) {
        showLoading.postValue(true)
        viewModelScope.launch {
            map.clear()
            map["id"] = id
            map["user_id"] = SpUser.userInfo.user_id
            map["token"] = SpUser.userInfo.token
            try {
                val result = repository.deleteNotice(MD5Util.sign(map))
                // The server message is shown whether the delete succeeded or not.
                deleteNoticeResult.value = result.isSuccess
                showMsg.value = result.msg
            } catch (e: Exception) {
                deleteNoticeResult.value = false
                showMsg.value = "删除失败"
            } finally {
                showLoading.postValue(false)
            }
        }
    }

    fun getNoticeDetail(id: Int) {
        showLoading.postValue(true)
        viewModelScope.launch {
            map.clear()
            map["id"] = id
            map["user_id"] = SpUser.userInfo.user_id
            map["token"] = SpUser.userInfo.token
            try {
                val result = repository.getNoticeDetail(MD5Util.sign(map))
                // On failure noticeDetailResult is left unchanged and only showMsg is set.
                if (result.isSuccess) {
                    noticeDetailResult.value = result.data
                } else {
                    showMsg.value = result.msg
                }
            } catch (e: Exception) {
                showMsg.value = "网络请求失败"
            } finally {
                showLoading.postValue(false)
            }
        }
    }
}
