/*
 * Wraps the Retrofit BattleService in one process-wide repository, so callers can make
 * battle-module requests as suspend calls. Most methods hand the caller's parameter map straight
 * to the matching service method and return its BaseResult unchanged. releaseDoutu is different:
 * on the IO dispatcher, it turns the map and a local image path into multipart parts before
 * uploading. The service is built on the first request, not when getInstance runs.
 */
package com.norsanor.battlemodule.model

import com.norsanor.commonmodule.bean.EmoticonBean
import com.norsanor.commonmodule.bean.EmoticonListBean
import com.lanrotro.basicmodule.http.BaseResult
import com.lanrotro.basicmodule.http.RetrofitUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class BattleRemoteRepository private constructor() {

    /**
     * RetrofitUtils creates this on first access. The default lazy mode is synchronized, so
     * concurrent first calls get the same service object.
     */
    private val mService: BattleService by lazy {
        RetrofitUtils.getServiceCoroutine(BattleService::class.java)
    }

    /**
     * 最新列表
     * @param map
     * @return BaseResult<EmoticonListBean>
     */
    suspend fun getNewest(map: HashMap<String, Any>): BaseResult<EmoticonListBean> {
        return mService.getNewest(map)
    }

    /**
     * 原图列表
     * @param map
     * @return BaseResult<EmoticonListBean>
     */
    suspend fun getOriginalList(map: HashMap<String, Any>): BaseResult<EmoticonListBean> {
        return mService.getOriginalList(map)
    }

    /**
     * 添加常用
     * @param map
     * @return BaseResult<Any>
     */
    suspend fun addMakerCommonly(map: HashMap<String, Any>): BaseResult<Any> {
        return mService.addMakerCommonly(map)
    }

    /**
     * 发布斗图
     * @param map
     * @param image
     * @param isGif
     */
    suspend fun releaseDoutu(
        map: HashMap<String, Any>,
        image: String,
        isGif: Boolean = false
    ): BaseResult<Any> = withContext(Dispatchers.IO) {
        // Each form field becomes its own text/plain part. Values pass through toString(), so a
        // number 1 arrives as the text "1".
        val rbMap: HashMap<String, RequestBody> = HashMap()
        for ((key, value) in map) {
            rbMap[key] = RequestBody.create(MediaType.parse("text/plain"), value.toString())
        }
        // The path gives both the bytes that are streamed when the request body is written and the
        // filename sent with the part.
        val file = File(image)
        val requestBody: RequestBody
        // isGif only picks the declared content type, image/gif or image/jpg; the file bytes are
        // sent the same either way.
        requestBody = when {
            isGif -> {
                RequestBody.create(MediaType.parse("image/gif"), file)
            }
            else -> {
                RequestBody.create(MediaType.parse("image/jpg"), file)
            }
        }
        // The image goes under the form name file, next to the text fields collected in rbMap.
        val part = MultipartBody.Part.createFormData("file", file.name, requestBody)
        // As the last expression of the withContext block, this call's BaseResult becomes the
        // return value of releaseDoutu.
        mService.releaseDoutu(rbMap, part)
    }

    /**
     * 斗图头像
     * @param map
     */
    suspend fun doutuAvatar(map: HashMap<String, Any>): BaseResult<EmoticonListBean> {
        return mService.doutuAvatar(map)
    }

    /**
     * 斗图表情
     * @param map
     */
    suspend fun doutuEmoticon(map: HashMap<String, Any>): BaseResult<EmoticonListBean> {
        return mService.doutuEmoticon(map)
    }

    /**
     * 点赞或点踩
     * @param map
     */
    suspend fun doutuLike(map: HashMap<String, Any>): BaseResult<Any> {
        return mService.doutuLike(map)
    }

    /**
     * 我的头像
     * @param map
     */
    suspend fun doutuUserAvatar(map: HashMap<String, Any>): BaseResult<EmoticonListBean> {
        return mService.doutuUserAvatar(map)
    }

    /**
     * 我的斗图
     * @param map
     */
    suspend fun doutuUserEmoticon(map: HashMap<String, Any>): BaseResult<EmoticonListBean> {
        return mService.doutuUserEmoticon(map)
    }

    /**
     * 删除斗图或头像
     * @param map
     */
    suspend fun doutuUserDeleteDoutu(map: HashMap<String, Any>): BaseResult<Any> {
        return mService.doutuUserDeleteDoutu(map)
    }

    /**
     * 单个斗图详情
     * @param map
     */
    suspend fun doutuDoutuDetail(map: HashMap<String, Any>): BaseResult<EmoticonBean> {
        return mService.doutuDoutuDetail(map)
    }

    companion object {
        /**
         * Volatile, so a thread that reads the field without taking the lock still sees an
         * instance fully published by another thread.
         */
        @Volatile
        private var netWorkRepository: BattleRemoteRepository? = null

        fun getInstance(): BattleRemoteRepository {
            // Double-checked locking: the outer check skips the lock once the field is set. The
            // inner check stops two threads that both saw null from each creating a repository.
            if (netWorkRepository == null) {
                synchronized(this) {
                    if (netWorkRepository == null) {
                        netWorkRepository =
                            BattleRemoteRepository()
                    }
                }
            }
            // Cannot be null here, because the field is only ever assigned a new instance and is
            // never cleared.
            return netWorkRepository!!
        }
    }
}
