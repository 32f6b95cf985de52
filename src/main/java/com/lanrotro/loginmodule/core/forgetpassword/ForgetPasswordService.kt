/*
 * Retrofit interface with two POST calls. Each sends a signed parameter map as the request body
 * and returns the response as LiveData of Result, which ForgetPasswordViewModel exposes through
 * switchMap.
 */
package com.lanrotro.loginmodule.core.forgetpassword

import androidx.lifecycle.LiveData
import com.lanrotro.basicmodule.http.Result
import java.util.HashMap
import retrofit2.http.Body
import retrofit2.http.POST

interface ForgetPasswordService {
    /**
     * 获取验证码
     */
    @POST(ForgetPasswordAPI.GET_SMS_CODE)
    fun getSmsCode(@Body params: HashMap<String, Any>): LiveData<Result<Any>>

    /**
     * 忘记密码
     */
    @POST(ForgetPasswordAPI.FORGET_PASSWORD)
    fun forgetPassword(@Body params: HashMap<String, Any>): LiveData<Result<Any>>
}
