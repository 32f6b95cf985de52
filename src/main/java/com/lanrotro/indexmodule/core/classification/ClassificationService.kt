package com.lanrotro.indexmodule.core.classification

import androidx.lifecycle.LiveData
import com.lanrotro.basicmodule.entity.EmojiCoverBean
import com.lanrotro.basicmodule.http.Result
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * [ClassificationService] 分类
 *
 */
interface ClassificationService {
    /**
     * 标签
     *
     * @param data 请求包体
     */
    @POST(ClassificationAPI.LABEL)
    fun getLabel(@Body data: HashMap<String, Any>): LiveData<Result<List<EmojiCoverBean>>>
}
