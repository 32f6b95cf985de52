package com.lanrotro.mymodule.core.bean

import com.google.gson.annotations.SerializedName

/**
 * 签到页面
 */
data class SignIndexBean (
    val integral: Int,
    // 当月总天数
    @SerializedName("total_num")
    val totalNum: Int,
    // 漏签天数
    @SerializedName("omit_num")
    val omitNum: Int,
    // 补签按钮
    // type: [1正常签到 2一键签到 3明天再签 4签到补签 5不可签到补签]
    val btn: String,
    val type: Int,
    val list: List<SignIndexListBean>
)
