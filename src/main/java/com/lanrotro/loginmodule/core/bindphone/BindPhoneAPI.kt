/*
 * Holds the relative request paths for BindPhoneService's two POST endpoints.
 */
package com.lanrotro.loginmodule.core.bindphone

object BindPhoneAPI {

    /**
     * 获取验证码
     */
    const val GET_SMS_CODE = "/?s=V1.User.SendSms"

    /**
     * 绑定手机号
     */
    const val BIND_PHONE = "/?s=V1.User.BindMobile"
}
