/*
 * Copies the classification type from a ClassificationActivity's launching intent into its
 * classification field when ARouter injects the activity.
 */
package com.lanrotro.indexmodule.core.classification

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ClassificationActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ClassificationActivity
        // If the intent has no KEY_CLASSIFICATION_TYPE extra, the field's current value is the
        // default, so it stays unchanged.
        substitute.classification = substitute.intent.getIntExtra(ClassificationActivity.KEY_CLASSIFICATION_TYPE, substitute.classification)
    }
}
