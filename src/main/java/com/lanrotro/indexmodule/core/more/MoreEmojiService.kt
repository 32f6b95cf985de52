package com.lanrotro.indexmodule.core.more

import androidx.lifecycle.LiveData

import com.norsanor.commonmodule.bean.EmojiCoverWrapperBean
import com.lanrotro.basicmodule.http.Result

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * <p>
 * 首页热门表情
 * </p>
 **/
interface MoreEmojiService {

    /**
     * 壁纸头像 - 表情列表
     */
    @POST(MoreEmojiAPI.HOME_WALLPAPER_AVATAR)
    fun getAvatarList(@Body map: HashMap<String, Any>): LiveData<Result<EmojiCoverWrapperBean>>

    /**
     * 壁纸表情 - 表情列表
     */
    @POST(MoreEmojiAPI.HOME_WALLPAPER_EMOTICON)
    fun getHomeWallpaperEmoticon(@Body map: HashMap<String, Any>): LiveData<Result<EmojiCoverWrapperBean>>

    /**
     * 首页 - 斗图表情列表
     */
    @POST(MoreEmojiAPI.BATTLE_PICTURE)
    fun getBattlePicture(@Body map: HashMap<String, Any>): LiveData<Result<EmojiCoverWrapperBean>>

    /**
     * 标签 - 表情列表
     */
    @POST(MoreEmojiAPI.LABEL_EMOJI)
    fun getLabelEmoji(@Body map: HashMap<String, Any>): LiveData<Result<EmojiCoverWrapperBean>>

}
