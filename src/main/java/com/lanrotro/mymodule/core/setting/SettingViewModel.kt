/*
 * Sends the account-cancellation request. cancelAccount fills a shared parameter map and sets a
 * trigger LiveData. switchMap turns each trigger into a new service call, and that call's result
 * is exposed through cancelAccountResult.
 */
package com.lanrotro.mymodule.core.setting

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.lanrotro.basicmodule.base.mvvm.BaseViewModel
import com.lanrotro.basicmodule.db.user.SpUser
import com.lanrotro.basicmodule.http.Result
import com.lanrotro.basicmodule.http.RetrofitUtils
import com.lanrotro.basicmodule.utils.MD5Util

class SettingViewModel : BaseViewModel() {
    /**
     * One map is reused for every request; it is cleared before each refill so no stale keys get
     * signed.
     */
    private val map = HashMap<String, Any>()
    private val toCancelAccount = MutableLiveData<Boolean>()
    var cancelAccountResult: LiveData<Result<Any>>

    init {
        // The map is read and signed when the trigger fires, so it must be filled before
        // toCancelAccount is set.
        cancelAccountResult = Transformations.switchMap(toCancelAccount) {
            val service: SettingService = RetrofitUtils.getService(SettingService::class.java)
            service.cancelAccount(MD5Util.sign(map))
        }
    }


    /**
     * 注销账号
     */
    fun cancelAccount() {
        map.clear()
        map["user_id"] = SpUser.getUserInfo().user_id
        map["token"] = SpUser.getUserInfo().token
        // setValue emits even when the value is already true, so each call starts a new request;
        // it must run on the main thread.
        toCancelAccount.value = true
    }
}
