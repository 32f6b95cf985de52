/*
 * Declares the Retrofit endpoints of the battle module. Each endpoint is a suspend POST to a
 * BattleAPI path, and its reply is parsed into BaseResult. Most endpoints send the caller's
 * HashMap as the request body. releaseDoutu is a multipart upload instead, taking a map of
 * prebuilt text parts plus one file part. RetrofitUtils builds the implementation, and
 * BattleRemoteRepository calls it, with one repository method per endpoint.
 */
package com.norsanor.battlemodule.model

import com.norsanor.battlemodule.model.BattleAPI.DOUTU_AVATAR
import com.norsanor.battlemodule.model.BattleAPI.DOUTU_DOUTU_DETAIL
import com.norsanor.battlemodule.model.BattleAPI.DOUTU_EMOTICON
import com.norsanor.battlemodule.model.BattleAPI.DOUTU_LIKE_DOUTU
import com.norsanor.battlemodule.model.BattleAPI.DOUTU_RELEASE_DOUTU
import com.norsanor.battlemodule.model.BattleAPI.DOUTU_USER_AVATAR
import com.norsanor.battlemodule.model.BattleAPI.DOUTU_USER_DELETE_DOUTU
import com.norsanor.battlemodule.model.BattleAPI.DOUTU_USER_EMOTICON
import com.norsanor.battlemodule.model.BattleAPI.MAKER_ADD_COMMONLY
import com.norsanor.battlemodule.model.BattleAPI.NEWEST
import com.norsanor.battlemodule.model.BattleAPI.ORIGINAL_LIST
import com.norsanor.commonmodule.bean.EmoticonBean
import com.norsanor.commonmodule.bean.EmoticonListBean
import com.lanrotro.basicmodule.http.BaseResult
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap

/**
 * The result types differ by endpoint. The list endpoints give EmoticonListBean, the single-item
 * detail gives EmoticonBean, and actions such as like, delete, add-commonly and release are typed
 * BaseResult<Any>, so their payload is left untyped. A new endpoint needs both a BattleAPI
 * constant and a matching repository method to be reachable through the repository.
 */
interface BattleService {

    /**
     * 最新列表
     * @param map
     * @return BaseResult<EmoticonListBean>
     */
    @POST(NEWEST)
    suspend fun getNewest(@Body map: HashMap<String, Any>): BaseResult<EmoticonListBean>

    /**
     * 原图列表
     * @param map
     * @return BaseResult<EmoticonListBean>
     */
    @POST(ORIGINAL_LIST)
    suspend fun getOriginalList(@Body map: HashMap<String, Any>): BaseResult<EmoticonListBean>

    /**
     * 添加常用
     * @param map
     * @return BaseResult<Any>
     */
    @POST(MAKER_ADD_COMMONLY)
    suspend fun addMakerCommonly(@Body map: HashMap<String, Any>): BaseResult<Any>

    /**
     * 发布斗图
     * @param map
     */
    @Multipart
    @POST(DOUTU_RELEASE_DOUTU)
    suspend fun releaseDoutu(
        @PartMap map: HashMap<String, RequestBody>,
        @Part file: MultipartBody.Part
    ): BaseResult<Any>

    /**
     * 斗图头像
     * @param map
     */
    @POST(DOUTU_AVATAR)
    suspend fun doutuAvatar(@Body map: HashMap<String, Any>): BaseResult<EmoticonListBean>
    /**
     * 斗图表情
     * @param map
     */
    @POST(DOUTU_EMOTICON)
    suspend fun doutuEmoticon(@Body map: HashMap<String, Any>): BaseResult<EmoticonListBean>
    /**
     * 点赞功能
     * @param map
     */
    @POST(DOUTU_LIKE_DOUTU)
    suspend fun doutuLike(@Body map: HashMap<String, Any>): BaseResult<Any>

    /**
     * 我的头像
     * @param map
     */
    @POST(DOUTU_USER_AVATAR)
    suspend fun doutuUserAvatar(@Body map: HashMap<String, Any>): BaseResult<EmoticonListBean>
    /**
     * 我的斗图
     * @param map
     */
    @POST(DOUTU_USER_EMOTICON)
    suspend fun doutuUserEmoticon(@Body map: HashMap<String, Any>): BaseResult<EmoticonListBean>
    /**
     * 删除斗图或头像
     * @param map
     */
    @POST(DOUTU_USER_DELETE_DOUTU)
    suspend fun doutuUserDeleteDoutu(@Body map: HashMap<String, Any>): BaseResult<Any>
    /**
     * 单个斗图详情
     * @param map
     */
    @POST(DOUTU_DOUTU_DETAIL)
    suspend fun doutuDoutuDetail(@Body map: HashMap<String, Any>): BaseResult<EmoticonBean>

}
