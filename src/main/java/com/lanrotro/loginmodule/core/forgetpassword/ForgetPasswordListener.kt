/*
 * Sends clicks on the reset and get-code buttons to the matching ForgetPasswordActivity method,
 * chosen by view id; a click on any other view, or a null view, does nothing.
 */
package com.lanrotro.loginmodule.core.forgetpassword

import android.view.View
import com.lanrotro.loginmodule.R

class ForgetPasswordListener(val activity: ForgetPasswordActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tv_reset_password -> {
                activity.forgetPassword()
            }
            R.id.tv_get_sms_code -> {
                activity.getSmsCode()
            }
        }
    }
}
