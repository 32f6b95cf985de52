package com.lanrotro.mymodule.core.bean

/**
 * 积分商城会员列表（暂无页面读取其内容）
 */
class IntegralShopVipBean
