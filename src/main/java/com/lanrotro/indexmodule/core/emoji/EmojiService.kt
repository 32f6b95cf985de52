/*
 * Retrofit declarations for three POST endpoints, all built from the EmojiAPI path constants. Each
 * takes a parameter map as the JSON request body and returns a LiveData that wraps a Result.
 */
package com.lanrotro.indexmodule.core.emoji

import androidx.lifecycle.LiveData
import com.norsanor.commonmodule.bean.EmojiCoverWrapperBean
import com.lanrotro.basicmodule.entity.EmojiCoverBean
import com.lanrotro.basicmodule.http.Result
import com.lanrotro.indexmodule.core.emoji.entity.BannerBean
import retrofit2.http.Body
import retrofit2.http.POST

interface EmojiService {
    @POST(EmojiAPI.BANNER)
    fun getBanner(@Body body: HashMap<String, Any>): LiveData<Result<List<BannerBean>>>

    @POST(EmojiAPI.HOT_RECOMMEND)
    fun getHotRecommend(@Body body: HashMap<String, Any>): LiveData<Result<List<EmojiCoverBean>>>

    /**
     * Unlike the other two endpoints, this response is one wrapper bean rather than a list.
     */
    @POST(EmojiAPI.BATTLE_PICTURE)
    fun getBattlePicture(@Body body: HashMap<String, Any>): LiveData<Result<EmojiCoverWrapperBean>>
}
