/*
 * One page of search results: the items on that page plus the overall match count.
 */
package com.lanrotro.searchmodule.core.searchresult

import com.lanrotro.basicmodule.entity.EmojiBean

data class SearchResultBean(val items: MutableList<EmojiBean>, val total: Int)
