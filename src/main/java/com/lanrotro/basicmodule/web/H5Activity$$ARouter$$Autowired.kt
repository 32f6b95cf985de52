package com.lanrotro.basicmodule.web

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Copies the "url" extra into mUrl. With no extras, or no such key, the current value is kept.
 */
class `H5Activity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as H5Activity
        substitute.mUrl = substitute.intent.getStringExtra("url") ?: substitute.mUrl
    }
}
