/*
 * Routes clicks on the login and send-code views to the matching PhoneLoginActivity method; other
 * ids are ignored.
 */
package com.lanrotro.loginmodule.core.phonelogin

import android.view.View

import com.lanrotro.loginmodule.R

class PhoneLoginListener(val activity: PhoneLoginActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.tv_phone_login -> activity.phoneLogin()
            R.id.tv_get_sms_code -> activity.getSmsCode()
        }
    }
}
