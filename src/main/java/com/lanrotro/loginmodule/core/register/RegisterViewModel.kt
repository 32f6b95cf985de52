/*
 * Validates the input, fills a parameter map, then sets a trigger LiveData to true. Each trigger
 * feeds a switchMap that reads the map at that moment, passes it through MD5Util.sign and makes
 * the matching RegisterService call. The returned Boolean tells the activity whether a request
 * started.
 */
package com.lanrotro.loginmodule.core.register

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.lanrotro.basicmodule.base.mvvm.BaseViewModel
import com.lanrotro.basicmodule.http.Result
import com.lanrotro.basicmodule.http.RetrofitUtils
import com.lanrotro.basicmodule.utils.MD5Util
import com.lanrotro.basicmodule.utils.RegexValidateUtil
import com.lanrotro.basicmodule.utils.ToastUtil
import java.util.HashMap

/**
 * @Description ViewModel: 注册
 */
class RegisterViewModel : BaseViewModel() {
    private val toRegister = MutableLiveData<Boolean>()
    /**
     * The lambda runs only once toRegister has a value and registerData is observed, so it reads
     * map after construction even though map is declared below; switchMap drops the previous
     * request's source when a new one starts.
     */
    var registerData: LiveData<Result<Any>> = Transformations.switchMap(toRegister) {
        val service = RetrofitUtils.getService(RegisterService::class.java)
        val map = MD5Util.sign(this@RegisterViewModel.map)
        return@switchMap service.register(map)
    }

    private val map = HashMap<String, Any>()

    /**
     * Checks stop at the first failure with a toast and false, e.g. a valid phone and password
     * with a different confirmation stops at the equality check before the code is checked.
     */
    fun register(
        phone: String,
        password: String,
        confirmPassword: String,
        smsCode: String
    ): Boolean {
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast("请输入手机号")
            return false
        }
        if (!RegexValidateUtil.isChinaPhoneLegal(phone)) {
            ToastUtil.showToast("请输入正确的手机号")
            return false
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtil.showToast("请设置8～32位登录密码")
            return false
        }
        if (!RegexValidateUtil.isPassword(password)) {
            ToastUtil.showToast("密码格式有误，请重新输入")
            return false
        }
        if (TextUtils.isEmpty(confirmPassword)) {
            ToastUtil.showToast("请再次输入密码")
            return false
        }
        if (!TextUtils.equals(password, confirmPassword)) {
            ToastUtil.showToast("密码不一致，请重新输入")
            return false
        }
        if (TextUtils.isEmpty(smsCode)) {
            ToastUtil.showToast("请输入验证码")
            return false
        }
        // Clearing first drops keys from an earlier attempt; all three entries must be set before
        // toRegister, because that assignment starts the request.
        map.clear()
        map["mobile"] = phone
        map["password"] = password
        map["smscode"] = smsCode
        toRegister.value = true
        return true
    }

    private val toGetSmsCode = MutableLiveData<Boolean>()
    var smsCodeData: LiveData<Result<Any>> = Transformations.switchMap(toGetSmsCode) {
        val service = RetrofitUtils.getService(RegisterService::class.java)
        val map = MD5Util.sign(smsCodeMap)
        return@switchMap service.getSmsCode(map)
    }

    private val smsCodeMap = HashMap<String, Any>()

    fun getSmsCode(phone: String): Boolean {
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast("请输入手机号")
            return false
        }
        if (!RegexValidateUtil.isChinaPhoneLegal(phone)) {
            ToastUtil.showToast("请输入正确的手机号")
            return false
        }
        smsCodeMap.clear()
        smsCodeMap["mobile"] = phone
        // LiveData dispatches true again on every set, so each accepted tap sends a new request.
        toGetSmsCode.value = true
        return true
    }
}
