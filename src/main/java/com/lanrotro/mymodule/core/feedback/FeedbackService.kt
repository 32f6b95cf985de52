/*
 * Retrofit interface that POSTs the feedback parameter map as the request body and returns the
 * result as LiveData.
 */
package com.lanrotro.mymodule.core.feedback

import androidx.lifecycle.LiveData
import com.lanrotro.basicmodule.http.Result
import retrofit2.http.Body
import retrofit2.http.POST

interface FeedbackService {

    @POST(FeedbackAPI.FEEDBACK)
    fun feedback(@Body map: HashMap<String, Any>): LiveData<Result<Any>>

}
