/*
 * Holds the relative endpoint paths that LoginService posts password and WeChat logins to.
 */
package com.lanrotro.loginmodule.core.login

object LoginAPI {
    const val LOGIN = "/?s=V1.User.LoginPwd"
    const val WECHAT_LOGIN = "/?s=V1.User.WxLogin"
}
