/*
 * Shows a GIF made from a video and lets the user download it, publish it, share it to QQ or
 * WeChat, or delete it, and switch between a normal and an accelerated version. Route extras fill
 * mGifPath and mVideoPath, and initData displays the normal GIF. mPath always tracks the file on
 * screen, and every action works on it. Two view models report back through LiveData:
 * MakeGifViewModel for saving, uploading and deleting, and CameraVideoViewModel for building the
 * accelerated GIF. Both drive one shared progress dialog. The accelerated file is built only on
 * demand, after a trial or VIP check and an optional reward ad, and is then cached.
 */
package com.lanrotro.makemodule.core.gif.video2gif

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.RadioGroup
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.norsanor.commonmodule.event.MyMakeEvent
import com.norsanor.commonmodule.sp.SpTime
import com.lanrotro.advertisement.bytedance.BytedanceAdPlug
import com.lanrotro.advertisement.callback.RewardVideoAdCallBack
import com.lanrotro.basicmodule.ad.AdManager
import com.lanrotro.basicmodule.base.app.BaseApplication
import com.lanrotro.basicmodule.base.mvvm.BaseMvvmActivity
import com.lanrotro.basicmodule.db.user.SpUser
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
import com.lanrotro.makemodule.core.gif.MakeGifViewModel
import com.lanrotro.makemodule.core.gif.ShowImageListAdapter
import com.lanrotro.makemodule.core.util.MarkViewHelper
import com.lanrotro.makemodule.databinding.ActivityVideo2GifBinding
import com.lanrotro.umeng.UmShareHelper
import com.lanrotro.umeng.share.OnShareListener
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnNeverAskAgain
import permissions.dispatcher.OnPermissionDenied
import permissions.dispatcher.RuntimePermissions
import java.io.File

@RuntimePermissions
class Video2GifActivity : BaseMvvmActivity<ActivityVideo2GifBinding, MakeGifViewModel>(), View.OnClickListener, OnShareListener {

    /**
     * RouterHelper.inject fills this from the KEY_GIF_GIF_PATH extra; without that extra it keeps
     * its default.
     */
    @Autowired(name = "KEY_GIF_GIF_PATH")
    @JvmField
    var mGifPath = ""

    /**
     * The source video that the accelerated GIF is built from.
     */
    @Autowired(name = "KEY_GIF_VIDEO_PATH")
    @JvmField
    var mVideoPath = ""

    /**
     * Stays empty until the first accelerated conversion reports back; once set, later switches to
     * accelerated reuse it instead of converting again and spending another trial.
     */
    var accelerateGifPath = ""

    lateinit var mAdapter: ShowImageListAdapter

    /**
     * Path of the GIF currently displayed; download, publish, share and delete all read this, so
     * after switching to accelerated they act on the accelerated file.
     */
    var mPath = ""
    /**
     * Lateinit: it is assigned in setupPresenterOrViewModel, and reading it earlier throws.
     */
    lateinit var mCameraVideoViewModel: CameraVideoViewModel

    private var page = 1

    /**
     * One dialog shared by the progress streams of both view models, so whichever emits last sets
     * what it shows.
     */
    lateinit var mProcessLoadingDialog: ProcessLoadingDialog

    override fun getLayout(): Int {
        return R.layout.activity_video_2_gif
    }

    override fun initViewModel(): MakeGifViewModel {
        return MakeGifViewModel()
    }

    override fun useEventBus(): Boolean {
        return false
    }

    override fun initStatusBar() {
        StatusBarHelper.initWhiteFontBlackBgStatusBar(this, toolBar)
    }

    override fun initSuperData() {
        // initData reads mGifPath, so this injection must already have run by then.
        RouterHelper.inject(this)
    }

    override fun setupPresenterOrViewModel() {
        super.setupPresenterOrViewModel()
        // Obtained through ViewModelProvider, so it is scoped to this activity;
        // initResponseListener observes it, which needs this assignment first.
        mCameraVideoViewModel = ViewModelProvider(this).get(CameraVideoViewModel::class.java)
    }

    override fun initView() {
        tvRight?.let {
            it.visibility = View.VISIBLE
            // The right toolbar button becomes the delete action wired in initListener.
            it.text = "删除"
        }

        mProcessLoadingDialog = ProcessLoadingDialog(this)

    }

    override fun initResponseListener() {
        super.initResponseListener()
        viewModel.playImageResult.observe(this, {
            ImageLoaderUtils.loadImage(binding.ivGif, it.filePath, R.drawable.shape_rect_transparent, R.drawable.shape_rect_transparent)
        })

        viewModel.saveBitmapResult.observe(this, {
            if (it) {
                showToast("保存到相册成功")
            } else {
                showToast("保存到相册失败")
            }
        })

        // On success it also calls MarkViewHelper.change(false) and posts a list-refresh event so
        // the saved-works list reloads.
        viewModel.uploadBitmapResult.observe(this, {
            hideLoading()
            if (it) {
                ToastUtil.showToast("保存到'我的-我的制作'成功")
                MarkViewHelper.change(false)
                EventBusHelper.post(MyMakeEvent(MyMakeEvent.TYPE_LIST_REFRESH))
            } else {
                ToastUtil.showToast("上传失败")
            }
        })

        viewModel.saveGifResult.observe(this, {
            // The toast shows the raw success flag and the path joined by "+".
            showToast(it.success.toString() + "+" + it.filePath)
            //扫描生成的图片
            BaseApplication.getInstance().sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(File(it.filePath))))
        })

        viewModel.saveGifProcessResult.observe(this, {
            mProcessLoadingDialog.setProcess(it)
        })

        viewModel.showProcessLoading.observe(this, {
            if (it) {
                mProcessLoadingDialog.show()
            } else {
                mProcessLoadingDialog.cancel()
            }
        })

        mCameraVideoViewModel.saveGifProcessResult.observe(this, {
            mProcessLoadingDialog.setProcess(it)
        })

        mCameraVideoViewModel.showProcessLoading.observe(this, {
            if (it) {
                mProcessLoadingDialog.show()
            } else {
                mProcessLoadingDialog.cancel()
            }
        })

        // On success the shown file is gone, so the screen closes.
        viewModel.deleteGifResult.observe(this, {
            if (it) {
                showToast("删除成功")
                finish()
            } else {
                showToast("删除失败")
            }
        })

        // Caches the result so the next switch to accelerated skips conversion, and shows it at
        // once.
        mCameraVideoViewModel.video2gifAccelerateResult.observe(this, {
            accelerateGifPath = it
            changeGif(accelerateGifPath)
        })
    }

    override fun initListener() {
        binding.tvDownload.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Runs download only after storage permissions are granted.
                downloadWithPermissionCheck()
            }
        })

        binding.tvPublish.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                publish()
            }
        })

        binding.tvQqShare.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                shareQQWithPermissionCheck()
            }
        })

        binding.tvWechatShare.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                shareWechatWithPermissionCheck()
            }
        })

        tvRight?.let {
            it.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    deleteWithPermissionCheck()
                }
            })
        }

        // Normal always shows mGifPath; accelerated shows the cached file or first builds one.
        binding.rgSwitch.setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener {
            override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
                if (checkedId == R.id.rb_normal) {
                    changeGif(mGifPath)
                } else if (checkedId == R.id.rb_accelerate) {
                    // Example: the first tap on accelerated with no trial left and no VIP calls
                    // fail, which re-checks rb_normal; that re-enters this listener with rb_normal
                    // and shows mGifPath again.
                    if (TextUtils.isEmpty(accelerateGifPath)) {
                        checkVip(next = {
                            mCameraVideoViewModel.video2gif(mVideoPath, 0, 0, false, true)
                        }, fail = {
                            binding.rbNormal.isChecked = true
                        })
                    } else {
                        changeGif(accelerateGifPath)
                    }
                }
            }
        })
    }

    @NeedsPermission(*arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE))
    fun delete() {
        viewModel.deleteGif(mPath)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
        }
    }

    /**
     * Proceeds when a daily trial remains or the user is VIP. next runs only after the reward ad
     * succeeds, and only then is a trial use recorded, so a failed ad costs no trial.
     */
    fun checkVip(next: (() -> Unit), fail: (() -> Unit)) {
        if (SpTime.canVideo2Gif() || SpUser.checkVip()) {
            showRewardAd(success = {
                next()
                //保存点击次数
                SpTime.saveVideo2GifTime()
            }, error = {
                showToast("请稍后重试")
            })
        } else {
            // fail runs before the dialog opens, so the radio selection is already reverted behind
            // it.
            fail()
            DialogHelper.show(CommonDialog()
                    .setContentText("很抱歉，您今日的试用次数已经用完，请前往开通VIP，畅享制作，或明日再进行免费制作")
                    .setPositiveText("去开通")
                    .setOnPositiveClickListener(object : CommonDialog.OnPositiveClickListener {
                        override fun onClick() {
                            // The VIP page opens only when SpUser.checkAutoLogin returns true;
                            // otherwise tapping does nothing more here.
                            if (SpUser.checkAutoLogin()) {
                                RouterHelper.build("/my/MyVipActivity").navigation()
                            }
                        }
                    }), this)
        }
    }

    private fun showRewardAd(success: () -> Unit, error: () -> Unit) {
        // When AdManager.isShow(2) is false, no ad is shown and success runs immediately.
        if (AdManager.isShow(2)) {
            showLoading()
            BytedanceAdPlug.getInstance()?.showRewardVideoAd(this, "YOUR_REWARD_AD_SLOT_ID", object : RewardVideoAdCallBack {
                // Success fires on the reward callback, not when the ad appears; the loading
                // indicator is hidden earlier, at onAdShow.
                override fun onReward() {
                    success()
                }

                override fun onAdShow() {
                    hideLoading()
                }

                override fun onAdClicked() {

                }

                // Hides the loading indicator because onAdShow may never have run.
                override fun onError(errorMessage: String) {
                    hideLoading()
                    error()
                }
            })
        } else {
            success()
        }
    }

    @NeedsPermission(*arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE))
    fun download() {
        viewModel.downloadGif(mPath)
    }

    private fun publish() {
        // The limit is 5 * 1024 * 1024 = 5,242,880 bytes, and a file of exactly that size is also
        // rejected.
        if (FileUtil.getFileSize(File(mPath)) >= 5 * 1024 * 1024) {
            showToast("请选择小于5M的gif")
            return
        }
        RouterHelper.build("/battle/PublishBattleActivity")
                .withString("KEY_BATTLE_FILE_PATH", mPath)
                .navigation()
    }

    @NeedsPermission(*arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE))
    fun shareQQ() {
        // QQ receives it as a picture; this activity gets the share callbacks.
        UmShareHelper.sharePic(this, File(mPath), this)
    }

    @NeedsPermission(*arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE))
    fun shareWechat() {
        // WeChat receives it as an emoji rather than a picture.
        UmShareHelper.shareEmoji(this, File(mPath), this)
    }

    override fun initData() {
        changeGif(mGifPath)
    }

    /**
     * mPath is set before loading so that actions always target what is displayed.
     */
    fun changeGif(gifPath: String) {
        mPath = gifPath
        ImageLoaderUtils.loadImageNoPlaceholder(binding.ivGif, mPath)
    }

    /**
     * Each start is paired with hideLoading in the result, error or cancel callbacks.
     */
    override fun onShareStart() {
        KLog.d(TAG, "onShareStart")
        showLoading()
    }

    override fun onShareResult() {
        KLog.d(TAG, "onShareResult")
        hideLoading()
        showToast("已分享")
    }

    /**
     * Errors only clear the loading indicator, with no toast.
     */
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
     * Registered for WRITE_EXTERNAL_STORAGE only.
     */
    @OnPermissionDenied(value = [Manifest.permission.WRITE_EXTERNAL_STORAGE])
    fun onPermissionDenied() {
        ToastUtil.showToast("需要存储权限,请到设置页面打开存储权限哦")
    }

    @OnNeverAskAgain(value = [Manifest.permission.WRITE_EXTERNAL_STORAGE])
    fun onPermissionNeverAskAgain() {
        ToastUtil.showToast("需要存储权限,请到设置页面打开存储权限哦")
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // NOTE: delegate the permission handling to generated function
        onRequestPermissionsResult(requestCode, grantResults)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards results so the share helper can finish a share and fire the callbacks above.
        UmShareHelper.onActivityResult(this, requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases what the share helper holds for this activity.
        UmShareHelper.release(this)
    }
}
