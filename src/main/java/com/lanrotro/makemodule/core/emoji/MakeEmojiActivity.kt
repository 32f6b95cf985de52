/*
 * Lets the user compose an image inside the flMake frame from text and image marks that arrive as
 * MakeMarkEvent over EventBus, then save, publish, collect or share it. Every action button goes
 * through checkVip, which allows the action if a free use remains or the user is VIP. It may then
 * play a reward video before running the PermissionsDispatcher wrappers, which call the annotated
 * methods once storage access is granted. Each action calls SpTime.saveMakeTime and
 * MarkViewHelper.changeAllView(2) before the frame is captured. Results from the view model return
 * through the LiveData observed in initResponseListener, and the bitmap field holds the shared
 * capture until a share callback or onDestroy recycles it.
 */
package com.lanrotro.makemodule.core.emoji

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.norsanor.commonmodule.event.MakeMarkEvent
import com.norsanor.commonmodule.event.MyMakeEvent
import com.norsanor.commonmodule.event.SimpleEvent
import com.norsanor.commonmodule.sp.SpTime
import com.norsanor.commonmodule.util.BitmapMakeUtil
import com.lanrotro.advertisement.bytedance.BytedanceAdPlug
import com.lanrotro.advertisement.callback.RewardVideoAdCallBack
import com.lanrotro.basicmodule.ad.AdManager
import com.lanrotro.basicmodule.base.mvvm.BaseMvvmActivity
import com.lanrotro.basicmodule.db.user.SpUser
import com.lanrotro.basicmodule.event.EventBusHelper
import com.lanrotro.basicmodule.router.RouterHelper
import com.lanrotro.basicmodule.utils.DpAndPx
import com.lanrotro.basicmodule.utils.ToastUtil
import com.lanrotro.basicmodule.utils.statusbar.StatusBarHelper
import com.lanrotro.basicmodule.widgets.dialog.DialogHelper
import com.lanrotro.basicmodule.widgets.dialog.common.CommonDialog
import com.lanrotro.log.KLog
import com.lanrotro.makemodule.R
import com.lanrotro.makemodule.core.util.MarkViewHelper
import com.lanrotro.makemodule.databinding.ActivityMakeEmojiBinding
import com.lanrotro.umeng.UmShareHelper
import com.lanrotro.umeng.share.OnShareListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnNeverAskAgain
import permissions.dispatcher.OnPermissionDenied
import permissions.dispatcher.RuntimePermissions

/**
 * PermissionsDispatcher generates the *WithPermissionCheck functions and the two-argument
 * onRequestPermissionsResult from this annotation, so the annotated methods below must not be
 * private.
 */
@RuntimePermissions
class MakeEmojiActivity : BaseMvvmActivity<ActivityMakeEmojiBinding, MakeEmojiViewModel>(),
    View.OnClickListener, OnShareListener {
    private var page = 1
    /**
     * Holds the latest capture made for sharing, so that the share callbacks and onDestroy can
     * recycle it; each share recycles the previous capture before taking a new one.
     */
    var bitmap: Bitmap? = null


    override fun getLayout(): Int = R.layout.activity_make_emoji

    override fun initViewModel(): MakeEmojiViewModel = MakeEmojiViewModel()

    override fun initStatusBar() {
        StatusBarHelper.initWhiteStatusBar(this, toolBar)
    }


    override fun initView() {
        //发表
        tvRight?.visibility = View.VISIBLE
        tvRight?.text = "发布斗图"
        tvRight?.setTextColor(ContextCompat.getColor(this, R.color.black_06050a))
        tvRight?.setBackgroundResource(R.drawable.shape_rect_stroke_black_corners11)
        tvRight?.run {
            // Assigning the mutated params back makes the view lay itself out again with
            // wrap-content size; if the view has no params, null is assigned back and nothing
            // changes.
            layoutParams = layoutParams?.apply {
                width = ViewGroup.LayoutParams.WRAP_CONTENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
        tvRight?.setPadding(
            DpAndPx.dp2px(10f),
            DpAndPx.dp2px(1f),
            DpAndPx.dp2px(10f),
            DpAndPx.dp2px(1f)
        )
        initTabLayout()
        initMarkLayout()
        // MarkViewHelper reports a flag here, and the collect icon shows selected whenever the
        // flag is false; this activity passes false to MarkViewHelper.change after a successful
        // upload.
        MarkViewHelper.setOnChangeListener { k ->
            binding.ivCollect.isSelected = !k
        }
    }

    private fun initMarkLayout() {
    }

    private fun initTabLayout() {
        // The pager is looked up by id rather than through binding, and the activity is passed in
        // as the helper's host.
        MakeTabHelper.init(binding.tabLayout, findViewById(R.id.view_pager), this)
    }

    fun changeTabView() {
    }

    override fun initData() {
    }

    override fun initListener() {
        // Inside apply, plain this is the binding, so this@MakeEmojiActivity is needed to pass the
        // activity as the listener.
        binding.apply {
            ivBack.setOnClickListener(this@MakeEmojiActivity)
            ivDownload.setOnClickListener(this@MakeEmojiActivity)
            ivCollect.setOnClickListener(this@MakeEmojiActivity)
            ivWechatShare.setOnClickListener(this@MakeEmojiActivity)
            ivQqShare.setOnClickListener(this@MakeEmojiActivity)
            bgMake.setOnClickListener(this@MakeEmojiActivity)
            tvPublish.setOnClickListener(this@MakeEmojiActivity)
        }
    }


    override fun initResponseListener() {
        // All three observers are tied to this activity's lifecycle, so results that arrive after
        // destruction are not delivered.
        viewModel.saveBitmapResult.observe(this) {
            if (it) {
                showToast("保存到相册成功")
            } else {
                showToast("保存到相册失败")
            }
        }
        // The view model emits the saved file path, which is handed straight to the publish
        // screen.
        viewModel.saveAndPublishResult.observe(this) {
            publish(it)
        }
        viewModel.uploadBitmapResult.observe(this) {
            // This pairs with the showLoading in collect, which is the only caller of
            // viewModel.upload; the refresh event lets the "my makes" list reload after a
            // successful upload.
            hideLoading()
            if (it) {
                ToastUtil.showToast("保存到'我的-我的制作'成功")
                MarkViewHelper.change(false)
                EventBusHelper.post(MyMakeEvent(MyMakeEvent.TYPE_LIST_REFRESH))
            } else {
                ToastUtil.showToast("上传失败")
            }
        }
    }

    private fun publish(path: String) {
        // The saved image path is passed under KEY_BATTLE_FILE_PATH to the routed publish screen.
        RouterHelper.build("/battle/PublishBattleActivity")
            .withString("KEY_BATTLE_FILE_PATH", path)
            .navigation()
    }

    /**
     * Runs on the main thread because it adds views to flMake; categories other than the four
     * listed are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMakeMarkEvent(event: MakeMarkEvent) {
        when (event.markCate) {
            "文字" -> {
                changeText(event.text, event.ttfPath, event.color)
            }
            "素材", "表情", "身体" -> {
                changeImg(event)
            }
        }
    }

    private fun changeImg(event: MakeMarkEvent) {
        // Maps the category to the type key MarkViewHelper expects; the else branch gives a single
        // space, but onMakeMarkEvent only sends the three listed categories here.
        MarkViewHelper.changeMarkImg(layoutInflater, binding.flMake, when (event.markCate) {
            "素材" -> "material"
            "表情" -> "emoji"
            "身体" -> "body"
            else -> " "
        }, event.imgUrl, event.uri, event.imgId)
    }

    private fun changeText(text: String?, ttfPath: String?, color: String?) {
        MarkViewHelper.changeMarkText(layoutInflater, binding.flMake, "text", text, ttfPath, color)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSimpleEvent(event: SimpleEvent) {
        when (event.type) {
            SimpleEvent.TYPE_MAIN_TAB_TAG -> {
            }
        }
    }


    override fun onClick(v: View?) {
        // When v is null no branch matches and the click is ignored.
        when (v?.id) {
            R.id.iv_back -> {
                onBackPressed()
            }
            R.id.tv_publish, R.id.iv_download, R.id.iv_collect, R.id.iv_wechat_share, R.id.iv_qq_share -> {
                // All five action buttons share the same trial, ad and permission gating; only the
                // back button and the background skip it.
                checkVip(v?.id)
            }
            R.id.bg_make -> {
                MarkViewHelper.changeAllView(2)
            }
        }
    }

    private fun checkVip(id: Int?) {
        // For example, a user with no free use left who is not VIP gets the dialog instead; its
        // positive button opens the VIP screen only if checkAutoLogin passes.
        if (SpTime.canMake() || SpUser.checkVip()) {
            showRewardAd({
                when (id) {
                    R.id.tv_publish -> downloadAndPublishWithPermissionCheck()
                    R.id.iv_download -> downloadWithPermissionCheck()
                    // Collect also needs checkAutoLogin to pass, but no storage permission,
                    // because it uploads instead of writing a file.
                    R.id.iv_collect -> if (SpUser.checkAutoLogin()) {
                        collect()
                    }
                    R.id.iv_wechat_share -> shareWechatWithPermissionCheck()
                    R.id.iv_qq_share -> shareQQWithPermissionCheck()
                }
            }, {
                // The loading was shown by showRewardAd, so the error path must hide it here.
                hideLoading()
                showToast("请稍后重试")
            })
        } else {
            DialogHelper.show(CommonDialog().setContentText("很抱歉，您今日的试用次数已经用完，请前往开通VIP，畅享制作，或明日再进行免费制作")
                .setPositiveText("去开通")
                .setOnPositiveClickListener(object : CommonDialog.OnPositiveClickListener {
                    override fun onClick() {
                        if (SpUser.checkAutoLogin()) {
                            RouterHelper.build("/my/MyVipActivity").navigation()
                        }
                    }
                }), this)
        }
    }

    /**
     * When AdManager.isShow(2) is false, success runs at once with no ad; otherwise success runs
     * only from onReward and error only from onError.
     */
    private fun showRewardAd(success: () -> Unit, error: () -> Unit) {
        if (AdManager.isShow(2)) {
            // The loading indicator covers the ad request and is removed in onAdShow, or in the
            // error callback if loading fails.
            showLoading()
            BytedanceAdPlug.getInstance()?.showRewardVideoAd(this, "REWARD_VIDEO_CODE_ID",
                object : RewardVideoAdCallBack {
                    override fun onReward() {
                        success()
                    }

                    override fun onAdClicked() {
                    }

                    override fun onAdShow() {
                        hideLoading()
                    }

                    override fun onError(errorMessage: String) {
                        error()
                    }
                })
        } else {
            success()
        }
    }

    @NeedsPermission(
        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
    )
    /**
     * Runs only after storage permission is granted through downloadWithPermissionCheck;
     * saveBitmapResult reports the outcome.
     */
    fun download() {
        //增加次数
        SpTime.saveMakeTime()
        MarkViewHelper.changeAllView(2)
        viewModel.save(binding.flMake)
    }

    @NeedsPermission(
        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
    )
    /**
     * Same steps as download, but the view model emits a path on saveAndPublishResult, which leads
     * to the publish screen.
     */
    fun downloadAndPublish() {
        //增加次数
        SpTime.saveMakeTime()
        MarkViewHelper.changeAllView(2)
        viewModel.saveAndPublish(binding.flMake)
    }


    private fun collect() {
        //增加次数
        SpTime.saveMakeTime()
        MarkViewHelper.changeAllView(2)
        // When checkCanUpload is false nothing is uploaded and the user is told the image is
        // already saved, so no loading is shown.
        if (MarkViewHelper.checkCanUpload()) {
            showLoading()
            viewModel.upload(binding.flMake)
        } else {
            showToast("已经保存到'我的-我的制作'")
        }
    }

    @NeedsPermission(
        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
    )
    /**
     * Captures flMake into the bitmap field and shares it as a picture; this activity receives the
     * share callbacks.
     */
    fun shareQQ() {
        //增加次数
        SpTime.saveMakeTime()
        MarkViewHelper.changeAllView(2)
        BitmapMakeUtil.recycle(bitmap)
        bitmap = BitmapMakeUtil.getScrollViewBitmap(binding.flMake)
        UmShareHelper.sharePic(this, bitmap, this)
    }


    @NeedsPermission(
        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
    )
    /**
     * Same capture as shareQQ, but sent through shareEmoji.
     */
    fun shareWechat() {
        //增加次数
        SpTime.saveMakeTime()
        MarkViewHelper.changeAllView(2)
        BitmapMakeUtil.recycle(bitmap)
        bitmap = BitmapMakeUtil.getScrollViewBitmap(binding.flMake)
        UmShareHelper.shareEmoji(this, bitmap, this)
    }


    /**
     * Loading shown here is hidden by whichever of the result, error or cancel callbacks follows.
     */
    override fun onShareStart() {
        KLog.d(TAG, "onShareStart")
        showLoading()
    }

    /**
     * Only a completed share calls addMakerCommonly; every end callback recycles the capture.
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

    /**
     * Unlike the share callbacks, this also clears the field, so a later recycle call gets null.
     */
    private fun recycleBitmap() {
        BitmapMakeUtil.recycle(bitmap)
        bitmap = null
    }


    @OnPermissionDenied(
        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
    )
    fun onPermissionDenied() {
        ToastUtil.showToast("需要存储权限,请到设置页面打开存储权限哦")
    }

    @OnNeverAskAgain(
        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
    )
    fun onPermissionNeverAskAgain() {
        ToastUtil.showToast("需要存储权限,请到设置页面打开存储权限哦")
    }

    /**
     * The generated two-argument overload routes the result to the annotated method or to the
     * denied and never-ask handlers.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        onRequestPermissionsResult(requestCode, grantResults)
    }

    /**
     * Results from share screens launched by the share helper are forwarded so it can deliver the
     * share callbacks.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        UmShareHelper.onActivityResult(this, requestCode, resultCode, data)
    }

    override fun initSuperData() {
    }


    /**
     * Mark views and the capture are released before super.onDestroy, and the share helper is
     * released after it.
     */
    override fun onDestroy() {
        MarkViewHelper.destroy()
        recycleBitmap()
        super.onDestroy()
        UmShareHelper.release(this)
    }

    override fun useEventBus() = true

}
