/*
 * Handles clicks from the settings views by view id and forwards each action to the activity.
 * Clearing the cache and logging out each need one confirmation dialog. Cancelling the account
 * needs two nested confirmations before the request is sent. Logo taps are counted in clickNum,
 * which lasts as long as this listener instance.
 */
package com.lanrotro.mymodule.core.setting

import android.view.View

import com.lanrotro.basicmodule.utils.ChannelHelper
import com.lanrotro.basicmodule.utils.ToastUtil
import com.lanrotro.basicmodule.widgets.dialog.DialogHelper
import com.lanrotro.basicmodule.widgets.dialog.common.CommonDialog
import com.lanrotro.mymodule.R

class SettingListener(val activity: SettingActivity) : View.OnClickListener {

    /**
     * Counts logo taps; it resets to 0 after each toast, so every later toast needs another 30
     * taps.
     */
    private var clickNum = 0

    override fun onClick(v: View?) {
        // v is nullable; a null view matches no branch and the click is ignored.
        when (v?.id) {
            R.id.tv_update_app -> {
                activity.checkVersion()
            }
            R.id.fl_clear_cache -> {
                val dialog = CommonDialog()
                dialog.setContentText("确定要清除缓存吗？")
                        .setOnPositiveClickListener(object : CommonDialog.OnPositiveClickListener {
                            override fun onClick() {
                                activity.clearCache()
                            }
                        })
                // Only shows the dialog; clearCache runs later, and only from the positive button.
                DialogHelper.show(dialog, activity)
            }
            R.id.tv_logout -> {
                val dialog = CommonDialog()
                dialog.setContentText("确定退出登录？")
                        .setOnPositiveClickListener(object : CommonDialog.OnPositiveClickListener {
                            override fun onClick() {
                                activity.clearLoginStatus()
                            }
                        })
                DialogHelper.show(dialog, activity)
            }
            // The second dialog is created only from the first one's positive button, so
            // logoutAccount runs only after both confirmations.
            R.id.tv_logout_account -> { // 注销
                val dialog = CommonDialog()
                dialog.setContentText("您确定不要这个账号了吗？\n,,Ծ‸Ծ,,")
                        .setOnPositiveClickListener(object : CommonDialog.OnPositiveClickListener {
                            override fun onClick() {
                                // 再次确定一下
                                val dialog = CommonDialog()
                                dialog.setContentText("帐号注销后，再也无法找回，且所有付费和VIP等数据也都将清除！您确定要注销账号吗？")
                                        .setOnPositiveClickListener(object : CommonDialog.OnPositiveClickListener {
                                            override fun onClick() {
                                                activity.logoutAccount()
                                            }
                                        })
                                DialogHelper.show(dialog, activity)
                            }
                        })
                DialogHelper.show(dialog, activity)
            }
            R.id.iv_logo -> { // 显示版本号
                // Example: taps 1 to 29 do nothing, and tap 30 shows the channel plus a fixed
                // suffix, then the count starts over.
                clickNum++
                if (clickNum >= 30) {
                    ToastUtil.showToast(ChannelHelper.channel + "_v1.3.5_135")
                    clickNum = 0
                }
            }
        }
    }
}
