/*
 * Holds the query-string paths used by MoreEmojiService's POST annotations. Each constant is used
 * by exactly one service method.
 */
package com.lanrotro.indexmodule.core.more

object MoreEmojiAPI {
    /**
     * 壁纸头像 - 表情列表
     */
    const val HOME_WALLPAPER_AVATAR = "/?s=V1.HomeWallpaper.Avatar"

    /**
     * 壁纸表情 - 表情列表
     */
    const val HOME_WALLPAPER_EMOTICON = "/?s=V1.HomeWallpaper.Emoticon"

    /**
     * 首页 - 斗图表情列表
     */
    const val BATTLE_PICTURE = "/?s=V1.Home.DoutuList"

    /**
     * 标签 -表情列表
     */
    const val LABEL_EMOJI = "/?s=V1.Home.EmoticonByLabel"

}
