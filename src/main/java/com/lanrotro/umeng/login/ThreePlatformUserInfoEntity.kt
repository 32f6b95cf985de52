package com.lanrotro.umeng.login

/**
 * 第三方平台用户信息：id 为 openid
 */
data class ThreePlatformUserInfoEntity(
    val id: String,
    val name: String,
    val iconUrl: String
)
