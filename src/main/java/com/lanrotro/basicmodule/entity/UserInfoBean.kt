package com.lanrotro.basicmodule.entity

/**
 * 用户信息
 * @property user_id Int
 * @property token String
 * @property is_login Boolean    // 是否登录
 * @property is_bind Boolean     // 是否绑定
 * @property user_type Int       // 用户类型
 * @property adfree Int          // 是否去广告标识
 * @constructor
 */
data class UserInfoBean(
    var user_id: Int = 0,
    var token: String = "",
    var is_login: Boolean = false,
    var is_bind: Boolean = false,
    var user_type: Int = 0,
    var adfree: Int = 0
)
