/*
 * Declares the Retrofit endpoint that posts a parameter map and returns hot-search keywords as
 * LiveData.
 */
package com.lanrotro.searchmodule.core.history

import androidx.lifecycle.LiveData
import com.lanrotro.basicmodule.http.Result
import retrofit2.http.Body
import retrofit2.http.POST

interface SearchHistoryService {

    @POST("/?s=V1.Search.Keywords")
    fun getHotSearch(@Body body: HashMap<String, Any>): LiveData<Result<List<HotSearchBean>>>

}
