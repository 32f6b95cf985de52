/*
 * Copies the "keywords" intent extra into SearchActivity.mKeywords when inject is called. If there
 * are no extras or no such key, the field keeps its current value. The argument must be a
 * SearchActivity, or the cast throws.
 */
package com.lanrotro.searchmodule.core.search

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

open class `SearchActivity$$ARouter$$Autowired` : ISyringe{
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as SearchActivity
        substitute.mKeywords = if (substitute.intent.extras == null) substitute.mKeywords else substitute.intent.extras!!.getString("keywords", substitute.mKeywords)
    }
}
