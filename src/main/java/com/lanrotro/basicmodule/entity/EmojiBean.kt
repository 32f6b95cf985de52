/*
 * Serializable emoji item whose is_collect and catid can change; catid defaults to 0.
 */
package com.lanrotro.basicmodule.entity

import java.io.Serializable

data class EmojiBean(
    val cartoonid: Int,
    val name: String,
    val thumb: String,
    var is_collect: Boolean,
    var catid: Int = 0
) : Serializable
