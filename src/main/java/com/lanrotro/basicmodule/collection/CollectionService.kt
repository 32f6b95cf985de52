package com.lanrotro.basicmodule.collection

import androidx.lifecycle.LiveData
import com.lanrotro.basicmodule.collection.CollectionAPI.BATCH_DELETE_COLLECT
import com.lanrotro.basicmodule.collection.CollectionAPI.COLLECTION_LIST
import com.lanrotro.basicmodule.collection.CollectionAPI.COLLECT_EMOJI
import com.lanrotro.basicmodule.collection.CollectionAPI.COLLECT_GROUP
import com.lanrotro.basicmodule.http.Result
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Description:    收藏动画接口
 */
interface CollectionService {

    /**
     * 取消收藏
     */
    @POST(BATCH_DELETE_COLLECT)
    fun batchDeleteCollection(@Body hashMap: HashMap<String, Any>): LiveData<Result<Any>>

    /**
     * 收藏一个表情
     */
    @POST(COLLECT_EMOJI)
    fun collectEmoji(@Body hashMap: HashMap<String, Any>): LiveData<Result<Any>>

    /**
     * 收藏一个表情分组
     */
    @POST(COLLECT_GROUP)
    fun collectEmojiGroup(@Body hashMap: HashMap<String, Any>): LiveData<Result<Any>>

    /**
     * 我的收藏
     */
    @POST(COLLECTION_LIST)
    fun getMyCollection(@Body hashMap: HashMap<String, Any>): LiveData<Result<CollectionWrapperBean>>
}
