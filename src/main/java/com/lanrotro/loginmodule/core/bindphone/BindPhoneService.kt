/*
 * Retrofit interface for the two bind-phone requests. Each one posts a parameter map as the body
 * and returns LiveData of a Result, which BindPhoneViewModel switch-maps into its observable data.
 */
package com.lanrotro.loginmodule.core.bindphone

import androidx.lifecycle.LiveData
import com.lanrotro.basicmodule.entity.UserInfoBean
import com.lanrotro.basicmodule.http.Result
import retrofit2.http.Body
import retrofit2.http.POST

interface BindPhoneService {

    /**
     * 获取短信验证码
     */
    @POST(BindPhoneAPI.GET_SMS_CODE)
    fun getSmsCode(@Body map: HashMap<String, Any>): LiveData<Result<Any>>

    /**
     * 绑定手机号
     */
    @POST(BindPhoneAPI.BIND_PHONE)
    fun bindPhone(@Body map: HashMap<String, Any>): LiveData<Result<UserInfoBean>>

}
