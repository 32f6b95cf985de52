package com.norsanor.commonmodule.event

import com.lanrotro.basicmodule.event.BaseEvent

/**
 * vip码事件
 */

class VipCodeEvent: BaseEvent(){
}
