/*
 * A category record whose JSON key is_vip is read by Gson into isVip, while the other fields match
 * keys by name.
 */
package com.lanrotro.makemodule.core.bean

import com.google.gson.annotations.SerializedName

data class MakeEmojiCategoriesBean(
    val id: Int,
    val parentid: Int,
    val catename: String,
    val listorder: Int,
    var isSelected: Boolean = false,
    @SerializedName("is_vip")
    var isVip: Int = 0,
    var label: Int = 0,
    var icon: String = ""
)
