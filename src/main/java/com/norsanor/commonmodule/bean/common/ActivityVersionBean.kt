package com.norsanor.commonmodule.bean.common

import com.google.gson.annotations.SerializedName

/**
 * 激活首页的版本信息
 *
 * @property version 版本号
 * @property isShow 是否显示首页背景
 * @property image 激活首页背景 URL 地址
 *
 */
data class ActivityVersionBean(
    val version: Int,
    @SerializedName(value = "is_show")
    val isShow: Int,
    val image: String
)
