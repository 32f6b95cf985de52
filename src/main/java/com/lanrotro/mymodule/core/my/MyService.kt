package com.lanrotro.mymodule.core.my

import androidx.lifecycle.LiveData

import com.lanrotro.basicmodule.http.Result

import java.util.HashMap

import retrofit2.http.Body
import retrofit2.http.POST

interface MyService {

    /**
     * 获取个人中心个人信息
     * @param data HashMap<String, Any>
     * @return LiveData<Result<UserProfileBean?>>
     */
    @POST(MyAPI.PERSONAL_INFO)
    fun getPersonalInfo(@Body data: HashMap<String, Any>): LiveData<Result<UserProfileBean?>>

}
