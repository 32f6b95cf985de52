/*
 * Lists the login platforms; Wechat is the only constant.
 */
package com.lanrotro.umeng.login

/**
 * 第三方登录平台
 */
enum class LoginPlatform {
    Wechat
}
