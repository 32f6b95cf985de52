/*
 * Exposes the commonly-used endpoints of MakeEmojiService through a lazily created singleton. Each
 * method passes the caller's map straight to the Retrofit service and returns its BaseResult.
 */
package com.lanrotro.makemodule.core.model

import com.lanrotro.basicmodule.http.RetrofitUtils

import java.util.HashMap

class MakeRemoteRepository {
    /**
     * The service is built through RetrofitUtils on the first request, not when the repository is
     * created.
     */
    private val mService by lazy {
        RetrofitUtils.getServiceCoroutine(
            MakeEmojiService::class.java
        )
    }

    companion object {
        @Volatile
        private var netWorkRepository: MakeRemoteRepository? = null

        /**
         * Same double-checked creation as the local repository: the lock is taken only while no
         * instance exists yet.
         */
        fun getInstance(): MakeRemoteRepository {
            val temp = netWorkRepository
            if (temp != null) return temp

            return synchronized(this) {
                val repository = netWorkRepository
                if (repository == null) {
                    netWorkRepository =
                        MakeRemoteRepository()
                }
                netWorkRepository!!
            }
        }
    }

    suspend fun addMakerCommonly(map: HashMap<String, Any>) = mService.addMakerCommonly(map)
    suspend fun getMakerCommonlyList(map: HashMap<String, Any>) = mService.getMakerCommonlyList(map)
    suspend fun delMakerCommonly(map: HashMap<String, Any>) = mService.delMakerCommonly(map)

}
