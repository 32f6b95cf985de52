/*
 * A process-wide singleton through which the wallpaper module reaches its network API. Each method
 * passes the caller's request map unchanged to the matching suspend call on a coroutine Retrofit
 * service and returns the `BaseResult` it yields. The service is created on first use, and callers
 * obtain the repository through `getInstance`.
 */
package com.lanrotro.wallpapermodule.core.model

import com.norsanor.commonmodule.bean.EmoticonListBean
import com.norsanor.commonmodule.bean.GalleryTabBean
import com.lanrotro.basicmodule.http.BaseResult
import com.lanrotro.basicmodule.http.RetrofitUtils

/**
 * 来源于网络的数据
 */
class WallpaperRemoteRepository private constructor() {

    /**
     * Built on the first request rather than when the singleton is constructed, so `getInstance`
     * alone does not touch `RetrofitUtils`.
     */
    private val mService by lazy { RetrofitUtils.getServiceCoroutine(WallpaperService::class.java) }

    suspend fun getNewest(map: HashMap<String, Any>): BaseResult<EmoticonListBean> {
        return mService.getNewest(map)
    }

    suspend fun getOriginal(map: HashMap<String, Any>): BaseResult<EmoticonListBean> {
        return mService.getOriginalList(map)
    }

    /*
    * ---------------免费壁纸----------------
    * */
    suspend fun getWallpaperLabelList(map: HashMap<String, Any>): BaseResult<List<GalleryTabBean>> {
        return mService.getWallpaperLabelList(map)
    }

    suspend fun getLabelList(map: HashMap<String, Any>): BaseResult<List<GalleryTabBean>> {
        return mService.getLabelList(map)
    }

    suspend fun getWallpaperList(map: HashMap<String, Any>): BaseResult<EmoticonListBean> {
        return mService.getWallpaperList(map)
    }

    /*
    * ---------------壁纸----------------
    * */
    suspend fun getDynamicWallpaper(hashMap: HashMap<String, Any>) = mService.getDynamicWallpaper(hashMap)

    /**
     * Like `getDynamicWallpaper`, the return type is inferred from the service as
     * `BaseResult<EmoticonListBean>`.
     */
    suspend fun getStaticWallpaper(hashMap: HashMap<String, Any>) = mService.getStaticWallpaper(hashMap)

    companion object {

        // `@Volatile` lets a thread that skips the lock still see an instance published by another
        // thread.
        @Volatile
        private var netWorkRepository: WallpaperRemoteRepository? = null

        fun getInstance(): WallpaperRemoteRepository {
            // Double-checked locking: the unlocked read handles the common case, and the second
            // read inside `synchronized` ensures that two concurrent first callers create only one
            // instance.
            return netWorkRepository ?: synchronized(this) {
                netWorkRepository ?: WallpaperRemoteRepository().also { netWorkRepository = it }
            }
        }

    }
}
