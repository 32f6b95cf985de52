/*
 * Holds the relative paths for avatar requests, each a query string whose s parameter names the
 * server action; HeadPortraitService passes them to Retrofit's @POST.
 */
package com.lanrotro.head_portrait_module.core.model

object HeadPortraitAPI {

    /**
     * 首页精选头像列表
     */
    const val NEWEST = "/?s=V1.Avatar.Newly"

    /**
     * 首页原创列表
     */
    const val ORIGINAL_LIST = "/?s=V1.Avatar.OriginalList"


    /**
     * 获取头像 标签列表
     */
    const val GALLERY_AVATAR_LABEL_LIST = "/?s=V1.Gallery.AvatarLabel"

    /**
     * 获取头像列表
     */
    const val GALLERY_AVATAR_LIST = "/?s=V1.Gallery.Avatar"

    /**
     * 获取头像列表
     */
    const val HOME_WALLPAPER_AVATAR = "/?s=V1.HomeWallpaper.Avatar"
}
