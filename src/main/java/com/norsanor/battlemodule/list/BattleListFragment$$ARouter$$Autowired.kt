/*
 * Copies the integer under "KEY_BATTLE_TYPE" in a BattleListFragment's arguments into its
 * mBattleType when inject runs; the target must be a BattleListFragment with arguments set, or the
 * cast or the non-null assertion throws.
 */
package com.norsanor.battlemodule.list

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `BattleListFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as BattleListFragment
        substitute.mBattleType = substitute.arguments!!.getInt("KEY_BATTLE_TYPE")
    }
}
