/*
 * Drives the personal-profile screen: loading the profile, changing nickname and avatar, and
 * requesting a data export by email. Each request refills the shared map with user_id and token
 * from SpUser, plus any request field, then passes MD5Util.sign of that map to the service or
 * repository. The profile load runs through a switchMap trigger. The three edits run in
 * viewModelScope coroutines that set a Boolean success LiveData and toggle showLoading around the
 * call.
 */
package com.lanrotro.mymodule.core.my

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope

import com.lanrotro.basicmodule.base.mvvm.BaseViewModel
import com.lanrotro.basicmodule.db.user.SpUser
import com.lanrotro.basicmodule.http.Result
import com.lanrotro.basicmodule.http.RetrofitUtils
import com.lanrotro.basicmodule.utils.MD5Util
import com.lanrotro.mymodule.core.model.MyRemoteRepository

import kotlinx.coroutines.launch

class MyViewModel : BaseViewModel() {

    /**
     * Reused by every request, and each call clears it before refilling, so it holds only the
     * latest request's parameters.
     */
    private val map = HashMap<String, Any>()

    /**
     * 个人资料
     */
    private val toGetPersonalInfo = MutableLiveData<Boolean>()
    /**
     * switchMap runs this lambda each time the trigger is set while this LiveData is observed, and
     * replaces the previous request's source. The map is read at that moment, not when
     * getPersonalInfo was called.
     */
    var personalInfoData: LiveData<Result<UserProfileBean?>> = Transformations.switchMap(toGetPersonalInfo) {
        val service = RetrofitUtils.getService(MyService::class.java)
        service.getPersonalInfo(MD5Util.sign(map))
    }

    fun getPersonalInfo() {
        map.clear()
        map["user_id"] = SpUser.getUserInfo().user_id
        map["token"] = SpUser.getUserInfo().token
        // This uses setValue, so it must be called on the main thread. Setting true again still
        // starts a new request, because switchMap reacts to every set.
        toGetPersonalInfo.value = true
    }

    /**
     * 修改昵称
     */
    private val repository by lazy { MyRemoteRepository.getInstance() }
    val editNicknameResult = MutableLiveData<Boolean>()
    fun editNickname(nickname: String) {
        showLoading.postValue(true)

        // viewModelScope runs on the main dispatcher, so the plain value assignments below are
        // allowed.
        viewModelScope.launch {
            map.clear()
            map["nickname"] = nickname
            map["user_id"] = SpUser.getUserInfo().user_id
            map["token"] = SpUser.getUserInfo().token
            try {
                val result = repository.editNickname(MD5Util.sign(map))
                editNicknameResult.value = result.isSuccess()
            } catch (e: Exception) {
                showMsg.postValue("网络请求失败")
            } finally {
                showLoading.postValue(false)
            }
        }
    }

    /**
     * 修改头像
     */
    val editAvatarResult = MutableLiveData<Boolean>()
    fun editAvatar(avatar: String) {
        showLoading.postValue(true)

        viewModelScope.launch {
            map.clear()
            map["user_id"] = SpUser.getUserInfo().user_id
            map["token"] = SpUser.getUserInfo().token
            try {
                // The avatar is passed beside the signed value rather than being added to the map.
                val result = repository.editAvatar(MD5Util.sign(map), avatar)
                editAvatarResult.value = result.isSuccess()
            } catch (e: Exception) {
                showMsg.postValue("网络请求失败")
            } finally {
                showLoading.postValue(false)
            }
        }
    }

    /**
     * 导出个人数据
     */
    val exportUserInfoResult = MutableLiveData<Boolean>()
    fun exportUserInfo(email: String) {
        showLoading.postValue(true)

        viewModelScope.launch {
            map.clear()
            map["user_id"] = SpUser.getUserInfo().user_id
            map["token"] = SpUser.getUserInfo().token
            map["email"] = email
            try {
                val result = repository.exportUserInfo(MD5Util.sign(map))
                exportUserInfoResult.value = result.isSuccess()
                // The server message is shown after both success and failure.
                showMsg.postValue(result.msg)
            } catch (e: Exception) {
                showMsg.postValue("网络请求失败")
            } finally {
                showLoading.postValue(false)
            }
        }
    }
}
