package com.lanrotro.basicmodule.base.app

import android.content.Context
import com.lanrotro.advertisement.bytedance.BytedanceAdPlug
import com.lanrotro.basicmodule.config.Config
import com.liulishuo.filedownloader.FileDownloader
import com.umeng.socialize.PlatformConfig

/**
 * 应用启动时初始化各SDK
 */
object ApplicationHelper {

    fun initAttachBaseContext(base: Context?) {
    }

    fun initApplication(app: BaseApplication) {
        FileDownloader.setup(app)
        //友盟分享平台
        PlatformConfig.setWeixin(Config.WECHAT_APP_ID, Config.WECHAT_APP_SECRET)
        PlatformConfig.setQQZone(Config.QQ_APP_ID, Config.QQ_APP_KEY)
        //穿山甲广告
        BytedanceAdPlug.getInstance()?.init(app)
    }
}
