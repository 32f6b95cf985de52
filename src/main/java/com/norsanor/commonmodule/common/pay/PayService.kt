/*
 * Retrofit interface for the payment endpoints: each suspend method POSTs the caller's map as the
 * body to a PayAPI path and returns a typed BaseResult.
 */
package com.norsanor.commonmodule.common.pay

import com.norsanor.commonmodule.bean.pay.AdFreePriceBean
import com.norsanor.commonmodule.bean.pay.OrderStatusBean
import com.norsanor.commonmodule.bean.pay.PayContentBean
import com.lanrotro.basicmodule.http.BaseResult
import retrofit2.http.Body
import retrofit2.http.POST

interface PayService {

    @POST(PayAPI.AD_FREE_PRICE)
    suspend fun adFreePrice(@Body map: HashMap<String, Any>): BaseResult<AdFreePriceBean>

    /**
     * The Alipay and WeChat calls both return PayContentBean, so their replies have the same
     * shape.
     */
    @POST(PayAPI.ALI_PAY)
    suspend fun aliPay(@Body map: HashMap<String, Any>): BaseResult<PayContentBean>

    @POST(PayAPI.WE_CHAT_PAY)
    suspend fun weChatPay(@Body map: HashMap<String, Any>): BaseResult<PayContentBean>

    @POST(PayAPI.ORDER_STATUS)
    suspend fun queryOrderStatus(@Body map: HashMap<String, Any>): BaseResult<OrderStatusBean>
}
