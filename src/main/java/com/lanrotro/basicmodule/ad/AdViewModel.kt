/*
 * Fetches ad settings by sending signed parameter maps, built from user, channel and version data,
 * to AdService. getAd fills the shared map and then sets toGetAd, which makes adResult's switchMap
 * sign that map and call adShow. The map must be filled before the trigger fires. The other three
 * methods build local maps, call the service in viewModelScope coroutines and swallow any
 * exception. On a 200 reply they write into AdManager's shared mAdList or adMaskSwitch.
 */
package com.lanrotro.basicmodule.ad

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope

import com.lanrotro.basicmodule.base.mvvm.BaseViewModel
import com.lanrotro.basicmodule.db.user.SpUser
import com.lanrotro.basicmodule.entity.AdBean
import com.lanrotro.basicmodule.entity.AdMaskSwitchBean
import com.lanrotro.basicmodule.http.Result
import com.lanrotro.basicmodule.http.RetrofitUtils
import com.lanrotro.basicmodule.utils.ChannelHelper
import com.lanrotro.basicmodule.utils.MD5Util
import com.lanrotro.basicmodule.utils.VersionUtils
import com.lanrotro.log.KLog

import kotlinx.coroutines.launch

class AdViewModel : BaseViewModel() {
    /**
     * Shared between getAd and the switchMap lambda, which reads it only when toGetAd changes, so
     * it carries whatever getAd last wrote.
     */
    private val map = hashMapOf<String, Any>()
    private val toGetAd = MutableLiveData<Boolean>()

    /**
     * Each new value of toGetAd makes a fresh adShow LiveData, replacing the previous source, so
     * observers only see the latest request.
     */
    var adResult: LiveData<Result<List<AdBean>>> = Transformations.switchMap(toGetAd) {
        RetrofitUtils.getService(AdService::class.java)
            .adShow(MD5Util.sign(map))
    }

    fun getAd() {
        map.clear()
        map["appid"] = 1
        // The value is 1 when the user is either VIP or ad-free, and 0 only when neither check
        // passes.
        map["isvip"] = if (SpUser.checkVip() || SpUser.checkAdFree()) 1 else 0
        map["userid"] = SpUser.getUserInfo().user_id
        map["channel"] = ChannelHelper.getChannel()
        map["version_code"] = VersionUtils.getVersionCode()
        // LiveData's setValue must run on the main thread. Setting true again still counts as a
        // change, so every call makes a new request.
        toGetAd.value = true
    }

    //app分析
    fun appAnalysis(uniquePsuedoID: String, umengId: String, androidId: String, deviceId: String) {
        val map = HashMap<String, Any>()
        map["appid"] = 1
        map["channel"] = ChannelHelper.getChannel()
        map["version_code"] = VersionUtils.getVersionCode()
        map["uniquePsuedoID"] = uniquePsuedoID
        map["UmengId"] = umengId
        map["androidId"] = androidId
        map["deviceId"] = deviceId
        map["user_id"] = SpUser.getUserInfo().user_id
        map["token"] = SpUser.getUserInfo().token
        viewModelScope.launch {
            try {
                val adService = RetrofitUtils.getServiceCoroutine(AdService::class.java)
                val result = adService.appAnalysis(MD5Util.sign(map))
                result.ret
            } catch (e: Exception) {

            }
        }
    }

    //开屏广告
    fun adOpenSwitch() {
        val map = HashMap<String, Any>()
        val isVip = if (SpUser.checkVip() || SpUser.checkAdFree()) 1 else 0
        map.clear()
        map["appid"] = 1
        map["channel"] = ChannelHelper.getChannel()
        map["version_code"] = VersionUtils.getVersionCode()
        map["isvip"] = isVip
        viewModelScope.launch {
            try {
                val adService = RetrofitUtils.getServiceCoroutine(AdService::class.java)
                val result = adService.adOpenShow(MD5Util.sign(map))
                val bean = result.data
                // On a 200 reply with an empty or null list, the earlier mAdList is kept rather
                // than cleared.
                if (result.ret == 200 && bean != null && bean.isNotEmpty()) {
                    AdManager.mAdList.clear()
                    AdManager.mAdList.addAll(bean)
                    KLog.debug(TAG, "adOpenSwitch==${AdManager.mAdList.toArray().toString()}")
                }

            } catch (e: Exception) {

            }
        }
    }

    //隐藏广告
    fun adMaskSwitch() {
        val map = HashMap<String, Any>()
        map["appid"] = 1
        map["channel"] = ChannelHelper.getChannel()
        map["version_code"] = VersionUtils.getVersionCode()

        viewModelScope.launch {
            try {
                val adService = RetrofitUtils.getServiceCoroutine(AdService::class.java)
                val result = adService.adMaskSwitch(MD5Util.sign(map))
                if (result.ret == 200) {
                    val bean = result.data as AdMaskSwitchBean?

                    if (bean?.status == 1) {
                        AdManager.adMaskSwitch = true
                    }
                }

            } catch (e: Exception) {

            }
        }
    }

}
