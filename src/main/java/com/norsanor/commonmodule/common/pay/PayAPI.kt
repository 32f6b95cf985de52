/*
 * Relative payment request paths used by PayService; the price path sits under Pay, the rest under
 * Payway.
 */
package com.norsanor.commonmodule.common.pay

object PayAPI {

    /**
     * 拉取支付相关配置
     */
    const val AD_FREE_PRICE = "/?s=V1.Pay.AdfreePrice"

    /**
     * 支付宝支付
     */
    const val ALI_PAY = "/?s=V1.Payway.Alipay"

    /**
     * 微信支付
     */
    const val WE_CHAT_PAY = "/?s=V1.Payway.Wechat"

    /**
     * 订单查询
     */
    const val ORDER_STATUS = "/?s=V1.Payway.Orderstatus"
}
