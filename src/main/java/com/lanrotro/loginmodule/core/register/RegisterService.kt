/*
 * Declares the two Retrofit POST calls used by RegisterViewModel; each sends its map as the
 * request body to a RegisterAPI path and returns LiveData of Result.
 */
package com.lanrotro.loginmodule.core.register

import androidx.lifecycle.LiveData
import com.lanrotro.basicmodule.http.Result
import java.util.HashMap
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * @Description 注册
 */
interface RegisterService {

    @POST(RegisterAPI.REGISTER)
    fun register(@Body map: HashMap<String, Any>): LiveData<Result<Any>>

    @POST(RegisterAPI.GET_SMS_CODE)
    fun getSmsCode(@Body map: HashMap<String, Any>): LiveData<Result<Any>>
}
