/*
 * Turns page requests into a signed POST for the newest avatars and exposes the reply as LiveData.
 * getNewest refills the shared map and then sets toGetNewest. switchMap reacts by making a new
 * service call from the map's current contents, and newestData emits whatever that call delivers.
 */
package com.lanrotro.head_portrait_module.core.newest

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.norsanor.commonmodule.bean.EmojiCoverWrapperBean
import com.lanrotro.basicmodule.base.mvvm.BaseViewModel
import com.lanrotro.basicmodule.http.Result
import com.lanrotro.basicmodule.http.RetrofitUtils
import com.lanrotro.basicmodule.utils.MD5Util
import com.lanrotro.head_portrait_module.core.model.HeadPortraitService

class HeadPortraitNewestViewModel : BaseViewModel() {

    /**
     * The map is reused and cleared on each request. It is read only when switchMap runs, so it
     * must be filled before toGetNewest is set.
     */
    private val map : HashMap<String, Any> = HashMap()
    private val toGetNewest: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Each trigger replaces the previous source, so a late reply for an earlier request no longer
     * reaches observers. switchMap runs only while newestData has an active observer.
     */
    var newestData: LiveData<Result<EmojiCoverWrapperBean>> = Transformations.switchMap(toGetNewest) {
        RetrofitUtils.getService(HeadPortraitService::class.java)
            .getNewest(MD5Util.sign(map))
    }

    fun getNewest(page: Int) {
        map.clear()
        map["page"] = page
        map["perpage"] = 20
        // setValue dispatches on every call, even when the value is again true, so each page
        // request triggers a new call; it must be called on the main thread.
        toGetNewest.value = true
    }

}
