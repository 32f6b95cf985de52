/*
 * Copies the launching intent's extras into WallpaperDetailActivity's public fields once inject is
 * called on it. Each extra is read with the field's current value as its default, so an absent key
 * leaves that field as it was.
 */
package com.lanrotro.wallpapermodule.core.detail

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.norsanor.commonmodule.bean.EmoticonBean

class `WallpaperDetailActivity$$ARouter$$Autowired` constructor() : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as WallpaperDetailActivity
        // A missing "list" extra casts to null, and the elvis then keeps the activity's existing
        // list instead.
        substitute.mList = substitute.intent.getSerializableExtra(
            "list"
        ) as java.util.ArrayList<EmoticonBean>? ?: substitute.mList
        substitute.mCurrentPosition =
            substitute.intent
                .getIntExtra("position", substitute.mCurrentPosition)
        substitute.mSingleEmoji =
            substitute.intent.getBooleanExtra(
                "single_emoji",
                substitute.mSingleEmoji
            )
        substitute.mEmojiGroupId =
            substitute.intent
                .getIntExtra("emoji_group_id", substitute.mEmojiGroupId)
        substitute.mEmojiNeedPay =
            substitute.intent.getBooleanExtra(
                "need_pay",
                substitute.mEmojiNeedPay
            )
    }
}
