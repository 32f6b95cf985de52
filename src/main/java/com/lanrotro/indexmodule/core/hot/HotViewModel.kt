/*
 * Loads hot emoji lists and wallpaper-emoticon lists one page at a time. Each public method clears
 * the shared parameter map, puts in the page and a page size of 20, and then sets a Boolean
 * trigger. Each trigger feeds a switchMap that builds a new service call from the signed map. That
 * call's LiveData is exposed as the matching result.
 */
package com.lanrotro.indexmodule.core.hot

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.norsanor.commonmodule.bean.EmojiCoverWrapperBean
import com.lanrotro.basicmodule.base.mvvm.BaseViewModel
import com.lanrotro.basicmodule.http.Result
import com.lanrotro.basicmodule.http.RetrofitUtils
import com.lanrotro.basicmodule.utils.MD5Util

/**
 * <p>
 * 热门
 * </p>
 **/
class HotViewModel : BaseViewModel() {

    /**
     * Shared by both requests and cleared on each call, so it only holds the parameters of the
     * latest call.
     */
    private val map = HashMap<String, Any>()
    private val toGetHot = MutableLiveData<Boolean>()

    var hotResult: LiveData<Result<EmojiCoverWrapperBean>> = Transformations.switchMap(toGetHot) {
        RetrofitUtils.getService(HotService::class.java)
            .getHot(MD5Util.sign(map))
    }

    /**
     * 热门表情列表
     */
    fun getHot(page: Int) {
        map.clear()
        map["page"] = page
        map["perpage"] = 20
        // The map is filled before the trigger is set because the switchMap lambda reads it when
        // it runs. Setting true again still dispatches, so each call starts a fresh request.
        toGetHot.value = true
    }

    private val toGetHomeWallpaperEmoticon = MutableLiveData<Boolean>()

    var homeWallpaperEmoticonResult: LiveData<Result<EmojiCoverWrapperBean>> = Transformations.switchMap(toGetHomeWallpaperEmoticon) {
        RetrofitUtils.getService(HotService::class.java)
            .getHomeWallpaperEmoticon(MD5Util.sign(map))
    }

    /**
     * 首页 - 壁纸表情列表
     */
    fun getHomeWallpaperEmoticon(page: Int) {
        map.clear()
        map["page"] = page
        map["perpage"] = 20
        toGetHomeWallpaperEmoticon.value = true
    }
}
