package com.lanrotro.mymodule.core.bean

/**
 * 签到返回实体
 */
data class SignResultBean(
    // msg: 1以连续签到7天 共获得100积分
    var msg: String,
    // title: 奖励：随机获得1-100积分
    val title: String,
    val code: String,
    val type: Int
)
