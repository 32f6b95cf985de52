/*
 * Copies the "KEY_IMAGE_FILE_PATH" string extra from a MyGifActivity's launch intent into its
 * mPath field when ARouter injection runs.
 */
package com.lanrotro.makemodule.core.gif

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `MyGifActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as MyGifActivity
        // With no extras or no such key, mPath keeps its current value, because getString falls
        // back to the supplied default.
        substitute.mPath = if (null == substitute.intent.extras) substitute.mPath else substitute.intent.extras!!.getString("KEY_IMAGE_FILE_PATH", substitute.mPath)
    }
}
