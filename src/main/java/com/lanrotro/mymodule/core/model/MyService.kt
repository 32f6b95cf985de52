/*
 * Declares the module's HTTP endpoints for Retrofit, which generates the implementation that
 * MyRemoteRepository obtains through RetrofitUtils. Each method is a suspend POST to a path from
 * MyAPI and returns the decoded BaseResult directly. For such a call, Retrofit throws instead of
 * returning when the response status is not successful. Plain calls send their whole map as the
 * request body, while the two @Multipart calls take pre-built parts.
 */
package com.lanrotro.mymodule.core.model

import com.norsanor.commonmodule.bean.EmoticonListBean
import com.lanrotro.basicmodule.http.BaseResult
import com.lanrotro.mymodule.core.bean.AwardRecordListBean
import com.lanrotro.mymodule.core.bean.IntegralShopDetailBean
import com.lanrotro.mymodule.core.bean.IntegralShopVipBean
import com.lanrotro.mymodule.core.bean.NoticeBean
import com.lanrotro.mymodule.core.bean.NoticeListBean
import com.lanrotro.mymodule.core.bean.QqBean
import com.lanrotro.mymodule.core.bean.SignIndexBean
import com.lanrotro.mymodule.core.bean.SignResultBean
import com.lanrotro.mymodule.core.bean.TurnTableDrawResultBean
import com.lanrotro.mymodule.core.bean.TurnTableIndexBean

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap

interface MyService {

    //获取表情制作记录
    @POST(MyAPI.MAKER_LOG)
    suspend fun getMakeLog(@Body map: HashMap<String, Any>): BaseResult<EmoticonListBean>

    //删除作品
    @POST(MyAPI.MAKER_DELETE)
    suspend fun deleteMakeLog(@Body map: HashMap<String, Any>): BaseResult<Any>

    //公告列表
    @POST(MyAPI.NOTICE_NOTICE_LIST)
    suspend fun getNoticeList(@Body map: HashMap<String, Any>): BaseResult<NoticeListBean>

    //公告详情
    @POST(MyAPI.NOTICE_NOTICE_DETAIL)
    suspend fun getNoticeDetail(@Body map: HashMap<String, Any>): BaseResult<NoticeBean>

    //删除公告
    @POST(MyAPI.NOTICE_NOTICE_DELETE)
    suspend fun deleteNotice(@Body map: HashMap<String, Any>): BaseResult<Any>

    /**
     * The interface fixes no request parameters; they are whatever keys the caller puts in the
     * map.
     */
    @POST(MyAPI.QQ_INDEX)
    suspend fun qqIndex(@Body map: HashMap<String, Any>): BaseResult<QqBean>

    //意见反馈
    @POST(MyAPI.FEEDBACK)
    suspend fun feedback(@Body map: HashMap<String, Any>): BaseResult<Any>

    //意见反馈
    @Multipart
    @POST(MyAPI.FEEDBACK)
    suspend fun feedbackWithImg(@PartMap map: HashMap<String, RequestBody>, @Part images: List<MultipartBody.Part>): BaseResult<Any>

    /**
     * Shares AwardRecordListBean with getTurntableLogList below, so both record lists are decoded
     * into the same response shape.
     */
    @POST(MyAPI.SIGN_LOG_LIST)
    suspend fun getSignLogList(@Body map: HashMap<String, Any>): BaseResult<AwardRecordListBean>

    @POST(MyAPI.SIGN_INDEX)
    suspend fun getSignIndex(@Body map: HashMap<String, Any>): BaseResult<SignIndexBean>

    /**
     * signSign and turntableDraw decode their payload into a dedicated result bean, unlike the
     * other write calls, which use BaseResult<Any>.
     */
    @POST(MyAPI.SIGN_SIGN)
    suspend fun signSign(@Body map: HashMap<String, Any>): BaseResult<SignResultBean>

    @POST(MyAPI.TURNTABLE_DRAW_LOG_LIST)
    suspend fun getTurntableLogList(@Body map: HashMap<String, Any>): BaseResult<AwardRecordListBean>

    @POST(MyAPI.TURNTABLE_INDEX)
    suspend fun getTurntableIndex(@Body map: HashMap<String, Any>): BaseResult<TurnTableIndexBean>

    @POST(MyAPI.TURNTABLE_DRAW)
    suspend fun turntableDraw(@Body map: HashMap<String, Any>): BaseResult<TurnTableDrawResultBean>

    @POST(MyAPI.TURNTABLE_CUMULATIVE_REWARD)
    suspend fun cumulativeReward(@Body map: HashMap<String, Any>): BaseResult<Any>

    @POST(MyAPI.INTEGRAL_SHOP_VIP_LIST)
    suspend fun getIntegralShopVipList(@Body map: HashMap<String, Any>): BaseResult<IntegralShopVipBean>

    @POST(MyAPI.INTEGRAL_SHOP_DETAILS)
    suspend fun getIntegralShopDetails(@Body map: HashMap<String, Any>): BaseResult<IntegralShopDetailBean>

    @POST(MyAPI.INTEGRAL_SHOP_EXCHANGE_VIP)
    suspend fun integralShopExchangeVip(@Body map: HashMap<String, Any>): BaseResult<Any>

    @POST(MyAPI.EDIT_NICKNAME)
    suspend fun editNickname(@Body map: HashMap<String, Any>): BaseResult<Any>

    //修改头像
    @Multipart
    @POST(MyAPI.EDIT_AVATAR)
    suspend fun editAvatar(@PartMap map: HashMap<String, RequestBody>, @Part images: List<MultipartBody.Part>): BaseResult<Any>


    /**
     * Returns BaseResult<Any>, so a caller gets the outcome but no typed payload.
     */
    @POST(MyAPI.VIP_CODE_WRITE_OFF)
    suspend fun vipCodeWriteOff(@Body map: HashMap<String, Any>): BaseResult<Any>

    @POST(MyAPI.USER_EXPORT_USER_INFO)
    suspend fun userExportUserInfo(@Body map: HashMap<String, Any>): BaseResult<Any>
}
