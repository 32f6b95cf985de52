/*
 * Fills ImageListActivity.mType from the launch Intent when inject is called with that activity as
 * the target.
 */
package com.lanrotro.makemodule.core.imageList

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter looks this class up by name when injecting
class `ImageListActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        // Any target other than ImageListActivity throws a ClassCastException here.
        val t:ImageListActivity  = target as ImageListActivity

        // Without the extra, mType keeps its current value, which starts at 0 (make GIF).
        t.mType = t.intent.getIntExtra("KEY_IMAGE_LIST_TYPE", t.mType)
    }

}
