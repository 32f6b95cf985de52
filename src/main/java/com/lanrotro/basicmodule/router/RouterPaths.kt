/*
 * Lists the route strings used to open screens and fragments; each is a group segment followed by
 * a destination name, and SingleLoginInterceptor passes two of them to RouterHelper.start.
 */
package com.lanrotro.basicmodule.router

/**
 * All values are const, so Kotlin inlines them into callers at compile time; after changing one,
 * every module that uses it must be rebuilt.
 */
object RouterPaths {

    /**
     * SingleLoginInterceptor opens this path after clearing the stored user on a ret of 401.
     */
    const val MAIN_PATH = "/app/MainActivity"

    const val H5_PATH = "/basic_module/H5Activity"

    /**
     * Opened by SingleLoginInterceptor when a reply carries a ret of 406.
     */
    const val LOGIN_PATH = "/login/LoginActivity"
    const val MODIFY_PASSWORD_PATH = "/login/ModifyPasswordActivity"

    const val INDEX_PATH = "/index/IndexFragment"
    const val GALLERY_PATH = "/index/GalleryFragment"
    /**
     * Group names follow the string, not the listing: SEARCH_PATH sits in the search group though
     * listed among index entries.
     */
    const val SEARCH_PATH = "/search/SearchActivity"
    const val EMOJI_DETAIL_PATH = "/index/EmojiDetailActivity"
    const val BIG_DETAIL_PATH = "/index/BigDetailActivity"

    const val CLASSIFICATION_PATH = "/classification/ClassificationActivity"

    const val WALLPAPER_PATH = "/wallpaper/WallpaperFragment"
    const val WALLPAPER_ORIGINAL_PATH = "/wallpaper/WallpaperOriginalFragment"
    const val WALLPAPER_DETAIL_PATH = "/wallpaper/WallpaperDetailActivity"
    const val WALLPAPER_VIDEO_DETAIL_PATH = "/wallpaper/WallpaperVideoDetailActivity"


    const val HEAD_PORTRAIT_PATH = "/head_portrait/HeadPortraitFragment"
    const val HEAD_PORTRAIT_ORIGINAL_PATH = "/head_portrait/HeadPortraitOriginalFragment"

    const val BATTLE_INDEX_PATH = "/battle/BattleIndexFragment"
    const val BATTLE_PUBLISH_BATTLE_PATH = "/battle/PublishBattleActivity"
    const val BATTLE_DETAIL_PATH = "/battle/BattleDetailActivity"
    const val MY_PUBLISH_PATH = "/battle/MyPublishActivity"

    const val MY_PATH = "/my/MyFragment"
    const val MY_PROFILE_PATH = "/my/ProfileActivity"
    const val MY_POINTS_MALL_PATH = "/my/PointsMallActivity"
    const val MY_POINTS_DETAIL_PATH = "/my/PointsDetailActivity"
    const val MY_NOTICE_PATH = "/my/MyNoticeActivity"
    const val MY_NOTICE_DETAIL_PATH = "/my/MyNoticeDetailActivity"
    const val MY_SIGN_IN_PATH = "/my/SignInActivity"
    /**
     * The destination name here is SignRecordActivity, not a name matching the constant, so search
     * by value when tracing it.
     */
    const val MY_AWARD_RECORD_PATH = "/my/SignRecordActivity"
    const val MY_VIP_PATH = "/my/MyVipActivity"
    const val MY_VIP_CODE_PATH = "/my/VipCodeActivity"
    const val MY_LUCKY_WHEEL_PATH = "/my/LuckyWheelActivity"
    const val MY_MAKE_PATH = "/my/MyMakeActivity"

    /**
     * Every make entry shares the make group and names an activity.
     */
    const val MAKE_GIF_INDEX_PATH = "/make/GifIndexActivity"
    const val MAKE_MAKE_GIF_PATH = "/make/MakeGifActivity"
    const val MAKE_GIF_DRAWING_PATH = "/make/GifDrawingActivity"
    const val MAKE_GIF_CROP_PATH = "/make/GifCropActivity"
    const val MAKE_EMOJI_PATH = "/make/MakeEmojiActivity"
    const val MAKE_MY_GIF_PATH = "/make/MyGifActivity"
    const val MAKE_IMAGE_LIST_PATH = "/make/ImageListActivity"
    const val MAKE_GIF_2_VIDEO_PATH = "/make/Gif2VideoActivity"
    const val MAKE_VIDEO_2_GIF_PATH = "/make/Video2GifActivity"
    const val MAKE_CAMERA_VIDEO_PATH = "/make/CameraVideoActivity"
}
