/*
 * Holds one banner entry parsed from the banner endpoint response, with every field declared
 * non-null.
 */
package com.lanrotro.indexmodule.core.emoji.entity

data class BannerBean(
        val id: Int,
        val type: Int,
        val title: String,
        val keywords: String,
        val thumb: String,
        val url: String,
        val description: String
)
