/*
 * Holds the query-string endpoint paths for VIP pricing, Alipay and WeChat payment, and
 * order-status checks.
 */
package com.lanrotro.mymodule.core.vip

object MyVipAPI {
    const val VIP_PRICE = "/?s=V1.Payway.VipPrice"//获取会员价格列表
    const val ALIPAY = "/?s=V1.Payway.Alipay"//支付宝
    const val WECHAT_PAY = "/?s=V1.Payway.Wechat"//微信
    const val ORDER_STATUS = "/?s=V1.Payway.Orderstatus"//查询订单状态
}
