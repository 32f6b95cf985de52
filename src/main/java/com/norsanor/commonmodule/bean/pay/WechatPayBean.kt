package com.norsanor.commonmodule.bean.pay

import com.google.gson.annotations.SerializedName

/**
 * 微信支付的数据模型
 *
 * @property appid APP ID
 * @property partnerid 商户 ID
 * @property prepayid 预支付交易会话ID
 * @property timestamp 时间戳
 * @property noncestr 随机字符串
 * @property packageName 暂填写固定值  Sign=WXPay
 * @property sign 签名
 *
 */
data class WechatPayBean(
    val appid: String,
    val partnerid: String,
    val prepayid: String,
    val timestamp: String,
    val noncestr: String,
    @SerializedName("package") val packageName: String,//暂填写固定值  Sign=WXPay
    val sign: String
)
