package com.lanrotro.advertisement.callback

/**
 * 激励视频回调：关闭时已获奖励则回调 onReward
 */
interface RewardVideoAdCallBack : BaseAdCallBack {

    fun onReward()
}
