/*
 * Copies launch extras into an EmojiDetailActivity. inject casts the target and reads the int
 * extras id and KEY_CLASSIFICATION_TYPE into mId and classification, keeping each field's current
 * value when its extra is absent.
 */
package com.lanrotro.indexmodule.core.detail

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

public class `EmojiDetailActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(`object`: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = `object` as EmojiDetailActivity
    substitute.mId = substitute.intent.getIntExtra("id", substitute.mId)
    substitute.classification = substitute.intent.getIntExtra("KEY_CLASSIFICATION_TYPE",
        substitute.classification)
  }
}
