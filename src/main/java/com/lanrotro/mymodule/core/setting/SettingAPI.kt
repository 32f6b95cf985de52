/*
 * Holds the relative endpoint path for cancelling the user's account.
 */
package com.lanrotro.mymodule.core.setting

object SettingAPI {
    /**
     * 注销账号
     */
    const val CANCEL_ACCOUNT = "/?s=V1.User.Cancellation"
}
