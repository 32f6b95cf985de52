package com.lanrotro.basicmodule.event

/**
 * 事件基类
 */
open class BaseEvent
