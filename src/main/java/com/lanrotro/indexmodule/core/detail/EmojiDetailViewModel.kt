/*
 * Loads emoji details by filling the request parameters, then setting a trigger LiveData that
 * switchMap turns into a new signed request. Observers of emojiDetailData receive each response.
 */
package com.lanrotro.indexmodule.core.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.norsanor.commonmodule.bean.EmojiDetailBean
import com.lanrotro.basicmodule.base.mvvm.BaseViewModel
import com.lanrotro.basicmodule.db.user.SpUser
import com.lanrotro.basicmodule.http.Result
import com.lanrotro.basicmodule.http.RetrofitUtils
import com.lanrotro.basicmodule.utils.MD5Util

class EmojiDetailViewModel : BaseViewModel() {

    private val emojiDetailMap = hashMapOf<String, Any>()

    private val toGetEmojiDetail = MutableLiveData<Boolean>()

    var emojiDetailData: LiveData<Result<EmojiDetailBean>> = Transformations.switchMap(toGetEmojiDetail) {
        val service = RetrofitUtils.getService(EmojiDetailService::class.java)
        val map = MD5Util.sign(emojiDetailMap)
        service.getEmojiInfo(map)
    }

    fun getEmojiDetail(id: Int) {
        emojiDetailMap.clear()
        emojiDetailMap["id"] = id
        emojiDetailMap["user_id"] = SpUser.getUserInfo().user_id
        // The map must be filled before this line, because switchMap reads emojiDetailMap when the
        // trigger fires. Repeated calls still refetch, since each set value is dispatched again.
        toGetEmojiDetail.value = true
    }
}
