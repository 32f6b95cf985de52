/*
 * Drives a GIF editing screen: it lays out a preview image over a background area, shows the frame
 * list from GifMakerHelper in a grid, and starts playback through MakeGifViewModel, whose LiveData
 * results it mirrors back into the views. Bottom tool panels are fragments swapped into
 * fl_container and closed through MakeGifEvent messages that this same activity receives over
 * EventBus. Marks, text and drawings are added onto flMake through MarkViewHelper. Export first
 * goes through a VIP/quota and reward-ad gate. GifMakerHelper and MarkViewHelper hold the editing
 * state this screen shares with other screens, and both are reset in onDestroy.
 */
package com.lanrotro.makemodule.core.gif

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.util.Size
import android.view.View
import android.widget.SeekBar
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager

import com.norsanor.commonmodule.dialog.GifEditDialog
import com.norsanor.commonmodule.event.MakeGifEvent
import com.norsanor.commonmodule.event.MakeMarkEvent
import com.norsanor.commonmodule.event.MyMakeEvent
import com.norsanor.commonmodule.sp.SpTime
import com.norsanor.commonmodule.util.BitmapMakeUtil
import com.lanrotro.advertisement.bytedance.BytedanceAdPlug
import com.lanrotro.advertisement.callback.RewardVideoAdCallBack
import com.lanrotro.basicmodule.ad.AdManager
import com.lanrotro.basicmodule.base.mvvm.BaseMvvmActivity
import com.lanrotro.basicmodule.base.app.BaseApplication
import com.lanrotro.basicmodule.db.user.SpUser
import com.lanrotro.basicmodule.event.EventBusHelper
import com.lanrotro.basicmodule.router.RouterHelper
import com.lanrotro.basicmodule.utils.DpAndPx
import com.lanrotro.basicmodule.utils.ToastUtil
import com.lanrotro.basicmodule.utils.decoration.ltemDecoration
import com.lanrotro.basicmodule.utils.image.ImageLoaderUtils
import com.lanrotro.basicmodule.utils.statusbar.StatusBarHelper
import com.lanrotro.basicmodule.widgets.dialog.DialogHelper
import com.lanrotro.basicmodule.widgets.dialog.ProcessLoadingDialog
import com.lanrotro.basicmodule.widgets.dialog.common.CommonDialog
import com.lanrotro.log.KLog
import com.lanrotro.makemodule.R
import com.lanrotro.makemodule.core.gif.canvas.GifCanvasFragment
import com.lanrotro.makemodule.core.gif.mark.GifMarkFragment
import com.lanrotro.makemodule.core.util.GifMakerHelper
import com.lanrotro.makemodule.core.util.MarkViewHelper
import com.lanrotro.makemodule.databinding.ActivityMakeGifBinding
import com.lanrotro.umeng.UmShareHelper
import com.lanrotro.umeng.share.OnShareListener

import java.io.File

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import permissions.dispatcher.OnNeverAskAgain
import permissions.dispatcher.OnPermissionDenied
import permissions.dispatcher.RuntimePermissions

@RuntimePermissions
class MakeGifActivity : BaseMvvmActivity<ActivityMakeGifBinding, MakeGifViewModel>(),
    View.OnClickListener,
    OnShareListener {

    /**
     * Created at the end of initView, so the LiveData observers that show, cancel or update it
     * rely on initView having run first.
     */
    lateinit var mProcessLoadingDialog: ProcessLoadingDialog

    private var page = 1

    override fun getLayout() = R.layout.activity_make_gif

    override fun initSuperData() {
    }

    override fun initViewModel(): MakeGifViewModel {
        return MakeGifViewModel()
    }

    override fun initStatusBar() {
        StatusBarHelper.initWhiteFontBlackBgStatusBar(this, toolBar)
    }

    /**
     * Sets up the toolbar, the right-hand export and gallery actions, and the frame grid; the
     * adapter and progress dialog it creates are used by initData and the observers later.
     */
    override fun initView() {
        initTitle("编辑")
        toolBar?.setNavigationOnClickListener {
            // The navigation button closes the open bottom panel first; it only finishes the
            // activity when fl_container holds no fragment.
            val fragment = supportFragmentManager.findFragmentById(R.id.fl_container)
            if (fragment == null) {
                finish()
            } else {
                // The close event comes back to onMakeGifEvent, which removes the fragment through
                // closeBottom.
                if (fragment is GifMarkFragment) {
                    EventBusHelper.post(MakeGifEvent(MakeGifEvent.TYPE_CLOSE_GIF_MARK))
                } else if (fragment is GifCanvasFragment) {
                    // Before the canvas panel closes, the current colour and size stored in
                    // GifMakerHelper are posted again so the preview shows them; the close event
                    // is posted last.
                    EventBusHelper.post(
                        MakeGifEvent(
                            MakeGifEvent.TYPE_GIF_CANVAS_COLOR,
                            value = GifMakerHelper.canvasColor
                        )
                    )
                    EventBusHelper.post(
                        MakeGifEvent(
                            MakeGifEvent.TYPE_GIF_CANVAS_SIZE,
                            value = GifMakerHelper.canvasSize
                        )
                    )
                    EventBusHelper.post(MakeGifEvent(MakeGifEvent.TYPE_CLOSE_GIF_CANVAS))
                }
            }
        }

        tvRight?.apply {
            this.visibility = View.VISIBLE
            text = "导出"
            setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_toolbar_save, 0, 0, 0)
            compoundDrawablePadding = DpAndPx.dp2px(5f)
        }
        ivRight?.apply {
            this.visibility = View.VISIBLE
            setImageResource(R.drawable.ic_toolbar_gallery)
            // Opens the image list screen with list type 1.
            setOnClickListener {
                RouterHelper.build("/make/ImageListActivity")
                    .withInt(
                        "KEY_IMAGE_LIST_TYPE",
                        1
                    )
                    .navigation()
            }
        }

        initTabLayout()
        initMarkLayout()

        MarkViewHelper.let {
            it.setOnChangeListener {

            }
        }

        mAdapter = ShowImageListAdapter()
        binding.rvImage.adapter = mAdapter
        // Seven columns with 2.5dp spacing set by the decoration.
        binding.rvImage.layoutManager = GridLayoutManager(this, 7)
        binding.rvImage.addItemDecoration(
            ltemDecoration(
                DpAndPx.dp2px(2.5f), DpAndPx.dp2px(2.5f),
                0, 0
            )
        )
        mProcessLoadingDialog = ProcessLoadingDialog(this)
    }

    /**
     * Refreshes the frame-count/time label, the total-time text and the progress view's total from
     * GifMakerHelper; called after interval changes and whenever frames are reloaded.
     */
    fun setNumTime() {
        // The view is looked up by resource name at runtime and skipped if it is not found.
        findViewById<TextView>(getIdentifier("tv_num_time"))?.text =
            GifMakerHelper.getNumTimeStr()
        binding.tvTime.text = GifMakerHelper.getTimeStr()
        binding.psvProgress.changeTime(GifMakerHelper.totalTime)
    }

    private fun initTabLayout() {

    }

    private fun initMarkLayout() {

    }

    lateinit var mAdapter: ShowImageListAdapter
    /**
     * Binds each ViewModel LiveData to the views; these observers are the only place playback,
     * save, upload and export progress reach the UI.
     */
    override fun initResponseListener() {
        super.initResponseListener()
        // Each emitted frame is shown by loading its file path into the preview, with a
        // transparent shape as placeholder and error image.
        viewModel.playImageResult.observe(this, Observer {
            ImageLoaderUtils.loadImage(
                binding.ivGif,
                it.filePath,
                R.drawable.shape_rect_transparent,
                R.drawable.shape_rect_transparent
            )
        })
        viewModel.playingResult.observe(this, Observer {
            if (it) {
                binding.psvProgress.play()
            } else {
                binding.psvProgress.pause()
            }
            // The play button state is read from viewModel.playing rather than from the emitted
            // value.
            binding.ivPlay.isSelected = viewModel.playing
        })
        viewModel.saveBitmapResult.observe(this, Observer {
            if (it) {
                showToast("保存到相册成功")
            } else {
                showToast("保存到相册失败")
            }
        })
        // Hides the loading indicator in both cases; on success it calls
        // MarkViewHelper.change(false) and posts a refresh event so list screens showing the
        // user's makes reload.
        viewModel.uploadBitmapResult.observe(this, Observer {
            hideLoading()
            if (it) {
                ToastUtil.showToast("保存到'我的-我的制作'成功")
                MarkViewHelper.change(false)
                EventBusHelper.post(
                    MyMakeEvent(
                        MyMakeEvent.TYPE_LIST_REFRESH
                    )
                )
            } else {
                ToastUtil.showToast("上传失败")
            }
        })
        // Shows a toast on every result, opens MyGifActivity with the file path only on success,
        // and then asks the media scanner to index the path whether or not the save succeeded.
        viewModel.saveGifResult.observe(this, Observer {
            showToast("${it.success}+${it.filePath}")
            if (it.success) {
                RouterHelper.build("/make/MyGifActivity")
                    .withString("KEY_IMAGE_FILE_PATH", it.filePath)
                    .navigation()
            }
            BaseApplication.getInstance().sendBroadcast(
                Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.fromFile(File(it.filePath))
                )
            )
        })
        // Export progress values are passed straight to the progress dialog, which the next
        // observer shows or cancels.
        viewModel.saveGifProcessResult.observe(this, Observer {
            mProcessLoadingDialog.setProcess(it)
        })
        viewModel.showProcessLoading.observe(this, Observer {
            if (it) {
                mProcessLoadingDialog.show()
            } else {
                mProcessLoadingDialog.cancel()
            }
        })
    }

    /**
     * Handles the events posted by the toolbar, the tool fragments and the crop/sort/drawing
     * screens; delivered on the main thread because every branch touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMakeGifEvent(event: MakeGifEvent) {
        when (event.type) {
            // All three close types share one path: remove whatever fragment is in fl_container.
            MakeGifEvent.TYPE_CLOSE_GIF_CANVAS, MakeGifEvent.TYPE_CLOSE_GIF_MARK, MakeGifEvent.TYPE_CLOSE_GIF_DRAWING -> {
                closeBottom()
            }
            MakeGifEvent.TYPE_GIF_CANVAS_COLOR -> {
                val color = event.value as String
                // The fully transparent value uses the transparent shape drawable instead of a
                // solid colour.
                if (color == "#00FFFFFF") {
                    binding.ivGif.setBackgroundResource(R.drawable.shape_rect_transparent)
                } else {
                    binding.ivGif.setBackgroundColor(Color.parseColor(color))
                }
            }
            MakeGifEvent.TYPE_GIF_CANVAS_SIZE -> {
                // Fits the preview into ivBackground's measured size while keeping the canvas
                // aspect ratio; with a 1000x800 background, a 400x200 canvas gives 1000x500, a
                // square canvas gives 800x800 and a 200x400 canvas gives 400x800.
                val size = event.value as Size
                // Fit the GIF view into the background area with the canvas aspect ratio
                var mw = binding.ivBackground.width.toFloat()
                var mh = binding.ivBackground.height.toFloat()
                if (size.width > size.height) {
                    mh = mw * size.height / size.width
                } else if (size.width == size.height) {
                    mh = minOf(mw, mh)
                    mw = mh
                } else {
                    // In portrait the full height is kept and the width is scaled down.
                    mw = mh * size.width / size.height
                }
                binding.ivGif.layoutParams = binding.ivGif.layoutParams.apply {
                    width = mw.toInt()
                    height = mh.toInt()
                }
                // The mask view also receives the canvas size, so it follows the same ratio as the
                // preview.
                binding.maskView.setWithHeightSize(size)
            }
            // After a crop or reorder, the frame list and timing are reloaded and playback
            // restarts from the first frame.
            MakeGifEvent.TYPE_GIF_CROP_SUCEESS, MakeGifEvent.TYPE_GIF_SORT_IMAGE_SUCEESS -> {
                initData()
            }
            // The drawing image path in event.value is placed onto flMake at the preview's current
            // pixel size.
            MakeGifEvent.TYPE_GIF_DRAWING_PNG -> {
                MarkViewHelper.changeMarkImg(
                    layoutInflater, binding.flMake, "drawing_in_gif",
                    event.value as String, null, null, width = binding.ivGif.width, height = binding.ivGif.height
                )
            }
        }
    }

    /**
     * Only the three listed categories are handled; events with any other category are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMakeMarkEvent(event: MakeMarkEvent) {
        when (event.markCate) {
            "表情", "素材", "身体" -> {
                changeImg(event)
            }
        }
    }

    private fun crop() {
        binding.ivGif.layoutParams = binding.ivGif.layoutParams.apply {

        }
    }

    /**
     * Maps the category to the type key MarkViewHelper uses; the blank fallback is not reached
     * from onMakeMarkEvent, which filters to the same three categories.
     */
    private fun changeImg(event: MakeMarkEvent) {
        val type = when (event.markCate) {
            "表情" -> {
                "emoji"
            }
            "素材" -> {
                "material"
            }
            "身体" -> {
                "body_in_gif"
            }
            else -> {
                " "
            }
        }
        MarkViewHelper.changeMarkImg(
            layoutInflater, binding.flMake, type, event.imgUrl,
            imgId = event.imgId,
            uri = event.uri
        )
    }

    /**
     * Adds new text onto flMake; openText passes null for ttfPath.
     */
    private fun changeText(text: String, ttfPath: String?, color: String) {
        MarkViewHelper.changeMarkText(
            layoutInflater, binding.flMake, "text_in_gif", text, ttfPath,
            color, newText = true
        )
    }

    override fun initListener() {
        binding.ivPlay.setOnClickListener {
            play()
        }
        binding.ivItemCanvas.setOnClickListener {
            openCanvas()
        }
        // Crop and drawing open separate screens; their results come back as MakeGifEvent
        // crop-success and drawing-PNG events.
        binding.ivItemCrop.setOnClickListener {
            RouterHelper.start("/make/GifCropActivity")
        }
        binding.ivItemDrawing.setOnClickListener {
            openDrawing()
        }
        binding.ivItemMark.setOnClickListener {
            openMark()
        }
        binding.ivItemText.setOnClickListener {
            openText()
        }
        binding.sbPlayProgress.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, b: Boolean) {
                KLog.debug("sbPlayProgress", "$progress")
                // The seek value times 20 becomes the interval, so progress 25 gives 500; timing
                // labels are refreshed and playback restarts from frame 0.
                GifMakerHelper.changeInterval((progress / 50f * 1000).toInt())
                setNumTime()
                play(0)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }
        })
        binding.ivBackground.setOnClickListener {
            MarkViewHelper.changeAllView(2)
        }
        // The toolbar export text runs save, which goes through the VIP/ad gate first.
        tvRight?.setOnClickListener {
            save()
        }
    }

    /**
     * Opens the text dialog; on confirm the entered text and colour are added as a new text mark.
     */
    private fun openText() {
        val dialog = GifEditDialog("")
        dialog.setOnConfirmListener(object : GifEditDialog.OnConfirmListener {
            override fun onConfirm(editContent: String, color: String) {
                changeText(editContent, null, color)
            }
        })
        DialogHelper.show(dialog, this)
    }

    /**
     * replace keeps at most one panel in fl_container, which is the single fragment the back
     * button and closeBottom look up.
     */
    private fun openCanvas() {
        val gifCanvasFragment = GifCanvasFragment.newInstance()
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_container, gifCanvasFragment)
            .commit()
    }

    private fun openDrawing() {
        RouterHelper.start("/make/GifDrawingActivity")
    }

    private fun openMark() {
        val gifMarkFragment = GifMarkFragment.newInstance()
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_container, gifMarkFragment)
            .commit()
    }

    /**
     * Also called from onMakeGifEvent after crop or sort, so it must only read the current
     * GifMakerHelper state.
     */
    override fun initData() {
        setNumTime()
        play(0)
        mAdapter.setList(GifMakerHelper.showImageList)
    }

    private fun collect() {

    }

    /**
     * With the default -1 it toggles playback; any explicit index, such as 0, forces playing on
     * and starts from that frame.
     */
    private fun play(index: Int = -1) {
        viewModel.playing = index != -1 || !viewModel.playing
        if (viewModel.playing) {
            viewModel.playGif(index)
        } else {
            viewModel.stopGif()
        }
    }

    /**
     * Stops unconditionally, unlike play(), so export does not run while frames are still
     * changing.
     */
    private fun stop() {
        viewModel.playing = false
        viewModel.stopGif()
    }

    private fun save() {
        checkVip {
            stop()
            // Applies changeAllView(2) to the marks before capturing ivGif and flMake, the same
            // call used when the background is tapped.
            MarkViewHelper.changeAllView(2)
            viewModel.saveGif(binding.ivGif, binding.flMake)
        }
    }

    /**
     * Removes the current panel if one is open; with an empty container nothing happens.
     */
    private fun closeBottom() {
        val findFragmentById: Fragment? = supportFragmentManager.findFragmentById(R.id.fl_container)
        if (findFragmentById != null) {
            supportFragmentManager.beginTransaction().remove(findFragmentById).commit()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> {
                onBackPressed()
            }
            R.id.iv_download -> {
            }
            R.id.iv_collect -> {
            }
            R.id.iv_wechat_share -> {
            }
            R.id.iv_qq_share -> {
            }
            R.id.bg_make -> {
                MarkViewHelper.changeAllView(2)
            }
        }
    }

    /**
     * Without remaining free quota and without VIP, a dialog offers the VIP page instead of
     * running next; otherwise the reward-ad step runs for both VIP and quota users.
     */
    private fun checkVip(next: () -> Unit) {
        if (!SpTime.canMakeGif() && !SpUser.checkVip()) {
            val dialog = CommonDialog()
            dialog.setContentText("很抱歉，您今日的试用次数已经用完，请前往开通VIP，畅享制作，或明日再进行免费制作")
                .setPositiveText("去开通")
                .setOnPositiveClickListener {
                    // The VIP page is opened only when the auto-login check passes.
                    if (SpUser.checkAutoLogin()) {
                        RouterHelper.build("/my/MyVipActivity")
                            .navigation()
                    }
                }
            DialogHelper.show(dialog, this)
        } else {
            // next runs before the make time is recorded, and only after the ad reports a reward
            // or the ad step is skipped.
            showRewardAd(success = {
                next()
                SpTime.saveMakeGifTime()
            }, error = {
                showToast("请稍后重试")
            })
        }
    }

    /**
     * When AdManager.isShow(2) is false, success runs at once without loading or an ad.
     */
    private fun showRewardAd(success: () -> Unit, error: () -> Unit) {
        if (AdManager.isShow(2)) {
            showLoading()
            BytedanceAdPlug.getInstance()?.showRewardVideoAd(this,
                "YOUR_REWARD_VIDEO_AD_ID", object : RewardVideoAdCallBack {
                    // Only the reward callback leads to success; closing the ad without a reward
                    // calls neither success nor error.
                    override fun onReward() {
                        success()
                    }

                    override fun onAdClicked() {
                    }

                    // Loading shown before the request is hidden once the ad appears, or on error.
                    override fun onAdShow() {
                        hideLoading()
                    }

                    override fun onError(errorMessage: String) {
                        hideLoading()
                        error()
                    }
                })
        } else {
            success()
        }
    }

    /**
     * Recycled by every share outcome except start, and cleared again in recycleBitmap from
     * onDestroy.
     */
    var bitmap: Bitmap? = null
    override fun onShareStart() {
        KLog.d(TAG, "onShareStart")
        showLoading()
    }

    /**
     * A completed share also records the make through the ViewModel.
     */
    override fun onShareResult() {
        KLog.d(TAG, "onShareResult")
        hideLoading()
        showToast("已分享")
        BitmapMakeUtil.recycle(bitmap)
        viewModel.addMakerCommonly()
    }

    override fun onShareError() {
        KLog.d(TAG, "onShareError")
        hideLoading()
        BitmapMakeUtil.recycle(bitmap)
    }

    override fun onShareCancel() {
        KLog.d(TAG, "onShareCancel")
        hideLoading()
        showToast("取消分享")
        BitmapMakeUtil.recycle(bitmap)
    }

    fun shareWechat() {
    }

    fun shareQQ() {
    }

    fun download() {
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes the results to the two-argument overload so the permission-denied and
        // never-ask-again handlers below can be called.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    /**
     * Recycles the bitmap and drops the reference so it is not reused after recycling.
     */
    private fun recycleBitmap() {
        BitmapMakeUtil.recycle(bitmap)
        bitmap = null
    }

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * Both denial and never-ask-again show the same storage-permission toast.
     */
    @OnPermissionDenied(Manifest.permission.READ_EXTERNAL_STORAGE)
    fun onPermissionDenied() {
        ToastUtil.showToast("需要存储权限,请到设置页面打开存储权限哦")
    }

    @OnNeverAskAgain(Manifest.permission.READ_EXTERNAL_STORAGE)
    fun onPermissionNeverAskAgain() {
        ToastUtil.showToast("需要存储权限,请到设置页面打开存储权限哦")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        UmShareHelper.onActivityResult(this, requestCode, resultCode, data)
    }

    /**
     * Clears MarkViewHelper and GifMakerHelper state, which outlives this activity, before
     * super.onDestroy; the share helper is released last.
     */
    override fun onDestroy() {
        MarkViewHelper.destroy()
        recycleBitmap()
        GifMakerHelper.reset()
        super.onDestroy()
        UmShareHelper.release(this)
    }
}
