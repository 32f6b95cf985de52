/*
 * Holds one VIP price option; remain_time and isSelect are mutable, isSelect starting false.
 */
package com.lanrotro.mymodule.core.vip.entity

data class VipPriceBean(
        val title: String,
        val money: String,
        val cost: String,
        val marker: String,
        val paytype: Int,
        var remain_time: Long,
        var isSelect: Boolean = false
)
