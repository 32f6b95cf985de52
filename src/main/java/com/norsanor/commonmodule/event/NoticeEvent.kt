/*
 * Requires a type code with no default, while position defaults to -1. Its codes are compile-time
 * constants.
 */
package com.norsanor.commonmodule.event

import com.lanrotro.basicmodule.event.BaseEvent

/**
 * 消息通知列表刷新事件
 */

class NoticeEvent(
    val type: Int,
    val position: Int = -1
) : BaseEvent() {
    companion object {
        const val TYPE_LIST_REFRESH = 0                  //列表刷新
        const val TYPE_MY_REFRESH = 1
    }
}
