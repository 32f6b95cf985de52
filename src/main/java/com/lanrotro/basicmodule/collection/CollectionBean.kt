package com.lanrotro.basicmodule.collection

/**
 * Description:    收藏条目
 */
data class CollectionBean(val id: Int, val user_id: Int, val type: Int, val data_id: Int,
                          val add_time: Long, var title: String, var thumb: String, var isSelect: Boolean = false,
                          var catid: Int
)
