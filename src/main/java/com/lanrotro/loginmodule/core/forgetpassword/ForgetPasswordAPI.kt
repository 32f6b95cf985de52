/*
 * Holds the relative endpoint paths that ForgetPasswordService posts to.
 */
package com.lanrotro.loginmodule.core.forgetpassword

object ForgetPasswordAPI {
    /** 获取验证码 */
    const val GET_SMS_CODE = "/?s=V1.User.SendSms"

    /** 忘记密码 */
    const val FORGET_PASSWORD = "/?s=V1.User.ForgetPwd"
}
