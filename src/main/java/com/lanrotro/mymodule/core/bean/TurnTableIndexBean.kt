package com.lanrotro.mymodule.core.bean

import com.google.gson.annotations.SerializedName

/**
 * 转盘首页
 */
data class TurnTableIndexBean (
        val integral: Int,
        @SerializedName("turntable_num")
        val turntableNum: Int,
        // total_num 获得多少抽奖次数
        @SerializedName("total_num")
        var totalNum: Int,
        @SerializedName("mobile_count")
        var mobileCount: Int,
        @SerializedName("mobile_total")
        val mobileTotal: Int,
        val list: List<TurnTableListBean>
)
