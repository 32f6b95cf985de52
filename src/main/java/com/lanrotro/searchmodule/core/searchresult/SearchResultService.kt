/*
 * Retrofit interface for the search list call.
 */
package com.lanrotro.searchmodule.core.searchresult

import androidx.lifecycle.LiveData
import com.lanrotro.basicmodule.http.Result
import retrofit2.http.Body
import retrofit2.http.POST

interface SearchResultService {
    /**
     * Sends the map as the POST body to SearchResultAPI.SEARCH and returns the reply as LiveData
     * of Result<SearchResultBean>.
     */
    @POST(SearchResultAPI.SEARCH)
    fun search(@Body body: HashMap<String, Any>): LiveData<Result<SearchResultBean>>
}
