/*
 * Turns each getLabel call into a signed label request. getLabel resets the shared map to a single
 * catid entry and sets toGetLabel. switchMap then signs that map with MD5Util.sign and exposes the
 * service's LiveData as labelData.
 */
package com.lanrotro.indexmodule.core.classification

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.lanrotro.basicmodule.base.mvvm.BaseViewModel
import com.lanrotro.basicmodule.entity.EmojiCoverBean
import com.lanrotro.basicmodule.http.Result
import com.lanrotro.basicmodule.http.RetrofitUtils
import com.lanrotro.basicmodule.utils.MD5Util

/**
 * [ClassificationViewModel] 分类
 *
 */
class ClassificationViewModel : BaseViewModel() {

    private val map = hashMapOf<String, Any>()

    /**
     * 标签
     *
     * @see getLabel
     */
    private val toGetLabel = MutableLiveData<Boolean>()

    /**
     * Because switchMap follows only the newest source, a new getLabel call stops delivery of any
     * earlier request's result.
     */
    var labelData: LiveData<Result<List<EmojiCoverBean>>> =
        Transformations.switchMap(toGetLabel, Function<Boolean, LiveData<Result<List<EmojiCoverBean>>>> { _ ->
            val service = RetrofitUtils.getService(ClassificationService::class.java)
            val labelData = MD5Util.sign(map)
            service.getLabel(labelData)
        })

    fun getLabel(catId: Int) {
        map.clear()
        map["catid"] = catId
        toGetLabel.value = true
    }

}
