/*
 * Forwards clicks from the bind and get-code buttons to the matching BindPhoneActivity method.
 * Other views and a null view are ignored.
 */
package com.lanrotro.loginmodule.core.bindphone

import android.view.View
import com.lanrotro.loginmodule.R

class BindPhoneListener(val activity: BindPhoneActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_bind_login -> activity.bindLogin()
            R.id.tv_get_sms_code -> activity.getSmsCode()
        }
    }
}
