/*
 * Holds a mutable list of emoji covers together with an integer total.
 */
package com.norsanor.commonmodule.bean

import com.lanrotro.basicmodule.entity.EmojiCoverBean

data class EmojiCoverWrapperBean(
    val items: MutableList<EmojiCoverBean>,
    val total: Int
)
