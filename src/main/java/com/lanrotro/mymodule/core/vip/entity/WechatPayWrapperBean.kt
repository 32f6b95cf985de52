/*
 * Pairs a WechatPayBean under pay_array with a goods_id string.
 */
package com.lanrotro.mymodule.core.vip.entity

import com.norsanor.commonmodule.bean.pay.WechatPayBean

data class WechatPayWrapperBean(
        val pay_array: WechatPayBean,
        val goods_id: String
)
