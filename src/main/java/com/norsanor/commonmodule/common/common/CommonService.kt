/*
 * Declares the Retrofit interface for four POST endpoints whose paths come from CommonAPI. Each
 * suspend method sends its map as the request body, and Retrofit parses the reply into a
 * BaseResult.
 */
package com.norsanor.commonmodule.common.common

import com.norsanor.commonmodule.bean.common.ActivityVersionBean
import com.norsanor.commonmodule.bean.common.ShowWallpaperBean
import com.norsanor.commonmodule.common.common.CommonAPI.PUBLIC_API_ACTIVITY_SHOW
import com.norsanor.commonmodule.common.common.CommonAPI.PUBLIC_API_ACTIVITY_VERSION
import com.norsanor.commonmodule.common.common.CommonAPI.PUBLIC_API_BATTLE_SHOW
import com.norsanor.commonmodule.common.common.CommonAPI.PUBLIC_API_WALLPAPER_SHOW
import com.lanrotro.basicmodule.http.BaseResult

import retrofit2.http.Body
import retrofit2.http.POST

interface CommonService {
    @POST(PUBLIC_API_ACTIVITY_VERSION)
    suspend fun activityVersion(@Body map: HashMap<String, Any>): BaseResult<ActivityVersionBean>

    @POST(PUBLIC_API_ACTIVITY_SHOW)
    suspend fun activityShow(@Body map: HashMap<String, Any>): BaseResult<ActivityVersionBean>

    @POST(PUBLIC_API_WALLPAPER_SHOW)
    suspend fun wallpaperShow(@Body map: HashMap<String, Any>): BaseResult<ShowWallpaperBean>

    /**
     * Shares the ShowWallpaperBean response type with wallpaperShow, just as activityShow shares
     * ActivityVersionBean with activityVersion.
     */
    @POST(PUBLIC_API_BATTLE_SHOW)
    suspend fun battleShow(@Body map: HashMap<String, Any>): BaseResult<ShowWallpaperBean>
}
