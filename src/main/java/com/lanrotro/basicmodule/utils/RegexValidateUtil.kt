package com.lanrotro.basicmodule.utils

object RegexValidateUtil {
    /**
     * 中国大陆手机号：1开头的11位数字
     */
    fun isChinaPhoneLegal(s: String): Boolean = Regex("^1[3-9]\\d{9}$").matches(s)

    /**
     * 密码：8-32位
     */
    fun isPassword(s: String): Boolean = s.length in 8..32
}
