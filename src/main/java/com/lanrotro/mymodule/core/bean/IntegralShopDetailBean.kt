package com.lanrotro.mymodule.core.bean

/**
 * 积分商城详情（暂无页面读取其内容）
 */
class IntegralShopDetailBean
