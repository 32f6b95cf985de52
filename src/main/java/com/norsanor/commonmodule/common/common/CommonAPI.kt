/*
 * Holds the request paths for four public endpoints; each is a query-string route that
 * CommonService places in its POST annotations.
 */
package com.norsanor.commonmodule.common.common

object CommonAPI {
    /**
     * 活动显示
     */
    const val PUBLIC_API_ACTIVITY_SHOW = "/?s=V1.PublicApi.ActivityShow"

    /**
     * 活动版本
     */
    const val PUBLIC_API_ACTIVITY_VERSION = "/?s=V1.PublicApi.ActivityVersion"


    /**
     * 壁纸显示
     */
    const val PUBLIC_API_WALLPAPER_SHOW = "/?s=V1.PublicApi.BizhiSwitch"

    /**
     * 斗图显示
     */
    const val PUBLIC_API_BATTLE_SHOW = "/?s=V1.PublicApi.DoutuSwitch"
}
