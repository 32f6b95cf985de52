/*
 * Declares the Retrofit calls for avatar lists. Each call is a POST that sends the given map as
 * the request body. The first two return LiveData, so the Retrofit instance needs a call adapter
 * for that type, and callers observe the result. The last two are suspend functions that return
 * BaseResult directly and must be called from a coroutine.
 */
package com.lanrotro.head_portrait_module.core.model

import androidx.lifecycle.LiveData
import com.norsanor.commonmodule.bean.EmojiCoverWrapperBean
import com.norsanor.commonmodule.bean.GalleryTabBean
import com.lanrotro.basicmodule.http.BaseResult
import com.lanrotro.basicmodule.http.Result
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Callers build the map and sign it before passing it in, as HeadPortraitNewestViewModel does with
 * MD5Util.sign for getNewest.
 */
interface HeadPortraitService {

    /**
     * 获取精选列表
     */
    @POST(HeadPortraitAPI.NEWEST)
    fun getNewest(@Body map: HashMap<String, Any>): LiveData<Result<EmojiCoverWrapperBean>>


    /**
     * 获取原创列表
     */
    @POST(HeadPortraitAPI.ORIGINAL_LIST)
    fun getOriginalList(@Body map: HashMap<String, Any>): LiveData<Result<EmojiCoverWrapperBean>>

    /**
     * 获取推荐头像 标签列表
     */
    @POST(HeadPortraitAPI.GALLERY_AVATAR_LABEL_LIST)
    suspend fun getAvatarLabelList(@Body map: HashMap<String, Any>): BaseResult<List<GalleryTabBean>>

    /**
     * 获取头像列表
     */
    @POST(HeadPortraitAPI.HOME_WALLPAPER_AVATAR)
    suspend fun getAvatarList(@Body map: HashMap<String, Any>): BaseResult<EmojiCoverWrapperBean>


}
