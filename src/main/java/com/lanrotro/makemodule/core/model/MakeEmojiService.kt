/*
 * Declares the Retrofit suspend endpoints for the maker: fetching shared material, uploading a
 * made emoji, and adding, listing and removing commonly used items. Each call is a POST whose path
 * comes from MakeEmojiAPI. The JSON-style calls take a HashMap body and decode into BaseResult,
 * while the upload sends form parts plus one file part and decodes into Result.
 */
package com.lanrotro.makemodule.core.model

import com.lanrotro.basicmodule.http.BaseResult
import com.lanrotro.basicmodule.http.Result
import com.lanrotro.makemodule.core.bean.MakeEmojiItemsBean
import com.lanrotro.makemodule.core.bean.MakerMaterialBean

import java.util.HashMap

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap

/**
 * These functions must be called from a coroutine, and Retrofit throws rather than returns when
 * the HTTP response is not successful.
 */
interface MakeEmojiService {

    //公共素材
    @POST(MakeEmojiAPI.MAKER_MATERIAL)
    suspend fun getMakerMaterial(
        @Body map: HashMap<String, Any>
    ): BaseResult<MakerMaterialBean>

    //保存制作的表情
    @Multipart
    @POST(MakeEmojiAPI.MAKER_MAKER_UPLOAD)
    suspend fun uploadMaker(
        @PartMap map: HashMap<String, RequestBody>,
        @Part file: MultipartBody.Part
    ): Result<Any>

    //添加常用
    @POST(MakeEmojiAPI.MAKER_ADD_COMMONLY)
    suspend fun addMakerCommonly(
        @Body map: HashMap<String, Any>
    ): BaseResult<Any>

    //获取常用
    @POST(MakeEmojiAPI.MAKER_COMMONLY_USED_LIST)
    suspend fun getMakerCommonlyList(
        @Body map: HashMap<String, Any>
    ): BaseResult<List<MakeEmojiItemsBean>>

    //删除常用
    @POST(MakeEmojiAPI.MAKER_DEL_COMMONLY)
    suspend fun delMakerCommonly(
        @Body map: HashMap<String, Any>
    ): BaseResult<Any>

}
