/*
 * Validates the phone number and SMS code, then starts the matching network request. Each public
 * method fills its own parameter map and then sets a Boolean trigger. switchMap reacts to that
 * trigger by signing the map with MD5Util and calling BindPhoneService. The latest response is
 * exposed as smsCodeData or bindLoginData for the activity to observe.
 */
package com.lanrotro.loginmodule.core.bindphone

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.lanrotro.basicmodule.base.mvvm.BaseViewModel
import com.lanrotro.basicmodule.entity.UserInfoBean
import com.lanrotro.basicmodule.http.Result
import com.lanrotro.basicmodule.http.RetrofitUtils
import com.lanrotro.basicmodule.utils.MD5Util
import com.lanrotro.basicmodule.utils.RegexValidateUtil
import com.lanrotro.basicmodule.utils.ToastUtil

class BindPhoneViewModel : BaseViewModel() {

    /**
     * Body for the bind request. It is rebuilt on each valid bindLogin call and read when the bind
     * trigger fires.
     */
    private val map = HashMap<String, Any>()
    /**
     * Body for the SMS request, kept separate so that asking for a code does not overwrite the
     * bind parameters.
     */
    private val smsCodeMap = HashMap<String, Any>()

    private val toBindLogin = MutableLiveData<Boolean>()
    var bindLoginData: LiveData<Result<UserInfoBean>>

    private val toGetSmsCode = MutableLiveData<Boolean>()
    var smsCodeData: LiveData<Result<Any>>

    init {
        // Each new trigger value starts a fresh request, and the LiveData follows only the newest
        // one. The lambda ignores the Boolean and reads the map as it is when the lambda runs.
        smsCodeData = Transformations.switchMap(toGetSmsCode) {
            RetrofitUtils.getService(BindPhoneService::class.java).getSmsCode(MD5Util.sign(smsCodeMap))
        }
        bindLoginData = Transformations.switchMap(toBindLogin) {
            RetrofitUtils.getService(BindPhoneService::class.java).bindPhone(MD5Util.sign(map))
        }
    }

    /**
     * 获取验证码
     */
    fun getSmsCode(phone: String): Boolean {
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast("请输入手机号")
            return false
        }
        if (!RegexValidateUtil.isChinaPhoneLegal(phone)) {
            ToastUtil.showToast("请输入正确的手机号")
            return false
        }

        // Cleared first so the body holds only the current phone number.
        smsCodeMap.clear()
        smsCodeMap["mobile"] = phone

        // Set after the map is filled, because the switchMap lambda reads the map when it reacts
        // to this value. Setting true again still dispatches, and the call must run on the main
        // thread.
        toGetSmsCode.value = true
        return true
    }

    /**
     * 绑定登录
     */
    fun bindLogin(userId: Int, phone: String, smsCode: String): Boolean {
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast("请输入手机号")
            return false
        }
        if (!RegexValidateUtil.isChinaPhoneLegal(phone)) {
            ToastUtil.showToast("请输入正确的手机号")
            return false
        }
        if (TextUtils.isEmpty(smsCode)) {
            ToastUtil.showToast("请输入验证码")
            return false
        }

        // For example, userId 12 with the form's phone and code gives user_id, mobile and smscode
        // entries, replacing any earlier values.
        map.clear()
        map["user_id"] = userId
        map["mobile"] = phone
        map["smscode"] = smsCode

        toBindLogin.value = true
        return true
    }
}
