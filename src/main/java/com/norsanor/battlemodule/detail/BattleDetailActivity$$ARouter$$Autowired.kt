package com.norsanor.battlemodule.detail

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.norsanor.commonmodule.bean.EmoticonBean

/**
 * Writes the route extras into the activity's fields; each field keeps its current value when its
 * extra is missing.
 */
class `BattleDetailActivity$$ARouter$$Autowired` constructor() : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as BattleDetailActivity
        substitute.mList = substitute.intent.getSerializableExtra(
            "list"
        ) as java.util.ArrayList<EmoticonBean>? ?: substitute.mList
        substitute.mCurrentPosition =
            substitute.intent
                .getIntExtra("position", substitute.mCurrentPosition)
        substitute.mType =
            substitute.intent
                .getIntExtra("KEY_BATTLE_DETAIL_TYPE", substitute.mType)
    }
}
