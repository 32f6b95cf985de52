/*
 * Persists the logged-in user as one JSON string under USER_INFO in shared preferences. Every
 * accessor re-reads and parses that string, so no bean is cached in memory. Each update, such as
 * saveUserType or saveAdFree, loads the bean, changes one field and writes the whole bean back
 * through saveUserInfo. The check methods read flags from the stored bean, and checkAutoLogin and
 * checkBindPhone also start the login or bind-phone screen when their flag is false.
 */
package com.lanrotro.basicmodule.db.user

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import androidx.core.app.ActivityCompat
import com.lanrotro.basicmodule.R
import com.lanrotro.basicmodule.entity.UserInfoBean
import com.lanrotro.basicmodule.router.RouterHelper
import com.lanrotro.basicmodule.utils.GsonUtils
import com.lanrotro.basicmodule.utils.SharedPreferencesUtil
import com.lanrotro.basicmodule.utils.ToastUtil

object SpUser {

    var userName: String = ""

    private const val USER_INFO = "USER_INFO"

    /**
     * Returns a new default UserInfoBean when nothing is stored; edits to the returned bean
     * persist only after saveUserInfo.
     */
    fun getUserInfo(): UserInfoBean {
        val json = SharedPreferencesUtil.getInstance().getString(USER_INFO, "")
        return if (!TextUtils.isEmpty(json)) {
            GsonUtils.fromJson(json, UserInfoBean::class.java)
        } else UserInfoBean()
    }

    val userInfo: UserInfoBean @JvmName("userInfo") get() = getUserInfo()

    fun saveUserInfo(userInfoBean: UserInfoBean) {
        SharedPreferencesUtil.getInstance().setString(USER_INFO, GsonUtils.toJson(userInfoBean))
    }

    fun saveUserType(userType: Int) {
        val userInfo: UserInfoBean = getUserInfo()
        // Reading first keeps the other stored fields, since saveUserInfo overwrites the whole
        // JSON string.
        userInfo.user_type = userType
        saveUserInfo(userInfo)
    }

    fun saveAdFree(adFree: Int) {
        val userInfo: UserInfoBean = getUserInfo()
        userInfo.adfree = adFree
        saveUserInfo(userInfo)
    }

    fun clear() {
        SharedPreferencesUtil.getInstance().remove(USER_INFO)
    }

    //是否是VIP
    fun checkVip(): Boolean {
        // Any user_type other than 0 counts as VIP, and checkAdFree treats adfree the same way.
        return getUserInfo().user_type != 0
    }

    //是否关闭广告
    fun checkAdFree(): Boolean {
        return getUserInfo().adfree != 0
    }

    //是否登录，没登录就跳转登录
    fun checkAutoLogin(): Boolean {
        if (!getUserInfo().is_login) {
            ToastUtil.showToast(R.string.please_login)
            RouterHelper.start("/login/LoginActivity")
        }
        return getUserInfo().is_login
    }

    //是否绑定手机，没绑定就跳转绑定手机
    fun checkBindPhone(activity: Activity): Boolean {
        // Opens BindPhoneActivity by name (loginmodule), with its extra and request code 33.
        if (!getUserInfo().is_bind) {
            val intent = Intent().setClassName(activity, "com.lanrotro.loginmodule.core.bindphone.BindPhoneActivity")
                .putExtra("USER_ID", getUserInfo().user_id)
            ActivityCompat.startActivityForResult(activity, intent, 33, null)
        }
        return getUserInfo().is_bind
    }

    //是否登录，不跳转登录
    fun checkLogin(): Boolean {
        return getUserInfo().is_login
    }

}
