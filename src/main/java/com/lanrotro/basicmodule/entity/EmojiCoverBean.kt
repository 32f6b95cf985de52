/*
 * Serializable emoji cover whose like flag and like count can change in place.
 */
package com.lanrotro.basicmodule.entity

import java.io.Serializable

data class EmojiCoverBean(
    val id: Int, val cartoonid: Int,
    val title: String, val name: String, val thumb: String,
    var isLike: Int, var likeNum: Int
) : Serializable
