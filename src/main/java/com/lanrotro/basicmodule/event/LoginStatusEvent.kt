package com.lanrotro.basicmodule.event

/**
 * 登录状态事件
 * @property isLogin Boolean
 */
class LoginStatusEvent(val isLogin: Boolean) : BaseEvent()
