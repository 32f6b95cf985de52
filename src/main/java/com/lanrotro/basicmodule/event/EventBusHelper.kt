package com.lanrotro.basicmodule.event

import org.greenrobot.eventbus.EventBus

/**
 * EventBus 助手，有事件就需要订阅者
 *
 */
object EventBusHelper {

    /**
     * 注册订阅
     * @param subscriber Any?
     */
    fun register(subscriber: Any?) {
        // EventBus throws if the subscriber has no @Subscribe methods or is already registered, so
        // isRegistered can guard this call.
        EventBus.getDefault().register(subscriber)
    }

    /**
     * 取消注册
     * @param subscriber Any?
     */
    fun unregister(subscriber: Any?) {
        EventBus.getDefault().unregister(subscriber)
    }

    /**
     * 发布消息
     * @param baseEvent BaseEvent
     */
    fun post(baseEvent: BaseEvent) {
        EventBus.getDefault().post(baseEvent)
    }

    /**
     * 发布任意对象的或基本类型
     * @param event Any
     */
    fun post(event: Any) {
        EventBus.getDefault().post(event)
    }

    /**
     * 是否已经注册
     * @param subscriber Any?
     * @return Boolean
     */
    fun isRegistered(subscriber: Any?): Boolean {
        return EventBus.getDefault().isRegistered(subscriber)
    }

    /**
     * 发送粘性事件
     * @param baseEvent BaseEvent
     */
    fun postSticky(baseEvent: BaseEvent) {
        // The last sticky event of each type stays cached and reaches subscribers that register
        // later.
        EventBus.getDefault().postSticky(baseEvent)
    }
}
