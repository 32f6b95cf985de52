package com.lanrotro.basicmodule.router

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.template.ISyringe
import com.lanrotro.basicmodule.base.app.BaseApplication
import com.lanrotro.log.KLog
import java.io.Serializable

/**
 * 路由：路径 -> 页面类名，打开页面时带上参数
 */
object RouterHelper {
    private const val TAG = "RouterHelper"

    private val routes = mapOf(
        RouterPaths.MAIN_PATH to "com.lanrotro.core.main.MainActivity",
        RouterPaths.H5_PATH to "com.lanrotro.basicmodule.web.H5Activity",
        RouterPaths.LOGIN_PATH to "com.lanrotro.loginmodule.core.login.LoginActivity",
        RouterPaths.GALLERY_PATH to "com.lanrotro.indexmodule.core.gallery.GalleryFragment",
        RouterPaths.SEARCH_PATH to "com.lanrotro.searchmodule.core.search.SearchActivity",
        RouterPaths.EMOJI_DETAIL_PATH to "com.lanrotro.indexmodule.core.detail.EmojiDetailActivity",
        RouterPaths.BIG_DETAIL_PATH to "com.lanrotro.indexmodule.core.bigdetail.BigDetailActivity",
        RouterPaths.CLASSIFICATION_PATH to "com.lanrotro.indexmodule.core.classification.ClassificationActivity",
        RouterPaths.WALLPAPER_PATH to "com.lanrotro.wallpapermodule.core.WallpaperFragment",
        RouterPaths.WALLPAPER_ORIGINAL_PATH to "com.lanrotro.wallpapermodule.core.original.WallpaperOriginalFragment",
        RouterPaths.WALLPAPER_DETAIL_PATH to "com.lanrotro.wallpapermodule.core.detail.WallpaperDetailActivity",
        RouterPaths.WALLPAPER_VIDEO_DETAIL_PATH to "com.lanrotro.wallpapermodule.core.videoDetail.WallpaperVideoDetailActivity",
        RouterPaths.HEAD_PORTRAIT_PATH to "com.lanrotro.head_portrait_module.core.HeadPortraitFragment",
        RouterPaths.HEAD_PORTRAIT_ORIGINAL_PATH to "com.lanrotro.head_portrait_module.core.original.HeadPortraitOriginalFragment",
        RouterPaths.BATTLE_INDEX_PATH to "com.norsanor.battlemodule.BattleIndexFragment",
        RouterPaths.BATTLE_PUBLISH_BATTLE_PATH to "com.norsanor.battlemodule.battle.BattlePublishActivity",
        RouterPaths.BATTLE_DETAIL_PATH to "com.norsanor.battlemodule.detail.BattleDetailActivity",
        RouterPaths.MY_PUBLISH_PATH to "com.norsanor.battlemodule.publish.MyPublishActivity",
        RouterPaths.MY_PATH to "com.lanrotro.mymodule.core.my.MyFragment",
        RouterPaths.MY_PROFILE_PATH to "com.lanrotro.mymodule.core.profile.ProfileActivity",
        RouterPaths.MY_NOTICE_PATH to "com.lanrotro.mymodule.core.notice.MyNoticeActivity",
        RouterPaths.MY_NOTICE_DETAIL_PATH to "com.lanrotro.mymodule.core.notice.MyNoticeDetailActivity",
        RouterPaths.MY_VIP_PATH to "com.lanrotro.mymodule.core.vip.MyVipActivity",
        RouterPaths.MY_MAKE_PATH to "com.lanrotro.mymodule.core.make.MyMakeActivity",
        RouterPaths.MAKE_GIF_INDEX_PATH to "com.lanrotro.makemodule.core.gif.GifIndexActivity",
        RouterPaths.MAKE_MAKE_GIF_PATH to "com.lanrotro.makemodule.core.gif.MakeGifActivity",
        RouterPaths.MAKE_GIF_DRAWING_PATH to "com.lanrotro.makemodule.core.gif.drawing.GifDrawingActivity",
        RouterPaths.MAKE_GIF_CROP_PATH to "com.lanrotro.makemodule.core.gif.crop.GifCropActivity",
        RouterPaths.MAKE_EMOJI_PATH to "com.lanrotro.makemodule.core.emoji.MakeEmojiActivity",
        RouterPaths.MAKE_MY_GIF_PATH to "com.lanrotro.makemodule.core.gif.MyGifActivity",
        RouterPaths.MAKE_IMAGE_LIST_PATH to "com.lanrotro.makemodule.core.imageList.ImageListActivity",
        RouterPaths.MAKE_GIF_2_VIDEO_PATH to "com.lanrotro.makemodule.core.gif.gif2video.Gif2VideoActivity",
        RouterPaths.MAKE_VIDEO_2_GIF_PATH to "com.lanrotro.makemodule.core.gif.video2gif.Video2GifActivity",
        RouterPaths.MAKE_CAMERA_VIDEO_PATH to "com.lanrotro.makemodule.core.gif.video2gif.CameraVideoActivity"
    )

    fun build(path: String) = Postcard(path)

    fun start(path: String) {
        build(path).navigation()
    }

    fun getFragment(path: String): Fragment? = build(path).navigation() as Fragment?

    fun getMyFragment(): Fragment = getFragment(RouterPaths.MY_PATH)!!

    /**
     * 由"类名$$ARouter$$Autowired"注入参数
     */
    fun inject(target: Any) {
        try {
            val syringe = Class.forName(target.javaClass.name + "\$\$ARouter\$\$Autowired")
                .getDeclaredConstructor().newInstance() as ISyringe
            syringe.inject(target)
        } catch (e: ClassNotFoundException) {
            KLog.d(TAG, "no injector for ${target.javaClass.name}")
        }
    }

    internal fun routeClass(path: String): Class<*>? = try {
        routes[path]?.let { Class.forName(it) }
    } catch (e: ClassNotFoundException) {
        null
    }

    class Postcard(val path: String) {
        val extras = Bundle()

        fun withString(key: String, value: String?) = apply { extras.putString(key, value) }

        fun withInt(key: String, value: Int) = apply { extras.putInt(key, value) }

        fun withBoolean(key: String, value: Boolean) = apply { extras.putBoolean(key, value) }

        fun withSerializable(key: String, value: Serializable?) = apply { extras.putSerializable(key, value) }

        /**
         * Activity：打开页面；Fragment：返回带参数的新实例；没有此路由：返回null
         */
        fun navigation(): Any? {
            val cls = routeClass(path)
            if (cls == null) {
                KLog.d(TAG, "no route for $path")
                return null
            }
            if (Fragment::class.java.isAssignableFrom(cls)) {
                val fragment = cls.getDeclaredConstructor().newInstance() as Fragment
                fragment.arguments = extras
                return fragment
            }
            val app = BaseApplication.getInstance()
            val context: Context = app.getCurActivity() ?: app
            val intent = Intent(context, cls).putExtras(extras)
            if (context === app) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            return null
        }
    }
}
