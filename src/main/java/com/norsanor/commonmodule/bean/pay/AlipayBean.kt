package com.norsanor.commonmodule.bean.pay

/**
 * 请求支付宝支付后返回实体类的关系映射
 *
 * @property paystring 支付字符串
 * @property goods_id 商品ID
 */
data class AlipayBean(val paystring: String, val goods_id: String)
