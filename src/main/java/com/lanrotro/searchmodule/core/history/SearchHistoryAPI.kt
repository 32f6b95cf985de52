/*
 * Holds the request path for fetching hot-search keywords.
 */
package com.lanrotro.searchmodule.core.history

object SearchHistoryAPI {

    /**
     * 热门搜索
     */
    const val HOT_SEARCH = "/?s=V1.Search.Keywords"
}
