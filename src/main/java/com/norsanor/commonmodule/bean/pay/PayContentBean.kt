package com.norsanor.commonmodule.bean.pay

import com.google.gson.annotations.SerializedName

/**
 * 用户支付后回调接口返回实体对象
 *
 * @property payString 支付字符串
 * @property payArray 微信支付的数据模型
 * @property goodsId 商品 ID
 */
data class PayContentBean(
    @SerializedName("paystring") val payString: String,
    @SerializedName("pay_array") val payArray: WechatPayBean,
    @SerializedName("goods_id") val goodsId: String
)
