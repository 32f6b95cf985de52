/*
 * Sends signed requests that count emoticon downloads and shares, fetch one emoticon, report it
 * and set it as the user's avatar. Each public method launches a coroutine in viewModelScope. It
 * refills the one shared parameter map with the target id plus the stored user_id and token, signs
 * it with MD5Util.sign and passes the result to the repository singleton. Results reach the UI
 * through showLoading and showMsg from BaseViewModel and the emoticonOneInfo LiveData, and, for
 * the avatar case, through an event posted on EventBusHelper.
 */
package com.norsanor.commonmodule.common.emoticon

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.norsanor.commonmodule.bean.EmoticonBean
import com.norsanor.commonmodule.event.EmoticonEvent
import com.lanrotro.basicmodule.base.mvvm.BaseViewModel
import com.lanrotro.basicmodule.db.user.SpUser
import com.lanrotro.basicmodule.event.EventBusHelper
import com.lanrotro.basicmodule.http.BaseResult
import com.lanrotro.basicmodule.utils.MD5Util
import kotlinx.coroutines.launch

class EmoticonViewModel: BaseViewModel() {

    /**
     * Created lazily, so the repository instance is first obtained when a request is made.
     */
    private val repository by lazy { EmoticonRemoteRepository.getInstance() }
    /**
     * One map is reused by all requests; each coroutine clears it first so that keys from an
     * earlier request, such as "type" from a report, are not signed into the next one.
     */
    private val map: HashMap<String, Any> = HashMap()

    // 表情
    val emoticonOneInfo = MutableLiveData<EmoticonBean>()


    /*
     * 表情集合下载次数
     * */
    fun countDownloadGroup(id: Int) {
        viewModelScope.launch {
            // The four counter methods send the id under the key "id", while the single-item
            // fetch, report and avatar calls use "cartoonid".
            map.clear()
            map["id"] = id
            map["user_id"] = SpUser.userInfo.user_id
            map["token"] = SpUser.userInfo.token

            try {
                val result: BaseResult<*> = repository.countDownloadGroup(MD5Util.sign(map))
            } catch (e: Exception) {
            }
        }
    }

    /*
    * 表情集合分享次数
    * */
    fun countShareGroup(id: Int) {
        viewModelScope.launch {
            map.clear()
            map["id"] = id
            map["user_id"] = SpUser.userInfo.user_id
            map["token"] = SpUser.userInfo.token

            try {
                val result: BaseResult<*> = repository.countShareGroup(MD5Util.sign(map))
            } catch (e: Exception) {
            }
        }
    }


    /*
     * 表情单个分享次数
     * */
    fun countShareSingle(id: Int) {
        viewModelScope.launch {
            map.clear()
            map["id"] = id
            map["user_id"] = SpUser.userInfo.user_id
            map["token"] = SpUser.userInfo.token

            try {
                val result: BaseResult<*> = repository.countShareSingle(MD5Util.sign(map))
            } catch (e: Exception) {
            }
        }
    }

    /*
   * 表情单个下载次数
   * */
    fun countDownloadSingle(id: Int) {
        viewModelScope.launch {
            map.clear()
            map["id"] = id
            map["user_id"] = SpUser.userInfo.user_id
            map["token"] = SpUser.userInfo.token

            try {
                val result: BaseResult<*> = repository.countDownloadSingle(MD5Util.sign(map))
            } catch (e: Exception) {
            }
        }
    }

    fun emoticonOneInfo(id: Int, loading: Boolean = true) {
        viewModelScope.launch {
            // With loading false, neither the spinner nor its reset in finally is touched, but
            // errors still set showMsg.
            if (loading) {
                showLoading.value = true
            }

            map.clear()
            map["cartoonid"] = id
            map["user_id"] = SpUser.userInfo.user_id
            map["token"] = SpUser.userInfo.token

            try {
                val result = repository.emoticonOneInfo(MD5Util.sign(map))
                if (result.isSuccess()) {
                    // On success the LiveData receives result.data; a failed result leaves the
                    // previous value in place and shows the server message instead.
                    emoticonOneInfo.value = result.data
                } else {
                    showMsg.value = result.msg
                }
            } catch (e: Exception) {
                showMsg.value = "网络请求失败"
            } finally {
                if (loading) {
                    showLoading.value = false
                }
            }
        }
    }

    /*
    * 举报图片
    * */
    fun emoticonReport(id: Int, type: Int = 1) {
        viewModelScope.launch {
            // type defaults to 1 when the caller gives none, and it is the only extra key this
            // request signs.
            showLoading.value = true

            map.clear()
            map["cartoonid"] = id
            map["type"] = type
            map["user_id"] = SpUser.userInfo.user_id
            map["token"] = SpUser.userInfo.token

            try {
                val result = repository.emoticonReport(MD5Util.sign(map))
                // The server message is shown whether or not the report succeeded, since isSuccess
                // is not checked here.
                showMsg.value = result.msg
            } catch (e: Exception) {
                showMsg.value = "网络请求失败"
            } finally {
                showLoading.value = false
            }
        }
    }

    fun setAvatar(cartoonId: Int) {
        viewModelScope.launch {
            showLoading.value = true

            map.clear()
            map["cartoonid"] = cartoonId
            map["user_id"] = SpUser.userInfo.user_id
            map["token"] = SpUser.userInfo.token

            try {
                val result = repository.emoticonSetAvatar(MD5Util.sign(map))
                if (result.isSuccess()) {
                    // Other listeners learn of the change through an EmoticonEvent with
                    // TYPE_SET_AVATAR, while this screen only gets the fixed success text.
                    EventBusHelper.post(EmoticonEvent(EmoticonEvent.TYPE_SET_AVATAR))
                    showMsg.value = "设置成功"
                } else {
                    showMsg.value = result.msg
                }
            } catch (e: Exception) {
                showMsg.value = "网络请求失败"
            } finally {
                // The finally block clears the spinner after a success, a failed result or an
                // exception alike.
                showLoading.value = false
            }
        }
    }
}
