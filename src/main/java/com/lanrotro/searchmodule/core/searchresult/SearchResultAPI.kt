/*
 * Relative path, with its query string, of the search list endpoint.
 */
package com.lanrotro.searchmodule.core.searchresult

object SearchResultAPI {
    const val SEARCH:String = "/?s=V1.Search.SearchList"
}
