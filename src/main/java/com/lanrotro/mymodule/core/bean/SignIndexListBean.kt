package com.lanrotro.mymodule.core.bean

/**
 * 签到日历列表
 */
data class SignIndexListBean (
        val days: String,
        val name: String,
        val num: Int,
        // 1已签 2未签 3连续签满7天 4连续签满15天 5连续签满30
        val type: Int
)
