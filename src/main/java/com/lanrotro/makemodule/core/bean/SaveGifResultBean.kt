package com.lanrotro.makemodule.core.bean

/**
 * 保存gif的结果
 */
data class SaveGifResultBean constructor(
    var success: Boolean = false,
    var filePath: String = ""
)
