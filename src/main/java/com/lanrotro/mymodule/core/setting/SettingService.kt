/*
 * Declares the POST call that cancels an account, returning the wrapped result as LiveData.
 */
package com.lanrotro.mymodule.core.setting

import androidx.lifecycle.LiveData

import com.lanrotro.basicmodule.http.Result

import retrofit2.http.Body
import retrofit2.http.POST

interface SettingService {
    /**
     * 注销账号
     */
    @POST(SettingAPI.CANCEL_ACCOUNT)
    fun cancelAccount(@Body map: HashMap<String, Any>): LiveData<Result<Any>>
}
