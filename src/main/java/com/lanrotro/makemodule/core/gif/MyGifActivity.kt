/*
 * Shows one GIF file, named by the injected mPath, and lets the user save, publish, share to QQ or
 * WeChat, or delete it. initData reads mPath, so the injection in initSuperData has to run before
 * it. Button clicks call MakeGifViewModel methods or share helpers. Results come back through the
 * LiveData observers set up in initResponseListener, which show toasts, drive the progress dialog,
 * notify the media scanner or close the screen. Storage actions go through PermissionsDispatcher's
 * generated WithPermissionCheck calls, and the grant result is routed back through
 * onRequestPermissionsResult.
 */
package com.lanrotro.makemodule.core.gif

import android.content.Intent
import android.net.Uri
import android.view.View
import com.norsanor.commonmodule.event.MyMakeEvent
import com.lanrotro.basicmodule.base.app.BaseApplication
import com.lanrotro.basicmodule.base.mvvm.BaseMvvmActivity
import com.lanrotro.basicmodule.event.EventBusHelper
import com.lanrotro.basicmodule.router.RouterHelper
import com.lanrotro.basicmodule.utils.FileUtil
import com.lanrotro.basicmodule.utils.ToastUtil
import com.lanrotro.basicmodule.utils.image.ImageLoaderUtils
import com.lanrotro.basicmodule.utils.statusbar.StatusBarHelper
import com.lanrotro.basicmodule.widgets.dialog.DialogHelper
import com.lanrotro.basicmodule.widgets.dialog.ProcessLoadingDialog
import com.lanrotro.basicmodule.widgets.dialog.common.CommonDialog
import com.lanrotro.log.KLog
import com.lanrotro.makemodule.R
import com.lanrotro.makemodule.core.util.MarkViewHelper
import com.lanrotro.makemodule.databinding.ActivityMyGifBinding
import com.lanrotro.umeng.UmShareHelper
import com.lanrotro.umeng.share.OnShareListener
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnNeverAskAgain
import permissions.dispatcher.OnPermissionDenied
import permissions.dispatcher.RuntimePermissions
import java.io.File

@RuntimePermissions
class MyGifActivity : BaseMvvmActivity<ActivityMyGifBinding, MakeGifViewModel>(),
    View.OnClickListener, OnShareListener {

    // 由 MyGifActivity$$ARouter$$Autowired 从 "KEY_IMAGE_FILE_PATH" 注入
    @JvmField
    var mPath: String = ""

    lateinit var mAdapter: ShowImageListAdapter
    /**
     * Assigned once in initView and reused for every GIF save: showProcessLoading shows or cancels
     * it, and saveGifProcessResult updates its progress.
     */
    lateinit var mProcessLoadingDialog: ProcessLoadingDialog

    private var page: Int = 1

    override fun getLayout(): Int = R.layout.activity_my_gif

    override fun useEventBus(): Boolean {
        return false
    }

    override fun initViewModel(): MakeGifViewModel = MakeGifViewModel()

    override fun initStatusBar() {
        StatusBarHelper.initWhiteFontBlackBgStatusBar(this, toolBar)
    }

    override fun initSuperData() {
        RouterHelper.inject(this)
    }

    override fun initView() {
        initTitle("我的GIF")
        // tvRight is nullable, so it is read once and used with safe calls; it becomes the delete
        // button wired in initListener.
        val tvRight = this.tvRight
        tvRight?.visibility = View.VISIBLE
        tvRight?.text = "删除"

        mProcessLoadingDialog = ProcessLoadingDialog(this)
    }

    override fun initResponseListener() {
        super.initResponseListener()
        // Reloads the image view from the file path the view model reports, with transparent
        // placeholder and error drawables.
        viewModel.playImageResult.observe(this) {
            ImageLoaderUtils.loadImage(
                binding.ivGif,
                it.filePath,
                R.drawable.shape_rect_transparent,
                R.drawable.shape_rect_transparent
            )

        }

        viewModel.saveBitmapResult.observe(this) {
            if (it) {
                showToast("保存到相册成功")
            } else {
                showToast("保存到相册失败")
            }
        }
        // hideLoading runs first so the indicator closes on both outcomes. On success, a
        // list-refresh MyMakeEvent is posted so that event-bus listeners reload.
        viewModel.uploadBitmapResult.observe(this) {
            hideLoading()
            if (it) {
                ToastUtil.showToast("保存到'我的-我的制作'成功")
                MarkViewHelper.change(false)
                //刷新列表
                EventBusHelper.post(MyMakeEvent(MyMakeEvent.TYPE_LIST_REFRESH))
            } else {
                ToastUtil.showToast("上传失败")
            }
        }

        // The scanner broadcast asks the media store to index the saved file so it shows up in
        // gallery apps.
        viewModel.saveGifResult.observe(this) {
            showToast("${it.success}+${it.filePath}")

            //通知图库更新
            BaseApplication.getInstance().sendBroadcast(
                Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.fromFile(File(it.filePath))
                )
            )
        }

        viewModel.saveGifProcessResult.observe(this) {
            mProcessLoadingDialog.setProcess(it)
        }

        viewModel.showProcessLoading.observe(this) {
            if (it) mProcessLoadingDialog.show()
            else mProcessLoadingDialog.cancel()
        }

        // A successful delete closes the screen, since the GIF it shows is gone; on failure the
        // user stays here.
        viewModel.deleteGifResult.observe(this) {
            if (it) {
                showToast("删除成功")
                finish()
            } else showToast("删除失败")
        }
    }

    override fun initListener() {
        binding.tvDownload.setOnClickListener {
            // checkVip runs the given block directly, so each action starts as soon as it is
            // clicked.
            checkVip {
                // The generated WithPermissionCheck variant requests WRITE_EXTERNAL_STORAGE when
                // needed and calls download only after it is granted.
                downloadWithPermissionCheck()
            }
        }

        binding.tvPublish.setOnClickListener {
            publish()
        }

        binding.tvQqShare.setOnClickListener {
            checkVip {
                shareQQWithPermissionCheck()
            }
        }

        binding.tvWechatShare.setOnClickListener {
            checkVip {
                shareWechatWithPermissionCheck()
            }
        }

        tvRight?.setOnClickListener {
            checkVip { delete() }
        }
    }

    /**
     * Deletion needs confirmation: only the positive button calls deleteGif, and the outcome
     * arrives through deleteGifResult.
     */
    fun delete() {
        val dialog = CommonDialog()
        dialog.setContentText("若点击确定\n则此照片将从手机中删除")
            .setPositiveText("确定")
            .setOnPositiveClickListener(object : CommonDialog.OnPositiveClickListener {
                override fun onClick() {
                    viewModel.deleteGif(mPath)
                }
            })
        DialogHelper.show(dialog, this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
        }
    }

    private fun checkVip(next: () -> Unit) {
        next()
    }

    @NeedsPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun download() {
        viewModel.downloadGif(mPath)
    }

    private fun publish() {
        // Files of 5 * 1024 * 1024 = 5,242,880 bytes or more are rejected; a GIF of exactly
        // 5,242,880 bytes shows the toast and does not navigate.
        if (FileUtil.getFileSize(File(mPath)) >= 5 * 1024 * 1024) {
            showToast("请选择小于5M的gif")
            return
        }
        // Passes the path to the publish screen under KEY_BATTLE_FILE_PATH; no result is expected
        // back.
        RouterHelper.build("/battle/PublishBattleActivity")
            .withString("KEY_BATTLE_FILE_PATH", mPath).navigation()
    }

    @NeedsPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun shareQQ() {
        // Both share calls pass this activity as the OnShareListener, so progress comes back
        // through the onShare callbacks below.
        UmShareHelper.sharePic(this, File(mPath), this)
    }

    @NeedsPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun shareWechat() {
        UmShareHelper.shareEmoji(this, File(mPath), this)
    }

    override fun initData() {
        // Loads the GIF at mPath with no placeholder, relying on mPath having been injected in
        // initSuperData.
        ImageLoaderUtils.loadImageNoPlaceholder(binding.ivGif, mPath)
    }

    override fun onShareStart() {
        KLog.d(TAG, "onShareStart")
        // The loading indicator shown here is hidden again by each of the result, error and cancel
        // callbacks.
        showLoading()
    }

    override fun onShareResult() {
        KLog.d(TAG, "onShareResult")
        hideLoading()

        showToast("已分享")
    }

    override fun onShareError() {
        KLog.d(TAG, "onShareError")
        hideLoading()
    }

    override fun onShareCancel() {
        KLog.d(TAG, "onShareCancel")
        hideLoading()

        showToast("取消分享")
    }

    /**
     * 存储权限被拒绝
     */
    @OnPermissionDenied(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun onPermissionDenied() {
        ToastUtil.showToast("需要存储权限,请到设置页面打开存储权限哦")
    }

    /**
     * 存储权限被拒绝并勾选了不再询问
     */
    @OnNeverAskAgain(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun onPermissionNeverAskAgain() {
        ToastUtil.showToast("需要存储权限,请到设置页面打开存储权限哦")
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards the result to PermissionsDispatcher's generated handler, which calls the
        // pending action, onPermissionDenied or onPermissionNeverAskAgain.
        onRequestPermissionsResult(
            requestCode,
            grantResults
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards every activity result to UmShareHelper, which handles results from the share
        // flows started above.
        UmShareHelper.onActivityResult(this, requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the share helper's hold on this activity after the base class teardown.
        UmShareHelper.release(this)
    }
}
