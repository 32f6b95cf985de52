/*
 * Exposes three request-driven LiveData streams. Each public get call sets a Boolean trigger, and
 * switchMap then builds a signed body and issues the matching EmojiService request. The battle
 * picture stream reads a shared parameter map, which getBattlePicture fills before it fires the
 * trigger.
 */
package com.lanrotro.indexmodule.core.emoji

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.norsanor.commonmodule.bean.EmojiCoverWrapperBean
import com.lanrotro.basicmodule.base.mvvm.BaseViewModel
import com.lanrotro.basicmodule.entity.EmojiCoverBean
import com.lanrotro.basicmodule.http.Result
import com.lanrotro.basicmodule.http.RetrofitUtils
import com.lanrotro.basicmodule.utils.MD5Util
import com.lanrotro.indexmodule.core.emoji.entity.BannerBean

class EmojiViewModel : BaseViewModel() {
    private val toGetBanner = MutableLiveData<Boolean>()
    /**
     * The block runs each time toGetBanner emits while bannerData is observed, and each new
     * request's LiveData replaces the previous one.
     */
    var bannerData: LiveData<Result<List<BannerBean>>> = Transformations.switchMap(toGetBanner) {
        val service = RetrofitUtils.getService(EmojiService::class.java)
        // No parameters are added before signing, so only what MD5Util.sign puts into the map is
        // sent.
        val body = MD5Util.sign(HashMap<String, Any>())
        service.getBanner(body)
    }

    private val toGetHotRecommend = MutableLiveData<Boolean>()
    var hotRecommendData: LiveData<Result<List<EmojiCoverBean>>> = Transformations.switchMap(toGetHotRecommend) {
        val service = RetrofitUtils.getService(EmojiService::class.java)
        val body = MD5Util.sign(HashMap<String, Any>())
        service.getHotRecommend(body)
    }

    // Request parameters for the next battle picture page, filled by getBattlePicture
    private val battlePictureMap = HashMap<String, Any>()
    private val toGetBattlePicture = MutableLiveData<Boolean>()
    var battlePictureData: LiveData<Result<EmojiCoverWrapperBean>> = Transformations.switchMap(toGetBattlePicture) {
        val service = RetrofitUtils.getService(EmojiService::class.java)
        // The map is read when the trigger fires, so it holds whatever getBattlePicture stored
        // last.
        val body = MD5Util.sign(battlePictureMap)
        service.getBattlePicture(body)
    }

    fun getBanner() {
        toGetBanner.value = true
    }

    fun getHotRecommend() {
        toGetHotRecommend.value = true
    }

    fun getBattlePicture(page: Int) {
        // Clearing first keeps keys from an earlier call out of this request. For example,
        // getBattlePicture(2) sends page 2 and perpage 20.
        battlePictureMap.clear()
        battlePictureMap["page"] = page
        battlePictureMap["perpage"] = 20
        // LiveData.setValue must run on the main thread, and setting true again still re-triggers
        // the request.
        toGetBattlePicture.value = true
    }
}
