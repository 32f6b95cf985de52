/*
 * Copies the launching intent's extras into BigDetailActivity's @JvmField fields when inject is
 * called with that activity. Each primitive read passes the field's current value as the default,
 * so a missing extra leaves the declared default in place.
 */
package com.lanrotro.indexmodule.core.bigdetail

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.lanrotro.basicmodule.entity.EmojiBean

class `BigDetailActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as BigDetailActivity
    // getSerializableExtra gives null for a missing "list" extra, which leaves mList null and the
    // activity's adapter empty.
    substitute.mList = substitute.intent.getSerializableExtra("list") as ArrayList<EmojiBean>?
    substitute.mCurrentPosition =
        substitute.intent.getIntExtra("position", substitute.mCurrentPosition)
    substitute.mSingleEmoji =
        substitute.intent.getBooleanExtra("single_emoji", substitute.mSingleEmoji)
    substitute.mEmojiGroupId =
        substitute.intent.getIntExtra("emoji_group_id", substitute.mEmojiGroupId)
    substitute.mEmojiNeedPay =
        substitute.intent.getBooleanExtra("need_pay", substitute.mEmojiNeedPay)
  }
}
