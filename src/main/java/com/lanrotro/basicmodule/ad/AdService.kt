package com.lanrotro.basicmodule.ad

import androidx.lifecycle.LiveData
import com.lanrotro.basicmodule.entity.AdBean
import com.lanrotro.basicmodule.entity.AdMaskSwitchBean
import com.lanrotro.basicmodule.http.Result
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 广告服务
 */
interface AdService {
    //广告获取
    @POST("http://ad.adhost.example/?s=App.Ad.index")
    fun adShow(@Body map: HashMap<String, Any>): LiveData<Result<List<AdBean>>>

    //广告获取
    @POST("http://ad.adhost.example/?s=App.Ad.index")
    suspend fun adOpenShow(@Body map: HashMap<String, Any>): Result<List<AdBean>>

    //app统计
    @POST("http://ad.adhost.example/?s=App.Member.Index")
    suspend fun appAnalysis(@Body map: HashMap<String, Any>): Result<Any>

    //广告遮罩开关
    @POST("http://ad.adhost.example/?s=App.Ad.MaskSwitch")
    suspend fun adMaskSwitch(@Body map: HashMap<String,Any>): Result<AdMaskSwitchBean>
}
