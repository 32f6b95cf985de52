/*
 * Relative paths for PhoneLoginService's send-code and code-login POST requests.
 */
package com.lanrotro.loginmodule.core.phonelogin

object PhoneLoginAPI {
    const val GET_SMS_CODE = "/?s=V1.User.SendSms"
    const val PHONE_LOGIN = "/?s=V1.User.LoginCode"
}
