package com.lanrotro.basicmodule.event

/**
 * 单个用户登录事件
 * @constructor
 */
class SingleLoginEvent: BaseEvent()
