/*
 * When ARouter injects a Gif2VideoActivity, this copies the launch Intent's KEY_IMAGE_FILE_PATH
 * string into the activity's mPath.
 */
package com.lanrotro.makemodule.core.gif.gif2video

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `Gif2VideoActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    /**
     * target must be a Gif2VideoActivity; any other object throws ClassCastException at the cast
     * below.
     */
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as Gif2VideoActivity
        // With no extras or no key, mPath keeps its current value.
        substitute.mPath = if (null == substitute.intent.extras) substitute.mPath else substitute.intent.extras!!.getString("KEY_IMAGE_FILE_PATH", substitute.mPath)
    }
}
