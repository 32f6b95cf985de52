/*
 * Converts the GIF at the injected path into a video through MakeGifViewModel, plays the result in
 * an embedded GSY player, and lets the user save it to the gallery. initData starts the
 * conversion. The gif2VideoResult observer stores videoPath and starts playback, and the player is
 * resized to the aspect ratio of the frame Glide decodes from that file. Saving goes through a
 * trial-or-VIP check, then a reward ad, then a storage-permission check, while view-model LiveData
 * drives the progress dialog and the media-scan broadcast. Lifecycle overrides pause or release
 * whichever player instance, inline or full-window, is current.
 */
package com.lanrotro.makemodule.core.gif.gif2video

import android.Manifest
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.Size
import android.view.View
import android.widget.ImageView

import androidx.lifecycle.Observer

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.norsanor.commonmodule.sp.SpTime
import com.norsanor.commonmodule.video.DDGSYVideoPlayer
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.listener.LockClickListener
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer
import com.lanrotro.advertisement.bytedance.BytedanceAdPlug
import com.lanrotro.advertisement.callback.RewardVideoAdCallBack
import com.lanrotro.basicmodule.ad.AdManager
import com.lanrotro.basicmodule.base.app.BaseApplication
import com.lanrotro.basicmodule.base.mvvm.BaseMvvmActivity
import com.lanrotro.basicmodule.db.user.SpUser
import com.lanrotro.basicmodule.router.RouterHelper
import com.lanrotro.basicmodule.utils.DpAndPx
import com.lanrotro.basicmodule.utils.ScreenUtil
import com.lanrotro.basicmodule.utils.ToastUtil
import com.lanrotro.basicmodule.utils.statusbar.StatusBarHelper
import com.lanrotro.basicmodule.widgets.dialog.DialogHelper
import com.lanrotro.basicmodule.widgets.dialog.ProcessLoadingDialog
import com.lanrotro.basicmodule.widgets.dialog.common.CommonDialog
import com.lanrotro.makemodule.R
import com.lanrotro.makemodule.core.gif.MakeGifViewModel
import com.lanrotro.makemodule.core.gif.ShowImageListAdapter
import com.lanrotro.makemodule.databinding.ActivityGif2VideoBinding

import java.io.File

import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnNeverAskAgain
import permissions.dispatcher.OnPermissionDenied
import permissions.dispatcher.RuntimePermissions

/**
 * The annotation makes PermissionsDispatcher generate saveWithPermissionCheck and the two-argument
 * onRequestPermissionsResult used below.
 */
@RuntimePermissions
class Gif2VideoActivity : BaseMvvmActivity<ActivityGif2VideoBinding, MakeGifViewModel>() {


    override fun getLayout(): Int {
        return R.layout.activity_gif_2_video
    }

    override fun initViewModel(): MakeGifViewModel {
        return MakeGifViewModel()
    }

    override fun initStatusBar() {
        StatusBarHelper.initWhiteFontBlackBgStatusBar(this, toolBar)
    }

    override fun initSuperData() {
        RouterHelper.inject(this)
    }

    var orientationUtils: OrientationUtils? = null
    var isPause = false
    /**
     * Set only once the player reports onPrepared, and onDestroy releases the player only when it
     * is true.
     */
    var isPlay = false

    /**
     * gif文件的路径
     */
    @Autowired(name = "KEY_IMAGE_FILE_PATH")
    @JvmField
    var mPath: String = ""

    lateinit var mAdapter: ShowImageListAdapter

    private var page: Int = 1
    lateinit var mProcessLoadingDialog: ProcessLoadingDialog
    lateinit var mVideoPlayer: DDGSYVideoPlayer
    lateinit var ivCover: ImageView
    /**
     * Empty until gif2VideoResult delivers a path, and save passes this value to the view model as
     * is.
     */
    var videoPath: String = ""

    /**
     * The dialog is created here because the showProcessLoading and saveGifProcessResult observers
     * use the lateinit field.
     */
    override fun initView() {
        tvRight?.apply {
            visibility = View.VISIBLE
            text = "保存到相册"
        }
        mProcessLoadingDialog = ProcessLoadingDialog(this)

        setupGSYPlayer()
    }

    /**
     * 设置播放器
     * */
    private fun setupGSYPlayer() {
        // This view is handed to the option builder as the thumbnail, and loadCoverWithWH later
        // fills it with the decoded frame.
        ivCover = ImageView(this)
        ivCover.scaleType = ImageView.ScaleType.CENTER_CROP

        mVideoPlayer = findViewById(R.id.detail_player)

        //隐藏title
        mVideoPlayer.titleTextView.visibility = View.GONE
        //隐藏返回键
        mVideoPlayer.backButton.visibility = View.GONE
        //设置旋转
        orientationUtils = OrientationUtils(this, mVideoPlayer)
        //设置全屏按键功能,这是使用的是选择屏幕，而不是全屏
        orientationUtils?.setEnable(true)

        // The settings keep the player in the page: no automatic rotation, no auto fullscreen by
        // video size, and no caching while playing.
        val gsyVideoOption = GSYVideoOptionBuilder()
        gsyVideoOption.setThumbImageView(ivCover)
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setAutoFullWithSize(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setCacheWithPlay(false)
                .setVideoTitle("")
                .setNeedOrientationUtils(true)
                .setVideoAllCallBack(object : GSYSampleCallBack() {
                    override fun onPrepared(url: String, vararg objects: Any?) {
                        super.onPrepared(url, *objects)
                        isPlay = true
                    }

                    override fun onQuitFullscreen(url: String, vararg objects: Any?) {
                        super.onQuitFullscreen(url, *objects)
                        // Returns the screen orientation through OrientationUtils after leaving
                        // fullscreen.
                        orientationUtils?.backToProtVideo()
                    }

                })
                .setLockClickListener(object: LockClickListener {
                    override fun onClick(view: View?, lock: Boolean) {
                        // While the player is locked, orientation changes are turned off, and
                        // unlocking turns them back on.
                        orientationUtils?.setEnable(!lock)
                    }
                })
                .build(mVideoPlayer)

        mVideoPlayer.fullscreenButton
                .setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        //直接横屏
                        mVideoPlayer.startWindowFullscreen(this@Gif2VideoActivity, true, true)
                    }
                })
    }

    override fun initResponseListener() {
        super.initResponseListener()
        viewModel.apply {
            saveGifResult.observe(this@Gif2VideoActivity, Observer {
                // Shows the success flag and the saved path joined with a plus sign.
                showToast("${it.success}+${it.filePath}")
                // The scan request asks the media scanner to index the saved file so it shows up
                // in the gallery.
                BaseApplication.getInstance().sendBroadcast(
                        Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(File(it.filePath))))
            })

            saveGifProcessResult.observe(this@Gif2VideoActivity, Observer {
                mProcessLoadingDialog.setProcess(it)
            })

            showProcessLoading.observe(this@Gif2VideoActivity, Observer {
                // True shows the progress dialog and false cancels it, so the view model controls
                // its whole lifetime.
                if (it) mProcessLoadingDialog.show() else mProcessLoadingDialog.cancel()
            })

            gif2VideoResult.observe(this@Gif2VideoActivity, Observer {
                videoPath = it
                playVideo(it)
            })
        }

    }

    private fun playVideo(url: String) {
        // The cover is loaded from the same url that is played, so it also resizes the player when
        // Glide finishes decoding.
        loadCoverWithWH(ivCover, url)
        mVideoPlayer.setUp(url, false, "")
        mVideoPlayer.startPlayLogic()
    }
    private fun loadCoverWithWH(imageView: ImageView, url: String) {
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP;
        // skipMemoryCache forces a fresh decode, so a new file at a reused path does not show a
        // stale cached image.
        Glide.with(applicationContext)
                .load(url)
                .skipMemoryCache(true)
                .into(object : SimpleTarget<Drawable>() {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        val intrinsicWidth = resource.intrinsicWidth
                        val intrinsicHeight = resource.intrinsicHeight
                        // The drawable's intrinsic size serves as the video's size to set the
                        // player's aspect ratio.
                        setVideoWH(Size(intrinsicWidth, intrinsicHeight))
                        imageView.setImageDrawable(resource);
                    }
                })

    }

    /**
     * 设置VideoPlayer宽高
     *
     * @param size size
     */
    private fun setVideoWH(size: Size) {
        // The width is the screen width less 32dp, and the height keeps the source ratio. For
        // example, a 1080px screen at density 3 gives 1080 − 96 = 984, and a 400×300 source gives
        // 984 × 300 / 400 = 738.
        val width = ScreenUtil.getScreenWidth() - DpAndPx.dip2px(32F)
        val height = (width.toFloat() * size.height / size.width).toInt()
        val layoutParams = mVideoPlayer.layoutParams
        layoutParams.height = height
        layoutParams.width = width
        mVideoPlayer.layoutParams = layoutParams
    }

    override fun initListener() {
        tvRight?.setOnClickListener {
            // The VIP or trial gate runs first, and only its success path reaches the permission
            // check and then save.
            checkVip { saveWithPermissionCheck() }
        }
    }

    /**
     * 判断是否vip
     * */
    fun checkVip(next: () -> Unit) {
        // The block dialog appears only when no free trial is left today and the user is not VIP.
        // Every other user goes on through showRewardAd.
        if (!SpTime.canGif2Video() && !SpUser.checkVip()) {
            val dialog = CommonDialog()
            dialog.apply {
                setContentText("""很抱歉，您今日的试用次数已经用完，请前往开通VIP，畅享制作，或明日再进行免费制作""")
                setPositiveText("去开通")
                setOnPositiveClickListener(object : CommonDialog.OnPositiveClickListener {
                    override fun onClick() {
                        // The VIP page opens only when checkAutoLogin returns true.
                        if (SpUser.checkAutoLogin()) {
                            RouterHelper.build("/my/MyVipActivity").navigation()
                        }
                    }
                })
            }
            DialogHelper.show(dialog, this)
        } else {
            showRewardAd({
                // The action runs first, and the trial use is recorded only after it starts, so a
                // failed ad uses no trial.
                next()
                SpTime.saveGif2VideoTime()
            }, {
                showToast("请稍后重试")
            })
        }
    }

    private fun showRewardAd(success: () -> Unit, error: () -> Unit) {
        // When AdManager.isShow(2) is false, no ad is shown and success runs at once.
        if (AdManager.isShow(2)) {
            // The loading indicator stays up until the ad is displayed or reports an error.
            showLoading()
            BytedanceAdPlug.getInstance()
                    ?.showRewardVideoAd(this, "YOUR_REWARD_AD_CODE_ID", object : RewardVideoAdCallBack {
                        override fun onReward() {
                            // Success is tied to the reward event, not to the ad being shown, so
                            // closing the ad early skips the save.
                            success()
                        }

                        override fun onAdShow() {
                            hideLoading()
                        }

                        override fun onError(errorMessage: String) {
                            hideLoading()
                            error()
                        }

                        override fun onAdClicked() {}
                    })
        } else {
            success()
        }
    }

    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun save() {
        // The view model reports the save through saveGifResult and its progress through
        // saveGifProcessResult.
        viewModel.save2DCIM(videoPath)
    }


    override fun initData() {
        viewModel.gif2video(filePath = mPath)
    }


    @OnPermissionDenied(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun onPermissionDenied() {
        ToastUtil.showToast("需要存储权限,请到设置页面打开存储权限哦")
    }

    @OnNeverAskAgain(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun onPermissionNeverAskAgain() {
        ToastUtil.showToast("需要存储权限,请到设置页面打开存储权限哦")
    }


    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        //调用 权限管理器的 onRequestPermissionsResult()
        onRequestPermissionsResult(requestCode, grantResults)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun useEventBus(): Boolean {
        return false
    }


    private fun getCurPlay(): GSYVideoPlayer? {
        // In fullscreen, playback runs on a separate full-window player, so pause and release must
        // target that instance.
        return if (mVideoPlayer.fullWindowPlayer != null) {
            mVideoPlayer.fullWindowPlayer
        } else mVideoPlayer
    }

    override fun onBackPressed() {
        // backFromWindowFull leaves fullscreen and returns true, so the back press closes
        // fullscreen instead of the activity.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return
        }
        super.onBackPressed()
    }

    override fun onPause() {
        // Pauses before super.onPause so the current player stops while the activity is still in
        // the foreground.
        getCurPlay()?.onVideoPause()
        super.onPause()
        isPause = true
    }

    override fun onResume() {
        super.onResume()

        isPause = false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Release is skipped when playback never reached onPrepared.
        if (isPlay) getCurPlay()?.release()

        // Detaches the orientation listener so it no longer reacts after the activity is
        // destroyed.
        orientationUtils?.releaseListener()
    }
}
