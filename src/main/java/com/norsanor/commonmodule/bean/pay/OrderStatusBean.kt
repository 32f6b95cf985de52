package com.norsanor.commonmodule.bean.pay

/**
 * 查询订单状态后返回的实体对象结果
 *
 * @property status 状态码
 * @property msg 说明
 */
data class OrderStatusBean(val status: Int, val msg: String)
