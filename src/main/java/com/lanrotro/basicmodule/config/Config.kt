/*
 * Holds app-wide constants: an app tag and numeric id, keys for social and analytics services, a
 * debug flag, and the verification-code resend time.
 */
package com.lanrotro.basicmodule.config

object Config {

    const val APP_TAG = "表情包制作"

    const val APP_ID = 1

    const val QQ_APP_ID = "YOUR_QQ_APP_ID"

    const val QQ_APP_KEY = "YOUR_QQ_APP_KEY"

    const val WECHAT_APP_ID = "YOUR_WECHAT_APP_ID"

    const val WECHAT_APP_SECRET = "YOUR_WECHAT_APP_SECRET"

    val isDebug = false

    /**
     * 腾讯bugly AppID
     */
    const val BUGLY_ID = "YOUR_BUGLY_APP_ID"

    const val UMENG_ID = "YOUR_UMENG_APP_KEY"

    //重新获取验证码时间
    const val RESEND_TIME_MAX = 60000L

}
