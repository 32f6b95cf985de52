/*
 * Holds one hot-search entry: numeric id, display title and click count.
 */
package com.lanrotro.searchmodule.core.history

data class HotSearchBean(
        val id: Int,
        val title: String,
        val click: Int
)
