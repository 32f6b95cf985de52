package com.norsanor.commonmodule.event

import com.lanrotro.basicmodule.event.BaseEvent

/**
 * 兑换积分事件
 */

class IntegralExchangeEvent : BaseEvent(){
}
