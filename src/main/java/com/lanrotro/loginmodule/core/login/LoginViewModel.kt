/*
 * Validates password-login input and starts password and WeChat login requests. Each request type
 * has a private parameter map and a trigger LiveData: the public method fills the map and then
 * sets the trigger, and switchMap reacts by signing the current map and calling LoginService,
 * exposing the reply as loginData or wechatLoginData. Because the map is read only when the
 * trigger fires, it must be complete before the trigger is set.
 */
package com.lanrotro.loginmodule.core.login

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.lanrotro.basicmodule.base.BaseActivity
import com.lanrotro.basicmodule.base.mvvm.BaseViewModel
import com.lanrotro.basicmodule.entity.UserInfoBean
import com.lanrotro.basicmodule.http.Result
import com.lanrotro.basicmodule.http.RetrofitUtils
import com.lanrotro.basicmodule.utils.Base64Utils
import com.lanrotro.basicmodule.utils.MD5Util
import com.lanrotro.basicmodule.utils.RegexValidateUtil
import com.lanrotro.basicmodule.utils.ToastUtil
import com.lanrotro.basicmodule.widgets.dialog.DialogHelper
import com.lanrotro.basicmodule.widgets.dialog.common.CommonDialog
import java.util.Random

class LoginViewModel : BaseViewModel() {

    private val map = hashMapOf<String, Any?>()
    private val toLogin = MutableLiveData<Boolean>()
    /**
     * switchMap drops the previous call's LiveData on each new trigger, so only the latest
     * request's result reaches observers.
     */
    var loginData: LiveData<Result<UserInfoBean>> = Transformations.switchMap(toLogin) {
        RetrofitUtils.getService(LoginService::class.java).login(MD5Util.sign(map))
    }

    private val wechatLoginMap = hashMapOf<String, Any?>()
    private val toWechatLogin = MutableLiveData<Boolean>()
    var wechatLoginData: LiveData<Result<UserInfoBean>> = Transformations.switchMap(toWechatLogin) {
        RetrofitUtils.getService(LoginService::class.java).wechatLogin(MD5Util.sign(wechatLoginMap))
    }

    fun login(
        activity: BaseActivity,
        phone: String,
        password: String,
        isAgreePolicy: Boolean
    ): Boolean {
        // Checks run in order and stop at the first failure with a toast or dialog, returning
        // false so no request is sent; an empty phone, for example, never reaches the password
        // checks.
        when {
            TextUtils.isEmpty(phone) -> {
                ToastUtil.showToast("请输入手机号")
                return false
            }
            !RegexValidateUtil.isChinaPhoneLegal(phone) -> {
                ToastUtil.showToast("请输入正确的手机号")
                return false
            }
            TextUtils.isEmpty(password) -> {
                ToastUtil.showToast("请输入密码")
                return false
            }
            !RegexValidateUtil.isPassword(password) -> {
                ToastUtil.showToast("密码格式有误，请重新输入")
                return false
            }

            !isAgreePolicy -> {
                //未同意相关协议
                val dialog = CommonDialog()
                dialog.setContentText("您好，请您勾选同意下方的协议，才可登录哦～")
                    .setOnlyShowKnowButton()
                DialogHelper.show(dialog, activity)
                return false
            }

            //提交登录
            else -> {
                // Six random digits (index 0..5 inclusive) form a salt appended to both phone and
                // password before Base64 encoding; salt 042917 turns phone 13800000000 into the
                // Base64 of 13800000000042917.
                val random = Random()
                var salt = ""
                for (index in 0..5) {
                    salt += random.nextInt(10)
                }
                // Clearing first keeps keys from an earlier attempt out of the new request.
                map.clear()
                map["mobile"] =
                    Base64Utils.encode("$phone$salt".toByteArray())
                map["password"] =
                    Base64Utils.encode("$password$salt".toByteArray())
                // Setting the trigger starts the request through switchMap, so it has to come
                // after the map is filled.
                toLogin.value = true
                return true
            }
        }
    }

    fun wechatLogin(openid: String, nickname: String, avatar: String) {
        // Same clear, fill, then trigger order as login, with no checks on the platform values.
        wechatLoginMap.clear()
        wechatLoginMap["openid"] = openid
        wechatLoginMap["nickname"] = nickname
        wechatLoginMap["avatar"] = avatar
        toWechatLogin.value = true
    }
}
