/*
 * Injector for MyNoticeDetailActivity: it casts the target, looks up a SerializationService, then
 * reads the two integer extras under the keys named in the activity's @Autowired annotations.
 */
package com.lanrotro.mymodule.core.notice

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// Copies the router's intent extras into the activity's fields
class `MyNoticeDetailActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as MyNoticeDetailActivity

        // The field's current value is the fallback, so a missing extra leaves -1 in place.
        substitute.noticeId = substitute.intent.getIntExtra("KEY_NOTICE_ID", substitute.noticeId)
        substitute.noticePosition =
            substitute.intent.getIntExtra("KEY_NOTICE_POSITION", substitute.noticePosition)
    }
}
