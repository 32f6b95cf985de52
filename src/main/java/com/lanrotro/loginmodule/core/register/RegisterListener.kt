/*
 * Sends clicks on the register and get-code views to the matching RegisterActivity method, chosen
 * by the view id.
 */
package com.lanrotro.loginmodule.core.register

import android.view.View
import com.lanrotro.loginmodule.R

/**
 * @Description 注册点击事件
 */
class RegisterListener(val activity: RegisterActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        // A null view gives a null id, which matches no branch, so the click is ignored.
        val id = view?.id
        when (id) {
            R.id.tv_register -> {
                activity.register()
            }
            R.id.tv_get_sms_code -> {
                activity.getSmsCode()
            }
        }
    }
}
