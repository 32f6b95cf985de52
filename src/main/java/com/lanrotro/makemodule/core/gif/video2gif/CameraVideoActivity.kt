/*
 * Records a short clip through a Camera2 video fragment and asks the view model to turn it into a
 * square GIF, then opens the GIF screen with the GIF and video paths. A tap on the record ring
 * while idle goes through checkVip. If the daily free use is gone and the user is not VIP, it
 * shows an upgrade dialog. Otherwise it may play a reward ad before the ring and recording start.
 * The fragment's record callback passes the clip to cropVideo, and view-model LiveData drive the
 * progress dialog and navigation.
 */
package com.lanrotro.makemodule.core.gif.video2gif

import android.Manifest
import android.util.Size
import com.norsanor.cameramodule.Camera2VideoFragment
import com.norsanor.commonmodule.sp.SpTime
import com.lanrotro.advertisement.bytedance.BytedanceAdPlug
import com.lanrotro.advertisement.callback.RewardVideoAdCallBack
import com.lanrotro.basicmodule.ad.AdManager
import com.lanrotro.basicmodule.base.mvvm.BaseMvvmActivity
import com.lanrotro.basicmodule.db.user.SpUser
import com.lanrotro.basicmodule.router.RouterHelper
import com.lanrotro.basicmodule.utils.ToastUtil
import com.lanrotro.basicmodule.utils.statusbar.StatusBarHelper
import com.lanrotro.basicmodule.widgets.dialog.DialogHelper
import com.lanrotro.basicmodule.widgets.dialog.ProcessLoadingDialog
import com.lanrotro.basicmodule.widgets.dialog.common.CommonDialog
import com.lanrotro.log.KLog
import com.lanrotro.makemodule.R
import com.lanrotro.makemodule.core.widget.ProgressCircleView
import com.lanrotro.makemodule.databinding.ActivityCameraVideoBinding
import kotlin.math.min
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnNeverAskAgain
import permissions.dispatcher.OnPermissionDenied

/**
 * 摄像录制GIF(视频转GIF)
 */
class CameraVideoActivity : BaseMvvmActivity<ActivityCameraVideoBinding, CameraVideoViewModel>() {

    /**
     * Built in initView and shown, updated and cancelled only by the view-model observers in
     * initResponseListener.
     */
    lateinit var mProcessLoadingDialog: ProcessLoadingDialog

    /**
     * Placed into fl_camera by initCameraFragment; the switch and record controls call into it.
     */
    lateinit var mC2VFragment: Camera2VideoFragment

    var gifPath: String = ""
    /**
     * Holds the path of the most recent clip passed to cropVideo.
     */
    var videoPath: String = ""
    override fun getLayout(): Int {
        return R.layout.activity_camera_video
    }

    override fun initViewModel(): CameraVideoViewModel {
        return CameraVideoViewModel()
    }

    override fun useEventBus(): Boolean {
        return false
    }

    override fun initStatusBar() {
        StatusBarHelper.initWhiteFontBlackBgStatusBar(this, toolBar)
    }

    override fun initSuperData() {
        RouterHelper.inject(this)
    }

    override fun initView() {
        mProcessLoadingDialog = ProcessLoadingDialog(this)

        initCameraFragment()
    }

    private fun initCameraFragment() {


        mC2VFragment = Camera2VideoFragment()
        // The second callback gets the recorded file path, the video size and a second size; a
        // null path means no conversion is started.
        mC2VFragment.setOnRecordListener({

        }, { pathVideo, videoSize, radioSize ->
            KLog.debug("ProgressCircleView", "${pathVideo}==${videoSize}==${radioSize}")
            if (pathVideo != null) {
                cropVideo(pathVideo, videoSize, radioSize)
            }
        })
        supportFragmentManager.beginTransaction().replace(R.id.fl_camera, mC2VFragment).commit()
    }


    private fun cropVideo(videoAbsolutePath: String, videoSize: Size, radioSize: Size) {
        videoPath = videoAbsolutePath
        KLog.debug(
            "ProgressCircleView",
            "${videoAbsolutePath}==${videoSize}==${radioSize}"
        )
        //裁剪成1:1的比例
        val min = min(videoSize.width, videoSize.height)
        viewModel.video2gif(
            videoAbsolutePath, min, min, true
        )
    }

    override fun initData() {

    }

    override fun initResponseListener() {
        super.initResponseListener()
        viewModel.saveGifProcessResult.observe(this) {
            // Forwards each progress value from the conversion to the loading dialog.
            mProcessLoadingDialog.setProcess(it)
        }
        viewModel.showProcessLoading.observe(this) {
            if (it) {
                mProcessLoadingDialog.show()
            } else {
                mProcessLoadingDialog.cancel()
            }
        }
        viewModel.video2gifResult.observe(this) {
            // Navigation happens only on success; a failed result is ignored here.
            if (it.success) {
                RouterHelper.build("/make/Video2GifActivity")
                    .withString("KEY_GIF_GIF_PATH", it.gifPath)
                    .withString("KEY_GIF_VIDEO_PATH", it.videoPath)
                    .navigation()
            }
        }
    }

    override fun initListener() {
        binding.ivSwitch.setOnClickListener {
            mC2VFragment.switchCamera()
            // Only the progress ring is stopped here; the fragment handles the camera switch.
            binding.pcvPlay.stop()
        }
        binding.pcvPlay.onFinishListener = object : ProgressCircleView.OnFinishListener {
            // When the ring runs to its end, recording stops without a tap.
            override fun onFinish() {
                stopRecord()
            }
        }
        binding.pcvPlay.setOnClickListener {
            // The ring's playing state doubles as the recording state, so a tap while playing
            // stops both.
            if (binding.pcvPlay.isPlaying) {
                binding.pcvPlay.stop()
                stopRecord()
            } else {
                checkVip {
                    // The ring is started before recording so the two run together.
                    binding.pcvPlay.play(6.0f)
                    this.startRecord()
                }
            }
        }
    }

    fun startRecord() {
        mC2VFragment.startRecordingVideo()
    }

    fun stopRecord() {
        mC2VFragment.stopRecordingVideo()
    }

    private fun checkVip(next: () -> Unit) {
        // Blocks only when there is no free use left and the user is not VIP; a VIP user or one
        // with free use left goes on to the ad path.
        if (!SpTime.canVideo2Gif() && !SpUser.checkVip()) {
            val dialog = CommonDialog()
            dialog.setContentText("很抱歉，您今日的试用次数已经用完，请前往开通VIP，畅享制作，或明日再进行免费制作")
                .setPositiveText("去开通")
                .setOnPositiveClickListener(object : CommonDialog.OnPositiveClickListener {
                    override fun onClick() {
                        // Opens the VIP page only if checkAutoLogin passes.
                        if (SpUser.checkAutoLogin()) {
                            RouterHelper.build("/my/MyVipActivity")
                                .navigation()
                        }
                    }
                })
            DialogHelper.show(dialog, this)
        } else {
            // Recording starts and the use is counted only after the reward (or the skipped ad);
            // an ad error shows a retry toast and starts nothing.
            showRewardAd({
                next()
                SpTime.saveVideo2GifTime()
            }, {
                this.showToast("请稍后重试")
            })
        }
    }

    private fun showRewardAd(success: () -> Unit, error: () -> Unit) {
        // If ad slot 2 is not enabled, success runs at once with no ad.
        if (AdManager.isShow(2)) {
            showLoading()
            BytedanceAdPlug.getInstance()?.showRewardVideoAd(
                this,
                "YOUR_REWARD_VIDEO_AD_ID",
                object : RewardVideoAdCallBack {
                    override fun onReward() {
                        success()
                    }

                    override fun onAdClicked() {

                    }

                    override fun onAdShow() {
                        // Loading stays visible from the request until the ad shows or fails;
                        // success waits for onReward, not onAdShow.
                        hideLoading()
                    }

                    override fun onError(errorMessage: String) {
                        hideLoading()
                        error()
                    }
                }
            )
        } else {
            success()
        }
    }

    @OnPermissionDenied(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun onPermissionDenied() {
        ToastUtil.showToast("需要存储权限,请到设置页面打开存储权限哦")
    }

    @OnNeverAskAgain(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun onPermissionNeverAskAgain() {
        ToastUtil.showToast("需要存储权限,请到设置页面打开存储权限哦")
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // With two arguments this resolves to the dispatcher extension, not to this override, so
        // there is no recursion.
        this.onRequestPermissionsResult(requestCode, grantResults)
    }

    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun save() {

    }

}
