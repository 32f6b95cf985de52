package com.lanrotro.mymodule.core.bean

/**
 * 消息
 * @property sendTime Long  // 发送时间，秒
 * @property isSee Int      // 0 未读 1 已读
 */
data class NoticeBean(
    val id: Int = 0,
    val title: String = "",
    val content: String = "",
    val sendTime: Long = 0,
    var isSee: Int = 0
)
