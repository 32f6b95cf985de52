/*
 * Validates phone login input, fills a request map and sets a trigger LiveData. Each exposed
 * LiveData switchMaps on its trigger into a new Retrofit call built from the signed map, so every
 * accepted submit issues a fresh request that the activity observes. The map must be filled before
 * the trigger is set, because the switchMap lambda reads it at that moment.
 */
package com.lanrotro.loginmodule.core.phonelogin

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
import com.lanrotro.basicmodule.utils.showToast

class PhoneLoginViewModel : BaseViewModel() {

    /**
     * Login request body, cleared and refilled on each accepted phoneLogin call, so no old values
     * carry over.
     */
    private val map = HashMap<String, Any>()

    private val smsCodeMap = HashMap<String, Any>()

    private val toPhoneLogin = MutableLiveData<Boolean>()

    private val toGetSmsCode = MutableLiveData<Boolean>()


    /**
     * Each value set on toGetSmsCode, even a repeated true, makes a new service call that replaces
     * the previous source.
     */
    var smsCodeData: LiveData<Result<Any>> = Transformations.switchMap(toGetSmsCode) {
        RetrofitUtils.getService(PhoneLoginService::class.java).getSmsCode(MD5Util.sign(smsCodeMap))
    }

    var phoneLoginData: LiveData<Result<UserInfoBean>> = Transformations.switchMap(toPhoneLogin) {
        RetrofitUtils.getService(PhoneLoginService::class.java).phoneLogin(MD5Util.sign(map))
    }

    /**
     * Returns false after a toast when the phone is empty or fails the phone check; returns true
     * once the request is triggered.
     */
    fun getSmsCode(phone: String): Boolean {
        if (TextUtils.isEmpty(phone)) {
            "请输入手机号".showToast()
            return false
        }
        if (!RegexValidateUtil.isChinaPhoneLegal(phone)) {
            "请输入正确的手机号".showToast()
            return false
        }
        smsCodeMap.apply {
            clear()
            put("mobile", phone)
        }
        toGetSmsCode.value = true
        return true
    }

    /**
     * Same phone checks as getSmsCode plus a non-empty code check; true means the login request
     * was triggered.
     */
    fun phoneLogin(phone: String, smsCode: String): Boolean {
        if (TextUtils.isEmpty(phone)) {
            "请输入手机号".showToast()
            return false
        }
        if (!RegexValidateUtil.isChinaPhoneLegal(phone)) {
            "请输入正确的手机号".showToast()
            return false
        }
        if (TextUtils.isEmpty(smsCode)) {
            "请输入验证码".showToast()
            return false
        }
        map.apply {
            clear()
            put("mobile", phone)
            put("smscode", smsCode)
        }
        toPhoneLogin.value = true
        return true
    }

}
