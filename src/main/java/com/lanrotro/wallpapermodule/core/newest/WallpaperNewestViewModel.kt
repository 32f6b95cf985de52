/*
 * Fetches one page of newest emoticons with a signed query and publishes the items and total
 * through LiveData, showing the inherited loading flag around the request.
 */
package com.lanrotro.wallpapermodule.core.newest

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.norsanor.commonmodule.bean.EmoticonBean
import com.norsanor.commonmodule.bean.EmoticonListBean
import com.lanrotro.basicmodule.base.mvvm.BaseViewModel
import com.lanrotro.basicmodule.utils.MD5Util
import com.lanrotro.wallpapermodule.core.model.WallpaperRemoteRepository
import kotlinx.coroutines.launch

class WallpaperNewestViewModel : BaseViewModel() {

    private val repository by lazy {
        WallpaperRemoteRepository.getInstance()
    }

    /**
     * Shared query map, cleared before each request so only page and perpage are signed.
     */
    private val map = HashMap<String, Any>()

    val newestData = MutableLiveData<List<EmoticonBean>>()
    val totalResult = MutableLiveData<Int>()

    fun getNewest(page: Int) {
        showLoading.postValue(true)
        viewModelScope.launch {
            try {
                map.clear()
                map["page"] = page
                map["perpage"] = 12
                val result = repository.getNewest(MD5Util.sign(map))
                if (result.isSuccess()) {
                    newestData.value = result.data.items
                    totalResult.value = result.data.total
                } else {
                    // totalResult is left at its previous value here; only the list is reset to
                    // empty.
                    newestData.value = arrayListOf()
                }
            } catch (e: Exception) {
                // Any failure leaves the list empty
                newestData.value = arrayListOf()
            } finally {
                // Runs after success, failure and exceptions, so the loading indicator is cleared
                // on each path.
                showLoading.postValue(false)
            }
        }
    }
}
