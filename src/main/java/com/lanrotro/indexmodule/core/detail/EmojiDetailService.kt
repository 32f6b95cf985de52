/*
 * Retrofit declaration for the emoji detail endpoint, posting a signed parameter map and returning
 * the result as LiveData.
 */
package com.lanrotro.indexmodule.core.detail

import androidx.lifecycle.LiveData
import com.norsanor.commonmodule.bean.EmojiDetailBean
import com.lanrotro.basicmodule.http.Result
import retrofit2.http.Body
import retrofit2.http.POST
import java.util.HashMap

interface EmojiDetailService {

    @POST(EmojiDetailAPI.EMOJI_INFO)
    fun getEmojiInfo(@Body map: HashMap<String, Any>): LiveData<Result<EmojiDetailBean>>
}
