package com.lanrotro.basicmodule.event

/**
 * 收藏状态事件
 * @constructor
 */
class CollectionStatusEvent : BaseEvent()
