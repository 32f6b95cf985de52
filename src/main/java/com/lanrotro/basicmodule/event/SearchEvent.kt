package com.lanrotro.basicmodule.event

/**
 * 搜索事件
 * @property content String
 * @constructor
 */
class SearchEvent(val content: String) : BaseEvent()
