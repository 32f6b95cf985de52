/*
 * Starts a hot-search request when toGetHotSearch is set. switchMap turns each trigger into a
 * service call and exposes the latest response as hotSearchData.
 */
package com.lanrotro.searchmodule.core.history

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.lanrotro.basicmodule.base.mvvm.BaseViewModel
import com.lanrotro.basicmodule.http.Result
import com.lanrotro.basicmodule.http.RetrofitUtils
import com.lanrotro.basicmodule.utils.MD5Util

class SearchHistoryViewModel : BaseViewModel() {

    private val toGetHotSearch = MutableLiveData<Boolean>()
    /**
     * The lambda runs on every setValue, even with the same true value, so each getHotSearch call
     * issues a new request with an empty map passed through MD5Util.sign.
     */
    var hotSearchData: LiveData<Result<List<HotSearchBean>>> = Transformations.switchMap(toGetHotSearch) {
        RetrofitUtils.getService(SearchHistoryService::class.java)
            .getHotSearch(MD5Util.sign(HashMap<String, Any>()))
    }

    fun getHotSearch() {
        // Uses setValue, so it must be called on the main thread.
        toGetHotSearch.value = true
    }
}
