/*
 * Retrofit declarations that POST a parameter map as the request body and return LiveData of
 * Result wrapping EmojiCoverWrapperBean. This return type needs a Retrofit call adapter that
 * produces LiveData.
 */
package com.lanrotro.indexmodule.core.hot

import androidx.lifecycle.LiveData
import com.norsanor.commonmodule.bean.EmojiCoverWrapperBean
import com.lanrotro.basicmodule.http.Result
import retrofit2.http.Body
import retrofit2.http.POST

interface HotService {

    @POST(HotAPI.HOME_WALLPAPER_EMOTICON)
    fun getHomeWallpaperEmoticon(@Body params: HashMap<String,Any>) : LiveData<Result<EmojiCoverWrapperBean>>

    @POST(HotAPI.HOT)
    fun getHot(@Body params: HashMap<String,Any>) : LiveData<Result<EmojiCoverWrapperBean>>
}
