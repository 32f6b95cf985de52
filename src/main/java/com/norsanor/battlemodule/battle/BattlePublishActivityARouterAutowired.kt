/*
 * Copies the file path from the target activity's intent extras into mPath.
 */
package com.norsanor.battlemodule.battle

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter 按类名查找此注入器,为 mPath 赋值
class `BattlePublishActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as BattlePublishActivity
        // The getString default and the elvis fallback both keep the current mPath when the extras
        // are null or lack the key.
        substitute.mPath =
            substitute.intent.extras?.getString(
                "KEY_BATTLE_FILE_PATH", 
                substitute.mPath
            ) ?: substitute.mPath
    }
}
