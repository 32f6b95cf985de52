/*
 * Runs a paged keyword search. Each call to search refills the shared parameter map and fires
 * toSearch. switchMap then starts a new signed request, whose result replaces the source behind
 * searchData.
 */
package com.lanrotro.searchmodule.core.searchresult

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.lanrotro.basicmodule.base.mvvm.BaseViewModel
import com.lanrotro.basicmodule.http.Result
import com.lanrotro.basicmodule.http.RetrofitUtils
import com.lanrotro.basicmodule.utils.MD5Util

class SearchResultViewModel:BaseViewModel() {
    private val toSearch = MutableLiveData<Boolean>()

    private val map = hashMapOf<String, Any>()

    var searchData: LiveData<Result<SearchResultBean>> = Transformations.switchMap(toSearch) {
        RetrofitUtils.getService(SearchResultService::class.java)
            .search(MD5Util.sign(map))
    }

    /**
     * The map must be filled before the trigger, because the switchMap lambda reads it when
     * toSearch emits. Each call asks for 20 results per page.
     */
    fun search(keywords: String, page: Int) {
        map.clear()
        map["keywords"] = keywords
        map["page"] = page
        map["perpage"] = 20

        toSearch.value = true
    }
}
