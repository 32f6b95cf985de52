/*
 * Copies route extras into Video2GifActivity's @Autowired fields. Each key is read from the intent
 * extras, and the field keeps its current value when the extras or that key are missing.
 */
package com.lanrotro.makemodule.core.gif.video2gif

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `Video2GifActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as Video2GifActivity
    // Example: with extras present but no KEY_GIF_GIF_PATH, getString returns the passed default,
    // so mGifPath is unchanged.
    substitute.mGifPath = if (substitute.getIntent().getExtras() == null) substitute.mGifPath else substitute.getIntent().getExtras()!!.getString("KEY_GIF_GIF_PATH", substitute.mGifPath)
    substitute.mVideoPath = if (substitute.getIntent().getExtras() == null) substitute.mVideoPath else substitute.getIntent().getExtras()!!.getString("KEY_GIF_VIDEO_PATH", substitute.mVideoPath)
  }
}
