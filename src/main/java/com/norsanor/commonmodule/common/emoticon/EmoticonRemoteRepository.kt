/*
 * Exposes the emoticon endpoints as one shared instance. Callers obtain it through getInstance,
 * and each suspend method passes its body map unchanged to the matching EmoticonService call and
 * returns the BaseResult as received. The only state kept is the lazily built service.
 */
package com.norsanor.commonmodule.common.emoticon

import com.norsanor.commonmodule.bean.EmoticonBean
import com.lanrotro.basicmodule.http.BaseResult
import com.lanrotro.basicmodule.http.RetrofitUtils

class EmoticonRemoteRepository {

    /**
     * RetrofitUtils builds this on the first request, not when the instance is created.
     */
    private val mService by lazy {
        RetrofitUtils.getServiceCoroutine(EmoticonService::class.java)
    }

    suspend fun emoticonOneInfo(map: HashMap<String, Any>): BaseResult<EmoticonBean> {
        return mService.emoticonOneInfo(map)
    }

    suspend fun emoticonReport(map: HashMap<String, Any>): BaseResult<Any> {
        return mService.emoticonReport(map)
    }

    suspend fun countShareGroup(map: HashMap<String, Any>): BaseResult<Any> {
        return mService.countShareGroup(map)
    }

    suspend fun countShareSingle(map: HashMap<String, Any>): BaseResult<Any> {
        return mService.countShareSingle(map)
    }

    suspend fun countDownloadGroup(map: HashMap<String, Any>): BaseResult<Any> {
        return mService.countDownloadGroup(map)
    }

    suspend fun countDownloadSingle(map: HashMap<String, Any>): BaseResult<Any> {
        return mService.countDownloadSingle(map)
    }

    suspend fun emoticonSetAvatar(map: HashMap<String, Any>): BaseResult<Any> {
        return mService.emoticonSetAvatar(map)
    }

    companion object {
        @Volatile
        private var netWorkRepository: EmoticonRemoteRepository? = null

        fun getInstance(): EmoticonRemoteRepository {
            // Double-checked locking: the volatile read skips the lock once the instance is set,
            // and the recheck inside synchronized stops two threads from each creating one.
            return netWorkRepository ?: synchronized(this) {
                netWorkRepository ?: EmoticonRemoteRepository().also { netWorkRepository = it }
            }
        }
    }
}
