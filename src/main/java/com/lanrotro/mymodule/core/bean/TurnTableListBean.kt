package com.lanrotro.mymodule.core.bean

/**
 * 转盘列表
 */
data class TurnTableListBean (
        val name: String,
        val num: Int,
        // [0: 0 积分参数对应,1: 61 - 99 积分,2: 41 - 60 积分,3: 21 - 40 积分,4: 14 - 20 积分,5: 5 - 13 积分,6: 0 - 4 积分]
        val type: Int
)
