/*
 * A single click handler shared by the detail screen's action views. It first blocks every action
 * behind the pay dialog. It then waits until the detail has loaded and an emoji is selected. Only
 * after that does it dispatch on the view id to the matching activity action. Unlisted ids do
 * nothing.
 */
package com.lanrotro.indexmodule.core.detail

import android.view.View
import com.lanrotro.indexmodule.R

class EmojiDetailListener(private val activity: EmojiDetailActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (activity.needPay()) {
            activity.showNeedPayDialog()
            return
        }
        if (activity.getEmojiDetail() == null || activity.selectEmojiPosition == -1) {
            activity.showToast("请稍等")
            return
        }

        when (view?.id) {
            R.id.iv_emoji -> {  // 放大图片
                activity.startToBigDetail()
            }
            R.id.iv_collect -> {
                activity.collect()
            }
            R.id.iv_download -> {
                activity.checkDownload()
            }
            R.id.iv_share_qq -> {
                activity.checkShareQq()
            }
            R.id.iv_share_wechat -> {
                activity.checkShareWechat()
            }
            R.id.iv_right -> {
                activity.showMoreDialog()
            }
        }
    }
}
