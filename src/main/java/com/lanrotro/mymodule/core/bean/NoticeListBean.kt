package com.lanrotro.mymodule.core.bean

/**
 * 消息列表
 */
data class NoticeListBean(
    val items: List<NoticeBean> = emptyList(),
    val total: Int = 0
)
