/*
 * An item record whose is_vip JSON key maps to isVip; mutable fields such as downloaded and
 * ttfPath can change after parsing.
 */
package com.lanrotro.makemodule.core.bean

import com.google.gson.annotations.SerializedName

data class MakeEmojiItemsBean(
    val name: String,
    val path: String,
    val id: Int,
    val cateid: Int,
    var isSelected: Boolean = false,
    var downloaded: Boolean = false,
    var ttfPath: String? = null,
    @SerializedName("is_vip")
    var isVip: Int = 0,
    var label: Int = 0,
    var icon: String = ""
)
