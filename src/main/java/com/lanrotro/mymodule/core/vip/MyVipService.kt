/*
 * Declares the Retrofit POST endpoints for VIP purchase: the price list, Alipay and WeChat order
 * creation, and order status queries. Each endpoint is picked by the s query value, sends a
 * HashMap as the request body, and returns LiveData wrapping Result, which needs a LiveData call
 * adapter in the Retrofit setup.
 */
package com.lanrotro.mymodule.core.vip

import androidx.lifecycle.LiveData

import com.norsanor.commonmodule.bean.pay.AlipayBean
import com.norsanor.commonmodule.bean.pay.OrderStatusBean
import com.lanrotro.basicmodule.http.Result
import com.lanrotro.mymodule.core.vip.entity.VipPriceBean
import com.lanrotro.mymodule.core.vip.entity.WechatPayWrapperBean

import retrofit2.http.Body
import retrofit2.http.POST

interface MyVipService {
    @POST("/?s=V1.Payway.Orderstatus")
    fun queryOrderStatus(@Body map:HashMap<String,Any>): LiveData<Result<OrderStatusBean>>

    @POST("/?s=V1.Payway.Alipay")
    fun alipay(@Body map:HashMap<String,Any>): LiveData<Result<AlipayBean>>

    @POST("/?s=V1.Payway.Wechat")
    fun wechatPay(@Body map:HashMap<String,Any>): LiveData<Result<WechatPayWrapperBean>>

    @POST("/?s=V1.Payway.VipPrice")
    fun getVipPrice(@Body map:HashMap<String,Any>): LiveData<Result<List<VipPriceBean>>>
}
