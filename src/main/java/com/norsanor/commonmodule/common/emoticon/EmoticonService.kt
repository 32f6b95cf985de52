/*
 * Declares the emoticon endpoints as suspend Retrofit calls. Every one is a POST that sends the
 * caller's map as the request body and parses the reply into BaseResult. Only the info call is
 * typed as EmoticonBean; the others use Any.
 */
package com.norsanor.commonmodule.common.emoticon

import com.norsanor.commonmodule.bean.EmoticonBean
import com.lanrotro.basicmodule.http.BaseResult
import retrofit2.http.Body
import retrofit2.http.POST

interface EmoticonService {

    @POST(EmoticonAPI.EMOTICON_ONE_INFO)
    suspend fun emoticonOneInfo(@Body map: HashMap<String, Any>): BaseResult<EmoticonBean>

    @POST(EmoticonAPI.EMOTICON_REPORT)
    suspend fun emoticonReport(@Body map: HashMap<String, Any>): BaseResult<Any>

    /**
     * These four methods post to the share and download paths, in group and single variants; their
     * map keys are set by the caller, not here.
     */
    @POST(EmoticonAPI.EMOTICON_SHARE_GROUP)
    suspend fun countShareGroup(@Body map: HashMap<String, Any>): BaseResult<Any>

    @POST(EmoticonAPI.EMOTICON_SHARE_SINGLE)
    suspend fun countShareSingle(@Body map: HashMap<String, Any>): BaseResult<Any>

    @POST(EmoticonAPI.EMOTICON_DOWNLOAD_GROUP)
    suspend fun countDownloadGroup(@Body map: HashMap<String, Any>): BaseResult<Any>

    @POST(EmoticonAPI.EMOTICON_DOWNLOAD_SINGLE)
    suspend fun countDownloadSingle(@Body map: HashMap<String, Any>): BaseResult<Any>

    @POST(EmoticonAPI.EMOTICON_SET_AVATAR)
    suspend fun emoticonSetAvatar(@Body map: HashMap<String, Any>): BaseResult<Any>
}
