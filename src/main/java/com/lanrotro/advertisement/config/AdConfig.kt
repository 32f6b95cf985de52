package com.lanrotro.advertisement.config

/**
 * Each code id shares its number with an AdManager AD_POS constant, for example AD_11 and
 * AD_POS_11_INSERT.
 */
object AdConfig {
    //app
    const val appId = "YOUR_PANGLE_APP_ID"
    //1开屏
    const val AD_1_BYTE_SPLASH = "YOUR_SPLASH_CODE_ID"

    //2激励视频 直接拉起视频广告
    const val AD_2_BYTE_REWARD_OPERATE = "YOUR_REWARD_CODE_ID"

    //11插屏开屏 （例如主页开屏 4秒插屏广告）
    const val AD_11_BYTE_FLOW_INSERT_MAIN = "YOUR_INSERT_MAIN_CODE_ID"

    //12插屏（例如详情页 4秒插屏广告）
    const val AD_12_BYTE_FLOW_INSERT_DETAIL = "YOUR_INSERT_DETAIL_CODE_ID"

}
