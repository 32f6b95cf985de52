/*
 * Validates the reset form, or the phone number for an SMS code, then fires the matching request.
 * Each public method refills its own parameter map and then sets a Boolean trigger. switchMap on
 * that trigger signs the map and calls ForgetPasswordService, exposing the response as smsCodeData
 * or forgetPasswordResult. The map must be filled before the trigger is set, because the lambda
 * reads it at that moment. The lambdas run only while the result LiveData has an active observer.
 */
package com.lanrotro.loginmodule.core.forgetpassword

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

class ForgetPasswordViewModel : BaseViewModel() {

    /** 忘记密码参数 */
    private val map = HashMap<String, Any>()

    /** 获取验证码参数 */
    private val smsCodeMap = HashMap<String, Any>()

    /**
     * The Boolean value is never read; setting it only signals switchMap to start a new reset
     * request.
     */
    private val toResetPassword = MutableLiveData<Boolean>()

    private val toGetSmsCode = MutableLiveData<Boolean>()

    /** 验证码结果 */
    var smsCodeData: LiveData<Result<Any>>

    /** 重置密码结果 */
    var forgetPasswordResult: LiveData<Result<Any>>

    init {
        // 获取验证码
        smsCodeData = Transformations.switchMap(toGetSmsCode) {
            // Each trigger returns a new request LiveData that replaces the previous source, so an
            // older request's result no longer reaches smsCodeData.
            val service = RetrofitUtils.getService(ForgetPasswordService::class.java)
            val params = MD5Util.sign(smsCodeMap)
            service.getSmsCode(params)
        }

        // 重置密码
        forgetPasswordResult = Transformations.switchMap(toResetPassword) {
            val service = RetrofitUtils.getService(ForgetPasswordService::class.java)
            val params = MD5Util.sign(map)
            service.forgetPassword(params)
        }
    }

    /**
     * 获取验证码
     */
    fun getSmsCode(phone: String): Boolean {
        // 手机号不可为空
        if (TextUtils.isEmpty(phone)) {
            // Each failed check shows its own toast and returns false, which tells the activity
            // not to show the loading dialog.
            ToastUtil.showToast("请输入手机号")
            return false
        }
        // 手机号必须合法
        if (!RegexValidateUtil.isChinaPhoneLegal(phone)) {
            ToastUtil.showToast("请输入正确的手机号")
            return false
        }

        // Cleared so only mobile is sent, and filled before the trigger so the switchMap lambda
        // reads the new number.
        smsCodeMap.clear()
        smsCodeMap["mobile"] = phone
        toGetSmsCode.value = true
        return true
    }

    /**
     * 忘记密码
     */
    fun forgetPassword(
        phone: String,
        password: String,
        confirmPassword: String,
        smsCode: String
    ): Boolean {
        // 手机号不可为空
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast("请输入手机号")
            return false
        }
        // 手机号必须合法
        if (!RegexValidateUtil.isChinaPhoneLegal(phone)) {
            ToastUtil.showToast("请输入正确的手机号")
            return false
        }
        // 密码不可为空
        if (TextUtils.isEmpty(password)) {
            ToastUtil.showToast("请设置8～32位登录密码")
            return false
        }
        // 密码格式必须合法
        if (!RegexValidateUtil.isPassword(password)) {
            ToastUtil.showToast("密码格式有误，请重新输入")
            return false
        }
        // 确认密码不可为空
        if (TextUtils.isEmpty(confirmPassword)) {
            ToastUtil.showToast("请再次输入密码")
            return false
        }
        // 两个密码必须一致
        if (!TextUtils.equals(password, confirmPassword)) {
            ToastUtil.showToast("密码不一致，请重新输入")
            return false
        }
        // 验证码不可为空
        if (TextUtils.isEmpty(smsCode)) {
            ToastUtil.showToast("请输入验证码")
            return false
        }

        // Only the first password is sent; the confirmation serves only the equality check above.
        map.clear()
        map["mobile"] = phone
        map["password"] = password
        map["smscode"] = smsCode
        // setValue must run on the main thread, which holds here because the activity calls this
        // from a click handler.
        toResetPassword.value = true
        return true
    }
}
