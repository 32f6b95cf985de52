/*
 * Fetches paged avatar and emoticon lists, item details, likes and deletions from a remote
 * repository, and publishes each outcome through LiveData fields. Every public method clears and
 * refills one shared parameter map, signs it with MD5Util.sign, and launches a coroutine in
 * viewModelScope that calls one repository method. Data goes to the list, total, detail, like or
 * delete field, and server or network errors go to showMsg. Each request ends by setting
 * showLoading to false in a finally block.
 */
package com.norsanor.battlemodule.list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.norsanor.battlemodule.bean.DoutuLikeResult
import com.norsanor.battlemodule.model.BattleRemoteRepository
import com.norsanor.commonmodule.bean.EmoticonBean
import com.norsanor.commonmodule.bean.EmoticonListBean
import com.lanrotro.basicmodule.base.mvvm.BaseViewModel
import com.lanrotro.basicmodule.db.user.SpUser
import com.lanrotro.basicmodule.utils.MD5Util
import kotlinx.coroutines.launch

class BattleListViewModel : BaseViewModel() {
    /**
     * Shared request parameters, cleared at the start of every call so that keys from an earlier
     * request, such as token or type, never leak into the next one.
     */
    private val map = HashMap<String, Any>()
    val doutuListResult = MutableLiveData<List<EmoticonBean>>()
    val doutuDetailResult = MutableLiveData<EmoticonBean>()
    val doutuLikeResult = MutableLiveData<DoutuLikeResult>()
    val doutuDeleteResult = MutableLiveData<Boolean>()
    /**
     * Set only when a list request succeeds, from the response's total field.
     */
    val totalResult = MutableLiveData<Int>()
    private val repository: BattleRemoteRepository by lazy {
        BattleRemoteRepository.getInstance()
    }

    /**
     * Builds page, a fixed perpage of 20 and user_id, without a token, then loads the list for
     * that page.
     */
    fun getDoutuAvatarList(page: Int) {
        map.apply {
            this.clear()
            this["page"] = page
            this["perpage"] = 20
            this["user_id"] = SpUser.getUserInfo().user_id
        }
        viewModelScope.launch {
            try {
                val result = repository.doutuAvatar(MD5Util.sign(map))
                // The items are posted before isSuccess is checked. If data is not an
                // EmoticonListBean, the cast throws and the catch block posts an empty list
                // instead.
                doutuListResult.postValue((result.data as EmoticonListBean).items)
                if (result.isSuccess) {
                    // setValue delivers at once on the main thread viewModelScope runs on, while
                    // postValue is queued, so observers may see the new total before the new
                    // items.
                    totalResult.setValue((result.data as EmoticonListBean).total)
                } else {
                    showMsg.setValue(result.msg)
                }
            } catch (e: Exception) {
                // An empty list still gives list observers an update when the request or a cast
                // fails.
                doutuListResult.postValue(ArrayList())
                showMsg.setValue("网络请求错误")
            } finally {
                // Runs on success, failure and coroutine cancellation alike, so the loading state
                // is always cleared.
                showLoading.setValue(false)
            }
        }
    }

    /**
     * Same flow and parameters as getDoutuAvatarList, but against the emoticon endpoint.
     */
    fun getDoutuEmoticonList(page: Int) {
        map.apply {
            this.clear()
            this["page"] = page
            this["perpage"] = 20
            this["user_id"] = SpUser.getUserInfo().user_id
        }
        viewModelScope.launch {
            try {
                val result = repository.doutuEmoticon(MD5Util.sign(map))
                doutuListResult.postValue((result.data as EmoticonListBean).items)
                if (result.isSuccess) {
                    totalResult.setValue((result.data as EmoticonListBean).total)
                } else {
                    showMsg.setValue(result.msg)
                }
            } catch (e: Exception) {
                doutuListResult.postValue(ArrayList())
                showMsg.setValue("网络请求错误")
            } finally {
                showLoading.setValue(false)
            }
        }
    }

    /**
     * Like the avatar list, but adds the stored token to the parameters for the user-specific
     * endpoint.
     */
    fun getDoutuUserAvatarList(page: Int) {
        map.apply {
            this.clear()
            this["page"] = page
            this["perpage"] = 20
            this["user_id"] = SpUser.getUserInfo().user_id
            this["token"] = SpUser.getUserInfo().token
        }
        viewModelScope.launch {
            try {
                val result = repository.doutuUserAvatar(MD5Util.sign(map))
                doutuListResult.postValue((result.data as EmoticonListBean).items)
                if (result.isSuccess) {
                    totalResult.setValue((result.data as EmoticonListBean).total)
                } else {
                    showMsg.setValue(result.msg)
                }
            } catch (e: Exception) {
                doutuListResult.postValue(ArrayList())
                showMsg.setValue("网络请求错误")
            } finally {
                showLoading.setValue(false)
            }
        }
    }

    /**
     * Token-bearing emoticon list. Unlike the other list loaders, its catch block posts no empty
     * list, so list observers get no update on failure.
     */
    fun getDoutuUserEmoticonList(page: Int) {
        map.apply {
            this.clear()
            this["page"] = page
            this["perpage"] = 20
            this["user_id"] = SpUser.getUserInfo().user_id
            this["token"] = SpUser.getUserInfo().token
        }
        viewModelScope.launch {
            try {
                val result = repository.doutuUserEmoticon(MD5Util.sign(map))
                doutuListResult.postValue((result.data as EmoticonListBean).items)
                if (result.isSuccess) {
                    totalResult.setValue((result.data as EmoticonListBean).total)
                } else {
                    showMsg.setValue(result.msg)
                }
            } catch (e: Exception) {
                showMsg.setValue("网络请求错误")
            } finally {
                showLoading.setValue(false)
            }
        }
    }

    /**
     * Uses cartoonid instead of paging keys. The detail is posted only on success.
     */
    fun getDoutuDetail(cartoonId: Int) {
        map.apply {
            this.clear()
            this["cartoonid"] = cartoonId
            this["user_id"] = SpUser.getUserInfo().user_id
            this["token"] = SpUser.getUserInfo().token
        }
        viewModelScope.launch {
            try {
                val result = repository.doutuDoutuDetail(MD5Util.sign(map))
                if (result.isSuccess) {
                    doutuDetailResult.postValue(result.data as EmoticonBean)
                } else {
                    showMsg.setValue(result.msg)
                }
            } catch (e: Exception) {
                // A failure here posts an empty list to doutuListResult, not to doutuDetailResult.
                doutuListResult.postValue(ArrayList())
                showMsg.setValue("网络请求错误")
            } finally {
                showLoading.setValue(false)
            }
        }
    }

    fun likeDoutu(cartoonId: Int, isLike: Boolean) {
        // Unlike the list and detail loaders, which only clear the loading state, this method also
        // turns it on.
        showLoading.setValue(true)
        map.apply {
            this.clear()
            this["cartoonid"] = cartoonId
            // 1 requests a like and 0 an unlike.
            this["type"] = if (isLike) 1 else 0
            this["user_id"] = SpUser.getUserInfo().user_id
            this["token"] = SpUser.getUserInfo().token
        }
        viewModelScope.launch {
            try {
                val result = repository.doutuLike(MD5Util.sign(map))
                if (result.isSuccess) {
                    // Echoes the request's own arguments so an observer can update the right item.
                    // For example, likeDoutu(42, true) posts DoutuLikeResult(42, true) once the
                    // server reports success.
                    doutuLikeResult.postValue(DoutuLikeResult(cartoonId, isLike))
                } else {
                    showMsg.setValue(result.msg)
                }
            } catch (e: Exception) {
                showMsg.setValue("网络请求错误")
            } finally {
                showLoading.setValue(false)
            }
        }
    }

    fun deleteDoutu(ids: String) {
        showLoading.setValue(true)
        map.apply {
            this.clear()
            // The ids string is sent unchanged as the cartoonid value.
            this["cartoonid"] = ids
            this["user_id"] = SpUser.getUserInfo().user_id
            this["token"] = SpUser.getUserInfo().token
        }
        viewModelScope.launch {
            try {
                val result = repository.doutuUserDeleteDoutu(MD5Util.sign(map))
                if (result.isSuccess) {
                    doutuDeleteResult.postValue(true)
                }
                // The server message is shown whether or not the deletion succeeded.
                showMsg.setValue(result.msg)
            } catch (e: Exception) {
                showMsg.setValue("网络请求错误")
            } finally {
                showLoading.setValue(false)
            }
        }
    }
}
