/*
 * Retrofit interface for the two login endpoints; each posts the signed parameter map as the
 * request body and returns the reply as LiveData of a Result wrapping UserInfoBean.
 */
package com.lanrotro.loginmodule.core.login

import androidx.lifecycle.LiveData
import com.lanrotro.basicmodule.entity.UserInfoBean
import com.lanrotro.basicmodule.http.Result
import retrofit2.http.Body
import retrofit2.http.POST

interface LoginService {

    @POST(LoginAPI.LOGIN)
    fun login(
        @Body map: HashMap<String, Any?>
    ): LiveData<Result<UserInfoBean>>

    @POST(LoginAPI.WECHAT_LOGIN)
    fun wechatLogin(
        @Body map: HashMap<String, Any?>
    ): LiveData<Result<UserInfoBean>>
}
