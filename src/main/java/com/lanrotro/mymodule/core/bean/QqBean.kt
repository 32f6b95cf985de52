package com.lanrotro.mymodule.core.bean

/**
 * 客服QQ
 */
data class QqBean(
    val qq: String = ""
)
