package com.lanrotro.basicmodule.update

/**
 * 版本更新
 * @property type Int       // 0 已是最新 1 可选更新 2 强制更新
 * @property version String
 * @property url String     // 安装包地址
 * @property content String // 更新说明
 */
data class UpdateAppBean(
    val type: Int = 0,
    val version: String = "",
    val url: String = "",
    val content: String = ""
)
