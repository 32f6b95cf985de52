/*
 * Receives the outcome of one third-party login attempt.
 */
package com.lanrotro.umeng.login

/**
 * 第三方授权回调
 */
interface ThreePlatformAuthListener {

    fun onAuthComplete(entity: ThreePlatformUserInfoEntity?)

    fun onAuthCancel()

    fun onAuthError()
}
