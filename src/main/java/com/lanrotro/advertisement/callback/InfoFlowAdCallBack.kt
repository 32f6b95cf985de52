package com.lanrotro.advertisement.callback

import android.view.View

/**
 * 信息流（原生广告）回调：渲染成功后交出广告视图
 */
interface InfoFlowAdCallBack : BaseAdCallBack {

    fun onRenderSuccess(view: View)
}
