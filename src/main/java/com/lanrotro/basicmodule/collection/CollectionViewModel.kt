/*
 * Sends collection requests for an emoji, an emoji group, a batch delete and the paged collection
 * list, each built from a parameter map, a Boolean trigger and a result LiveData. A request method
 * returns false and sends nothing when SpUser.checkAutoLogin() fails. Otherwise it refills the map
 * and sets the trigger. switchMap then signs the map with MD5Util.sign, calls the matching
 * CollectionService method and forwards its response. The request is made only while the result is
 * observed, and a new trigger replaces the previous call's source.
 */
package com.lanrotro.basicmodule.collection

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.lanrotro.basicmodule.base.mvvm.BaseViewModel
import com.lanrotro.basicmodule.db.user.SpUser
import com.lanrotro.basicmodule.http.Result
import com.lanrotro.basicmodule.http.RetrofitUtils
import com.lanrotro.basicmodule.utils.MD5Util

/**
 * Description:    收藏ViewModel
 */
class CollectionViewModel : BaseViewModel() {
    /**
     * 收藏一个表情
     */
    private val collectMap = HashMap<String, Any>()
    private val toCollect: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * The map is read when this lambda runs, not when the trigger was set. With no observer the
     * lambda waits until one attaches, so the map must stay untouched until then.
     */
    var collectResult: LiveData<Result<Any>> = Transformations.switchMap(toCollect) {
        val service = RetrofitUtils.getService(CollectionService::class.java)
        service.collectEmoji(MD5Util.sign(collectMap))
    }

    fun collect(cartoonid: Int, isCollect: Boolean): Boolean {
        if (!SpUser.checkAutoLogin()) return false
        collectMap.clear()
        collectMap["cartoonid"] = cartoonid
        // isCollect true sends type 0 and false sends type 1; the group request below maps the
        // flag the other way.
        collectMap["type"] = if (!isCollect) 1 else 0
        collectMap["user_id"] = SpUser.getUserInfo().user_id
        collectMap["token"] = SpUser.getUserInfo().token
        // setValue, so this must be called on the main thread; setting true again still reaches
        // switchMap because LiveData dispatches each set value.
        toCollect.value = true
        return true
    }

    /**
     * 收藏一个表情分组
     */
    private val collectEmojiGroupMap = HashMap<String, Any>()
    private val toCollectEmojiGroup: MutableLiveData<Boolean> = MutableLiveData()
    var collectEmojiGroupResult: LiveData<Result<Any>> = Transformations.switchMap(toCollectEmojiGroup) {
        val service = RetrofitUtils.getService(CollectionService::class.java)
        service.collectEmojiGroup(MD5Util.sign(collectEmojiGroupMap))
    }

    fun collectEmojiGroup(id: Int, isCollect: Boolean): Boolean {
        if (!SpUser.checkAutoLogin()) return false
        collectEmojiGroupMap.clear()
        collectEmojiGroupMap["id"] = id
        collectEmojiGroupMap["type"] = if (isCollect) 1 else 0
        collectEmojiGroupMap["user_id"] = SpUser.getUserInfo().user_id
        collectEmojiGroupMap["token"] = SpUser.getUserInfo().token
        toCollectEmojiGroup.value = true
        return true
    }


    /**
     * 批量删除收藏
     */
    private val batchDeleteColleteMap = HashMap<String, Any>()
    private val toBatchDeleteCollete: MutableLiveData<Boolean> = MutableLiveData()
    var batchDeleteColleteResult: LiveData<Result<Any>> = Transformations.switchMap(toBatchDeleteCollete) {
        val service = RetrofitUtils.getService(CollectionService::class.java)
        service.batchDeleteCollection(MD5Util.sign(batchDeleteColleteMap))
    }

    fun batchDeleteCollete(ids: String): Boolean {
        if (!SpUser.checkAutoLogin()) return false
        batchDeleteColleteMap.clear()
        batchDeleteColleteMap["ids"] = ids
        batchDeleteColleteMap["user_id"] = SpUser.getUserInfo().user_id
        batchDeleteColleteMap["token"] = SpUser.getUserInfo().token
        toBatchDeleteCollete.value = true
        return true
    }


    /**
     * 我的收藏
     */
    private val myCollectMap = HashMap<String, Any>()
    private val toGetMyCollect: MutableLiveData<Boolean> = MutableLiveData()
    var myCollectData: LiveData<Result<CollectionWrapperBean>> = Transformations.switchMap(toGetMyCollect) {
        val service = RetrofitUtils.getService(CollectionService::class.java)
        service.getMyCollection(MD5Util.sign(myCollectMap))
    }

    fun getMyCollect(page: Int): Boolean {
        if (!SpUser.checkAutoLogin()) return false
        myCollectMap.clear()
        myCollectMap["page"] = page
        // Page size is fixed at 20; only the page number varies between calls.
        myCollectMap["perpage"] = 20
        myCollectMap["user_id"] = SpUser.getUserInfo().user_id
        myCollectMap["token"] = SpUser.getUserInfo().token
        toGetMyCollect.value = true
        return true
    }
}
