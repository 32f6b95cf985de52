/*
 * Wraps the Retrofit-backed CommonService so callers reach four endpoints through one shared
 * instance. Each suspend method passes its parameter map on unchanged and returns the parsed
 * BaseResult.
 */
package com.norsanor.commonmodule.common.common

import com.norsanor.commonmodule.bean.common.ActivityVersionBean
import com.norsanor.commonmodule.bean.common.ShowWallpaperBean
import com.lanrotro.basicmodule.http.BaseResult
import com.lanrotro.basicmodule.http.RetrofitUtils

class CommonRemoteRepository {
    /**
     * Built lazily, so RetrofitUtils creates the service only when a request method first runs.
     */
    private val mService by lazy {
        RetrofitUtils.getServiceCoroutine(CommonService::class.java)
    }

    suspend fun activityVersion(map: java.util.HashMap<String, Any>): BaseResult<ActivityVersionBean> = mService.activityVersion(map)
    suspend fun activityShow(map: java.util.HashMap<String, Any>): BaseResult<ActivityVersionBean> = mService.activityShow(map)
    suspend fun wallpaperShow(map: java.util.HashMap<String, Any>): BaseResult<ShowWallpaperBean> = mService.wallpaperShow(map)
    suspend fun battleShow(map: java.util.HashMap<String, Any>): BaseResult<ShowWallpaperBean> = mService.battleShow(map)

    companion object {
        @Volatile
        private var netWorkRepository: CommonRemoteRepository? = null

        val instance: CommonRemoteRepository
            get() {
                // Double-checked locking: the volatile field lets later calls skip the lock, and
                // the inner check stops two threads from both creating an instance.
                if (netWorkRepository == null) {
                    synchronized(this) {
                        if (netWorkRepository == null) {
                            netWorkRepository = CommonRemoteRepository()
                        }
                    }
                }
                return netWorkRepository!!
            }
    }
}
