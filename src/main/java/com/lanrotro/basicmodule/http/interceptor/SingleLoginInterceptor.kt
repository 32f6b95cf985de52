/*
 * Uses a body-level HTTP logger as a watcher: each line it would log is checked for a ret of 401
 * or 406, and the app opens the main or login screen.
 */
package com.lanrotro.basicmodule.http.interceptor

import com.lanrotro.basicmodule.R
import com.lanrotro.basicmodule.db.user.SpUser
import com.lanrotro.basicmodule.event.EventBusHelper
import com.lanrotro.basicmodule.event.LoginStatusEvent
import com.lanrotro.basicmodule.router.RouterHelper
import com.lanrotro.basicmodule.router.RouterPaths.LOGIN_PATH
import com.lanrotro.basicmodule.router.RouterPaths.MAIN_PATH
import com.lanrotro.basicmodule.utils.ToastUtil
import okhttp3.logging.HttpLoggingInterceptor

class SingleLoginInterceptor {
    fun interceptor(): HttpLoggingInterceptor {
        val logging = HttpLoggingInterceptor(object : HttpLoggingInterceptor.Logger {
            override fun log(message: String) {
                // Matching is by substring on any logged line, request or response, so the JSON
                // must have no space after the colon; "ret": 401 would not match.
                if (message.contains("\"ret\":401")) {
                    SpUser.clear()
                    EventBusHelper.post(LoginStatusEvent(false))
                    RouterHelper.start(MAIN_PATH)
                    ToastUtil.showToast(R.string.offline_login)
                } else if (message.contains("\"ret\":406")) {
                    ToastUtil.showToast(R.string.please_login)
                    RouterHelper.start(LOGIN_PATH)
                }
            }
        })
        // BODY level is needed for bodies to reach log(); a lower level would never see ret.
        logging.level = HttpLoggingInterceptor.Level.BODY
        return logging
    }
}
