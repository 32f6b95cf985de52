package com.lanrotro.pay.wechat

/**
 * 微信支付回调事件：收到后由订阅方向服务端查询订单状态
 */
class WechatPayEvent
