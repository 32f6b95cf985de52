package com.lanrotro.mymodule.core.my

object MyAPI {

    /**
     * 个人信息
     */
    const val PERSONAL_INFO = "/?s=V1.User.Profile"

}
