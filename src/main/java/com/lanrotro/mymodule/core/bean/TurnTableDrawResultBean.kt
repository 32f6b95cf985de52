package com.lanrotro.mymodule.core.bean

/**
 * 转盘返回实体
 */
data class TurnTableDrawResultBean (
    // msg: 未中奖/
    var msg: String,
    // title: 谢谢参与/
    val title: String,
    // probability: 中奖概率
    val probability: String,
    //angle: 270/-1转盘角度
    val angle: Int,
    // type: [200:成功 100:失败 -1:登录 -2:3次后领取分享 -3:活动不存在 0:两次抽奖 -4:中奖 -5:不在活动时间 -6:已领取分享 -7:3次抽奖]
    val type: Int
)
