package com.lanrotro.basicmodule.update.http

import androidx.lifecycle.LiveData
import com.lanrotro.basicmodule.http.HttpConst
import com.lanrotro.basicmodule.http.Result
import com.lanrotro.basicmodule.update.UpdateAppBean
import retrofit2.http.Body
import retrofit2.http.POST

interface UpdateAppService {
    //检查更新
    @POST(HttpConst.BASE_HEAD + "PublicApi.CheckVersion")
    fun checkVersion(@Body map: HashMap<String, Any>): LiveData<Result<UpdateAppBean>>
}
