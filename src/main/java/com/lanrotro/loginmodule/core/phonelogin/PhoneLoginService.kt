/*
 * Retrofit interface whose two POST calls send a map as the body and return the server Result as
 * LiveData for the view model.
 */
package com.lanrotro.loginmodule.core.phonelogin

import androidx.lifecycle.LiveData

import com.lanrotro.basicmodule.entity.UserInfoBean
import com.lanrotro.basicmodule.http.Result

import retrofit2.http.Body
import retrofit2.http.POST

interface PhoneLoginService {

    @POST(PhoneLoginAPI.PHONE_LOGIN)
    fun phoneLogin(@Body map: HashMap<String, Any>): LiveData<Result<UserInfoBean>>

    @POST(PhoneLoginAPI.GET_SMS_CODE)
    fun getSmsCode(@Body map: HashMap<String, Any>): LiveData<Result<Any>>

}
