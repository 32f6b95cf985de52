/*
 * Routes login-screen clicks by view id: register and forgot-password open their screens, the
 * three login views call back into LoginActivity, and the two agreement links open an H5 page
 * through the router with a URL that depends on the app channel.
 */
package com.lanrotro.loginmodule.core.login

import android.text.TextUtils
import android.view.View
import com.lanrotro.basicmodule.router.RouterHelper
import com.lanrotro.basicmodule.utils.ChannelHelper
import com.lanrotro.loginmodule.R
import com.lanrotro.loginmodule.core.forgetpassword.ForgetPasswordActivity
import com.lanrotro.loginmodule.core.register.RegisterActivity

class LoginListener(val activity: LoginActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // A null view or an id not listed here matches no branch, so the click is ignored.
        when (v?.id) {
            R.id.tv_register -> RegisterActivity.start(activity)  //注册
            R.id.tv_forget_password -> ForgetPasswordActivity.start(activity) //忘记密码
            R.id.tv_login -> activity.login()  //登录
            R.id.iv_wechat -> activity.wechatLogin() //微信登录
            R.id.iv_phone -> activity.phoneLogin()  //手机号登录
            R.id.tv_user_agreement -> {
                //用户协议
                var url = ""
                // Two specific channel names get their own agreement page; every other channel,
                // including an unknown one, gets the default page.
                if (TextUtils.equals("huawei", ChannelHelper.getChannel()) || TextUtils.equals(
                        "samsung",
                        ChannelHelper.getChannel()
                    )
                ) {
                    url = "https://api.example/?s=V1.Agreement.user_huawei"
                } else {
                    url = "https://api.example/?s=V1.Agreement.User"
                }

                // The chosen URL is handed over under the key url, which the page at this route
                // path has to read back under that same key.
                RouterHelper.build("/basic_module/H5Activity")
                    .withString("url", url)
                    .navigation()
            }
            R.id.tv_privacy_agreement -> {
                //隐私协议
                var url = ""
                // Same channel rule as the user agreement, applied to the privacy pages.
                if (TextUtils.equals("huawei", ChannelHelper.getChannel()) || TextUtils.equals(
                        "samsung",
                        ChannelHelper.getChannel()
                    )
                ) {
                    url = "https://api.example/?s=V1.Agreement.privacy_huawei"
                } else {
                    url = "https://api.example/?s=V1.Agreement.Privacy"
                }

                RouterHelper.build("/basic_module/H5Activity")
                    .withString("url", url)
                    .navigation()
            }
        }
    }

}
