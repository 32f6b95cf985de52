package com.lanrotro.basicmodule.collection

/**
 * Description:    收藏接口接口
 */
object CollectionAPI {
    /**
     * A leading slash resolves from the base URL's host; s selects the action.
     */
    const val COLLECTION_LIST = "/?s=V1.Collect.CollectList"//收藏列表
    const val COLLECT_EMOJI = "/?s=V1.Collect.CollectOne"//收藏表情图
    const val COLLECT_GROUP = "/?s=V1.Collect.CollectGroup"//收藏表情组
    const val BATCH_DELETE_COLLECT = "/?s=V1.Collect.BatchDelCollect"//取消收藏 批量删除

}
