package com.lanrotro.pay

/**
 * 支付成功事件：服务端确认订单已支付后发出
 */
class PaySuccessEvent
