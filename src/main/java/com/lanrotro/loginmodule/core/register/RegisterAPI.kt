package com.lanrotro.loginmodule.core.register

/**
 * @Description 注册
 */
object RegisterAPI {

    //注册
    const val REGISTER = "/?s=V1.User.Register"

    //发送验证码
    const val GET_SMS_CODE = "/?s=V1.User.SendSms"
}
