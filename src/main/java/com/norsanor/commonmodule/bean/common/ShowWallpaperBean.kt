package com.norsanor.commonmodule.bean.common

/**
 * 是否显示壁纸数据实体
 *
 * @property switch 强制隐藏壁纸;1 隐藏 0： 显示
 * @property status 显示壁纸  1 显示 0： 隐藏
 *
 */
data class ShowWallpaperBean(
    val switch: Int,
    val status: Int
)
