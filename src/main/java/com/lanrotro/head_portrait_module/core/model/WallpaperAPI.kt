/*
 * Holds the relative paths for wallpaper requests, in the same form as HeadPortraitAPI: a query
 * string whose s parameter names the server action.
 */
package com.lanrotro.head_portrait_module.core.model

/**
 * NEWEST and ORIGINAL_LIST have the same names as constants in HeadPortraitAPI but point at
 * Wallpaper actions, so qualify them with the object name when both objects are imported.
 */
object WallpaperAPI {

    /**
     * 首页动态壁纸列表
     */
    const val WALLPAPER_DYNAMIC_WALLPAPER = "/?s=V1.HomeWallpaper.DynamicWallpaper"

    /**
     * 首页静态壁纸列表
     */
    const val WALLPAPER_STATIC_WALLPAPER = "/?s=V1.HomeWallpaper.StaticWallpaper"

    /**
     * 首页爆款壁纸标签列表
     */
    const val WALLPAPER_LABEL_LIST = "/?s=V1.Home.Label"

    /**
     * 首页精选壁纸列表
     */
    const val NEWEST = "/?s=V1.Wallpaper.Newly"

    /**
     * 首页原创壁纸列表
     */
    const val ORIGINAL_LIST = "/?s=V1.Wallpaper.OriginalList"


    /**
     * 获取推荐壁纸 标签列表
     */
    const val GALLERY_WALLPAPER_LABEL = "/?s=V1.Gallery.WallpaperLabel"

    /**
     * 获取壁纸列表
     */
    const val GALLERY_WALLPAPER = "/?s=V1.Gallery.Wallpaper"
}
