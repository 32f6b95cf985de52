/*
 * Groups lists of categories and items with total, page and perpage paging numbers.
 */
package com.lanrotro.makemodule.core.bean

data class MakerMaterialBean(
    val categories: List<MakeEmojiCategoriesBean>,
    val items: List<MakeEmojiItemsBean>,
    val total: Int,
    val page: Int,
    val perpage: Int
)
