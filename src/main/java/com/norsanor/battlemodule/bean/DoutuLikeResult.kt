/*
 * Pairs a cartoon id with whether it is liked.
 */
package com.norsanor.battlemodule.bean

data class DoutuLikeResult(
    val cartoonId: Int,
    val isLike: Boolean
)
