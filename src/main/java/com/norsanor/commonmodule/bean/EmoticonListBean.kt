/*
 * Holds one page of emoticon items along with its paging counters, as parsed from JSON.
 */
package com.norsanor.commonmodule.bean

import com.google.gson.annotations.SerializedName

/**
 * Gson reads the perpage key into perPage.
 */
data class EmoticonListBean(
    val items: List<EmoticonBean>,
    val total: Int,
    val page: Int,
    @SerializedName("perpage")
    val perPage: Int
)
