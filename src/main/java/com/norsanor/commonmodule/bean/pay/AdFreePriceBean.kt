package com.norsanor.commonmodule.bean.pay

/**
 * 获取会员价格的实体关系映射对象
 *
 * @property money 会员价格
 *
 */
data class AdFreePriceBean(val money: Int)
