/*
 * Retrofit service for the wallpaper and gallery endpoints, used through the remote repository.
 * Every method is a suspend POST that serializes its map as the JSON-style request body and
 * suspends until the response is decoded into a `BaseResult`. The endpoint is selected only by the
 * `s` query value in each path.
 */
package com.lanrotro.wallpapermodule.core.model

import com.norsanor.commonmodule.bean.EmoticonListBean
import com.norsanor.commonmodule.bean.GalleryTabBean
import com.lanrotro.basicmodule.http.BaseResult
import retrofit2.http.Body
import retrofit2.http.POST

interface WallpaperService {

    /**
     * The leading slash makes Retrofit resolve the path from the host root, which drops any path
     * segment in the base URL.
     */
    @POST("/?s=V1.Wallpaper.Newly")
    suspend fun getNewest(@Body map: HashMap<String, Any>): BaseResult<EmoticonListBean>

    @POST("/?s=V1.Wallpaper.OriginalList")
    suspend fun getOriginalList(@Body map: HashMap<String, Any>): BaseResult<EmoticonListBean>

    @POST("/?s=V1.Gallery.WallpaperLabel")
    suspend fun getWallpaperLabelList(@Body map: HashMap<String, Any>): BaseResult<List<GalleryTabBean>>

    @POST("/?s=V1.Home.Label")
    suspend fun getLabelList(@Body map: HashMap<String, Any>): BaseResult<List<GalleryTabBean>>

    @POST("/?s=V1.Gallery.Wallpaper")
    suspend fun getWallpaperList(@Body map: HashMap<String, Any>): BaseResult<EmoticonListBean>

    //动态壁纸
    @POST("/?s=V1.HomeWallpaper.DynamicWallpaper")
    suspend fun getDynamicWallpaper(@Body map: HashMap<String, Any>): BaseResult<EmoticonListBean>

    //静态壁纸
    @POST("/?s=V1.HomeWallpaper.StaticWallpaper")
    suspend fun getStaticWallpaper(@Body map: HashMap<String, Any>): BaseResult<EmoticonListBean>

}
