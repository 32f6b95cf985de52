/*
 * Fills the activity's launch arguments when the router calls inject on it: it casts the target,
 * sets mList from the serializable "list" extra and sets mCurrentPosition from the "position"
 * extra.
 */
package com.lanrotro.wallpapermodule.core.videoDetail

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.norsanor.commonmodule.bean.EmoticonBean

import java.util.ArrayList

// ARouter finds this injector through its class name
class `WallpaperVideoDetailActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as WallpaperVideoDetailActivity
    substitute.mList = substitute.intent.getSerializableExtra("list") as ArrayList<EmoticonBean>
    // A missing "position" extra keeps the field's current value.
    substitute.mCurrentPosition = substitute.intent.getIntExtra("position", substitute.mCurrentPosition)
  }
}
