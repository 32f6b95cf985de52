/*
 * Lets the user publish one image, whose path comes from the launching intent, and choose its type
 * and whether to add a watermark or copy it to pictures. Tapping confirm first requires
 * auto-login. It then goes through a storage-permission check that ends in publish(), which hands
 * the chosen options to the view model. The view model's progress, loading and result live data
 * drive a progress dialog. A successful result broadcasts a battle refresh event and closes the
 * screen.
 */
package com.norsanor.battlemodule.battle

import android.content.Context
import android.content.Intent
import androidx.lifecycle.Observer
import com.norsanor.battlemodule.R
import com.norsanor.commonmodule.event.SimpleEvent
import com.lanrotro.basicmodule.base.mvvm.BaseMvvmActivity
import com.lanrotro.basicmodule.db.user.SpUser
import com.lanrotro.basicmodule.event.EventBusHelper
import com.lanrotro.basicmodule.router.RouterHelper
import com.lanrotro.basicmodule.utils.ToastUtil
import com.lanrotro.basicmodule.utils.image.ImageLoaderUtils
import com.lanrotro.basicmodule.widgets.dialog.ProcessLoadingDialog
import com.norsanor.battlemodule.databinding.ActivityPublishBattleBinding
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.jvm.JvmStatic

class BattlePublishActivity : BaseMvvmActivity<ActivityPublishBattleBinding, BattlePublishViewModel>() {
    // 要发布的图片文件路径,由路由注入
    @JvmField
    var mPath: String = ""

    /**
     * Created in initView; the observers below use it without a check, so it has to exist before
     * any of them fire.
     */
    lateinit var mProcessLoadingDialog: ProcessLoadingDialog

    companion object {
        @JvmStatic
        fun start(context: Context) {
            Intent(context, BattlePublishActivity::class.java).let {
            context.startActivity(it)
            }
        }
    }

    override fun initViewModel(): BattlePublishViewModel {
        return BattlePublishViewModel()
    }

    override fun useEventBus(): Boolean = true

    override fun getLayout(): Int {
        return R.layout.activity_publish_battle
    }

    /**
     * inject copies the KEY_BATTLE_FILE_PATH extra into mPath, which initData and publish both
     * read.
     */
    override fun initSuperData() {
        // 注册ARouter注入
        RouterHelper.inject(this)
    }

    override fun initView() {
        initTitle("发布斗图")
        mProcessLoadingDialog = ProcessLoadingDialog(this)
    }

    override fun initListener() {

        binding.tvConfirm.setOnClickListener {
            // Publishing continues only when checkAutoLogin returns true; otherwise the tap does
            // nothing here.
            if (SpUser.checkAutoLogin()) {
                publishWithPermissionCheck()
            }
        }
    }

    fun publish() {
        val addWatermark = binding.cbAddWatermark.isChecked
        val copyToPicture = binding.cbCopyToPicture.isChecked
        // Type 1 means the emoji option is checked; any other state, including nothing checked,
        // sends 2.
        val type = if (binding.rbEmoji.isChecked) 1 else 2
        viewModel.publish(this, mPath, SpUser.userName, type, addWatermark, copyToPicture)
    }

    override fun initResponseListener() {
        super.initResponseListener()

        viewModel.apply {
            saveGifProcessResult.observe(this@BattlePublishActivity, Observer {
                mProcessLoadingDialog.setProcess(it)
            })

            showProcessLoading.observe(this@BattlePublishActivity, Observer {
                // true shows the dialog and false cancels it, so the view model controls its whole
                // lifetime.
                if (it) mProcessLoadingDialog.show() else mProcessLoadingDialog.cancel()
            })

            publishResult.observe(this@BattlePublishActivity, Observer {
                // A false result is ignored, which leaves the screen open for another attempt.
                if (it) {
                    showToast("发布成功")
                    // 发布图片成功后更新图片
                    EventBusHelper.post(SimpleEvent(SimpleEvent.TYPE_BATTLE_REFRESH))
                    finish()
                }
            })
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSimpleEvent(event: SimpleEvent) {
        when (event.type) {

        }
    }

    override fun initData() {
        // Shows the image at mPath in the preview and passes the same white shape for both
        // drawable arguments.
        ImageLoaderUtils.loadImage(binding.ivEmoji, mPath, R.drawable.shape_rect_white, R.drawable.shape_rect_white)
    }

    override
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the result to the extension in the permissions file, which either publishes or
        // shows a toast for request code 4.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    fun onPermissionDenied() {
        ToastUtil.showToast("需要存储权限,请到设置页面打开存储权限哦")
    }

    /**
     * Shows the same message as onPermissionDenied, asking the user to enable storage permission
     * in settings.
     */
    fun onPermissionNeverAskAgain() {
        ToastUtil.showToast("需要存储权限,请到设置页面打开存储权限哦")
    }


}
