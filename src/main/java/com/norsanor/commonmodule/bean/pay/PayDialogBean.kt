package com.norsanor.commonmodule.bean.pay

/**
 * 显示支付 Dialog 数据源
 *
 * @property money 充值金额
 * @property payType 支付方式；0： 无   1： 微信    2： 支付宝   3： 苹果    4： VIP
 * @property payContent 支付内容标题
 * @property cartoonId 需要支付的卡通ID(当PayType 在 1 或者 2 的时候需要传递)
 * @property cartoonThumb 需要支付的卡通封面图URL(当PayType 在 1 或者 2 的时候需要传递)
 * @property payContentCartoon 支付内容的卡通标题
 * @property catId 需要支付的卡通的分类ID 黑料为 4， 屁屁怪为 6
 *
 */
data class PayDialogBean(
    //充值金额
    val money: Float,
    //支付方式；0： 无   1： 微信    2： 支付宝   3： 苹果    4： VIP
    val payType: Int,
    //支付内容标题
    val payContent: String,
    //需要支付的漫画ID
    var cartoonId: Int? = -1,
    //需要支付的漫画的封面 URL 地址
    var cartoonThumb: String? = null,
    //支付内容的漫画标题
    var payContentCartoon: String,
    //需要支付的漫画的分类ID
    var catId: Int? = -1
)
