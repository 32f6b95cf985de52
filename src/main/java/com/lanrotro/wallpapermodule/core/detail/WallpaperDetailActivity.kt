/*
 * Shows a horizontal, one-page-at-a-time list of wallpaper items taken from the routed mList, and
 * loads full details for the item at mCurrentPosition. initData asks EmoticonViewModel for that
 * item, and its emoticonOneInfo observer stores the answer in mEmoticonBean and refreshes the
 * title and lock overlay through updateView. Download, collect, share, set-wallpaper and item
 * clicks pass through checkPay, which runs the action, opens the pay dialog or first plays a
 * reward ad, depending on the item's charge and purchase flags. Scroll stops, picks in the photo
 * dialog, successful collects and pay-success events all reload through initData, so mEmoticonBean
 * follows the visible item.
 */
package com.lanrotro.wallpapermodule.core.detail

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.norsanor.commonmodule.bean.EmoticonBean
import com.norsanor.commonmodule.bean.pay.PayDialogBean
import com.norsanor.commonmodule.common.emoticon.EmoticonViewModel
import com.norsanor.commonmodule.dialog.InsertAdDialog
import com.norsanor.commonmodule.dialog.PayBottomDialog
import com.norsanor.commonmodule.dialog.ReportTypeDialog
import com.norsanor.commonmodule.dialog.photo.PhotoDialog
import com.lanrotro.advertisement.bytedance.BytedanceAdPlug
import com.lanrotro.advertisement.callback.FlowAdCallBack
import com.lanrotro.advertisement.callback.RewardVideoAdCallBack
import com.lanrotro.basicmodule.ad.AdManager
import com.lanrotro.basicmodule.base.BaseActivity
import com.lanrotro.basicmodule.collection.CollectionViewModel
import com.lanrotro.basicmodule.router.RouterHelper
import com.lanrotro.basicmodule.utils.ScreenUtil
import com.lanrotro.basicmodule.utils.ToastUtil
import com.lanrotro.basicmodule.utils.ViewUtils
import com.lanrotro.basicmodule.utils.download.FileDownloaderHelper
import com.lanrotro.basicmodule.widgets.dialog.DialogHelper
import com.lanrotro.log.KLog
import com.lanrotro.pay.PaySuccessEvent
import com.lanrotro.umeng.UmShareHelper
import com.lanrotro.umeng.share.OnShareListener
import com.lanrotro.wallpapermodule.R
import com.lanrotro.wallpapermodule.databinding.ActivityWallpaperDetailBinding
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnNeverAskAgain
import permissions.dispatcher.OnPermissionDenied
import permissions.dispatcher.RuntimePermissions

@RuntimePermissions
class WallpaperDetailActivity : BaseActivity(), OnShareListener, View.OnClickListener {
    private lateinit var mbinding: ActivityWallpaperDetailBinding
    private lateinit var mViewModel: WallpaperDetailViewModel
    private lateinit var mEmoticonViewModel: EmoticonViewModel
    private lateinit var mCollectionViewModel: CollectionViewModel
    private lateinit var mAdapter: WallpaperDetailAdapter
    /**
     * Details of the item at mCurrentPosition, set only by the emoticonOneInfo observer; while it
     * is null, every action that reads it does nothing.
     */
    private var mEmoticonBean: EmoticonBean? = null
    override fun getLayout(): Int {
        return R.layout.activity_wallpaper_detail
    }

    override fun setContentViews() {
        mbinding = ActivityWallpaperDetailBinding.inflate(LayoutInflater.from(this))
        setContentView(mbinding.root)
    }


    /**
     * 表情列表
     */
    @JvmField
    var mList = ArrayList<EmoticonBean>()

    /**
     * 表情选中位置
     */
    @JvmField
    var mCurrentPosition: Int = 0

    /**
     * 是否单个表情
     */
    @JvmField
    var mSingleEmoji: Boolean = false


    /**
     * 包ID
     */
    @JvmField
    var mEmojiGroupId: Int = -1

    /**
     * 表情是否需要付费
     */
    @JvmField
    var mEmojiNeedPay: Boolean = false

    override fun initSuperData() {
        RouterHelper.inject(this)
    }

    /**
     * ViewModelProvider(this) scopes all three view models to this activity, so they keep their
     * state across configuration changes.
     */
    override fun setupPresenterOrViewModel() {
        mCollectionViewModel =
            ViewModelProvider(this).get(CollectionViewModel::class.java)
        mEmoticonViewModel =
            ViewModelProvider(this).get(EmoticonViewModel::class.java)
        mViewModel = ViewModelProvider(this).get(WallpaperDetailViewModel::class.java)
    }


    fun getSelectEmojiPosition(): Int {
        return mCurrentPosition
    }

    fun getEmojiList(): List<EmoticonBean> {
        return mList
    }

    fun singleEmoji(): Boolean {
        return mSingleEmoji
    }

    fun getEmojiGroupId(): Int {
        return mEmojiGroupId
    }

    /**
     * The adapter wraps the same mList instance, so the list must already hold the routed items
     * here. Position 0 is the default start, so the code only scrolls when another index was
     * passed in.
     */
    override fun initView() {
        showInsertAd()
        ivRight?.setImageResource(R.mipmap.ic_more)
        ivRight?.visibility = View.VISIBLE
        mAdapter = WallpaperDetailAdapter(mList)
        mbinding.rvEmoji.adapter = mAdapter
        mbinding.rvEmoji.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        val snapHelper = PagerSnapHelper()
        // PagerSnapHelper snaps each fling to a single item, so the first visible position read in
        // the scroll listener is the page being shown.
        snapHelper.attachToRecyclerView(findViewById<RecyclerView>(R.id.rv_emoji))
        //定位到当前位置
        if (mCurrentPosition != 0) {
            mbinding.rvEmoji.scrollToPosition(mCurrentPosition)
        }
    }

    /**
     * Guards initPreview so the preview views are resized only on the first preview click, not on
     * every toggle.
     */
    private var initPreview =false
    /**
     * Resizes both preview views to the screen's aspect ratio at their current measured height. It
     * reads height, so it needs the views laid out, which holds by the time a click reaches
     * preview.
     */
    private fun initPreview() {
        if(initPreview){
           return
        }
        val screenHeight = ScreenUtil.getRealHeight(this)
        val screenWidth = ScreenUtil.getScreenWidth()
        //修改宽度
        val bgPreview = mbinding.bgPreview
        bgPreview.apply {
            val layoutParams = bgPreview.layoutParams
            // For example, a 1080x2400 screen and a 1200-pixel-high view give 1080/2400*1200 = 540
            // as the new width.
            val scale=(screenWidth * 1f / screenHeight)*bgPreview.height
            layoutParams.width = scale.toInt()
            bgPreview.layoutParams = layoutParams
        }
        //修改宽度
        val clPreview = mbinding.clPreview
        clPreview.apply {
            val layoutParams = clPreview.layoutParams
            KLog.d(TAG, "layoutParams.height=${clPreview.layoutParams.height}")
            KLog.d(TAG, "layoutParams.width=${clPreview.layoutParams.width}")
            KLog.d(TAG, "height=${clPreview.height}")
            KLog.d(TAG, "width=${clPreview.width}")

            KLog.d(TAG, "screenHeight=${screenHeight}")
            KLog.d(TAG, "screenWidth=${screenWidth}")
            val scale = screenWidth*1f / screenHeight
            layoutParams.width = (scale * clPreview.height).toInt()
            KLog.d(TAG, "layoutParamsTarget=${layoutParams.width}")
            clPreview.layoutParams = layoutParams
        }
        initPreview = true
    }

    /**
     * Shows the lock overlay with the price only for a charged item that has not been bought. Any
     * other item hides the overlay.
     */
    private fun updateView() {
        mEmoticonBean?.apply {
            initTitle(this.name)
            // The lock overlay shows only for a charged item (isCharge == 1) that has not been
            // bought.
            if (isCharge == 1 && !isBuy) {
                mbinding.groupLockPay.visibility = View.VISIBLE
                mbinding.tvLockPay.text = "支付￥${amount}或升级VIP解锁"
            } else {
                mbinding.groupLockPay.visibility = View.GONE
            }
        }
    }

    override fun initListener() {
        ivRight?.setOnClickListener(this)
        mbinding.tvInfo.setOnClickListener(this)
        mbinding.tvDownload.setOnClickListener(this)
        mbinding.tvPreview.setOnClickListener(this)
        mbinding.tvSetting.setOnClickListener(this)
        mbinding.bgLockPay.setOnClickListener(this)


        // On each idle scroll state, the first visible page becomes mCurrentPosition and its
        // details are reloaded.
        mbinding.rvEmoji.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                val firstVisibleItemPosition = layoutManager!!.findFirstVisibleItemPosition()
                // Skips positions outside mList; for example, with 5 items a position of 5 gives 6
                // > 5 and returns, and -1 (no visible child) also returns.
                if (firstVisibleItemPosition < 0 || firstVisibleItemPosition + 1 > mList.size) {
                    return
                }
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mCurrentPosition = firstVisibleItemPosition
                    initData()
                }
            }
        })



        // An item tap opens a full-screen gallery of every item's thumb, gated by checkPay.
        // Picking another image there scrolls the list to it and reloads its details, keeping the
        // list and mEmoticonBean in step.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            checkPay {
                val dialog = PhotoDialog()
                dialog.imageList = mList.map { it.thumb }
                dialog.currentPosition = mCurrentPosition //详情页初始化启动图片
                dialog.setImageListener { dialog, index ->
                    findViewById<RecyclerView>(R.id.rv_emoji).scrollToPosition(index)
                    mCurrentPosition = index
                    initData()
                }
                DialogHelper.show(dialog, this)
            }
        }
    }

    override fun initResponseListener() {
        // Both view models drive the same loading indicator, so one model's false can hide a
        // spinner the other one started.
        mEmoticonViewModel.showLoading.observe(this, Observer {
            if (it) {
                showLoading()
            } else {
                hideLoading()
            }
        })
        mViewModel.showLoading.observe(this, Observer {
            if (it) {
                showLoading()
            } else {
                hideLoading()
            }
        })


        mEmoticonViewModel.showMsg.observe(this, Observer {
            showToast(it)
        })
        mViewModel.showMsg.observe(this, Observer {
            showToast(it)
        })
        // A result with ret 200 reloads the item so that its isCollect flag is current for the
        // next toggle. Both branches hide the loading that collect showed.
        mCollectionViewModel.collectResult.observe(this, Observer {
            if (it == null) {
                return@Observer
            }
            if (it.ret == 200) {
                initData()
                showToast(it.msg)
            } else {
                showToast(it.msg)
            }
            hideLoading()
        })


        // This is the only place mEmoticonBean changes, so every later action works on the most
        // recently loaded item.
        mEmoticonViewModel.emoticonOneInfo.observe(this, Observer {
            mEmoticonBean = it
            updateView()
        })
    }

    /**
     * Runs on the main thread when a PaySuccessEvent arrives. Reloading refreshes isBuy, so the
     * lock overlay hides and checkPay lets the action through.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPaySuccessEvent(paySuccessEvent: PaySuccessEvent) {
        initData()
    }

    /**
     * Has three outcomes. A charged, bought item runs then at once. A charged, unbought item opens
     * the pay dialog and drops then. Any other item runs then only after the reward ad succeeds.
     * Nothing happens while mEmoticonBean is null.
     */
    fun checkPay(then: () -> Unit) {
        mEmoticonBean?.apply {
            if (isCharge == 1 && isBuy) {
                then()
            } else if (isCharge == 1 && !isBuy) {
                showPayDialog()
            } else {
                showRewardAd(
                    success = { then() },
                    error = { showToast("请稍后重试") }
                )
            }
        }
    }

    /**
     * Download is gated here by checkPay. Setting checks payment inside its own dialog callback,
     * preview needs no check, and the lock background goes straight to the pay dialog.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_right -> {
                //更多
                showMoreDialog()
            }
            R.id.tv_info -> {
                //显示详情
                showInfo()
            }
            R.id.tv_download -> {
                checkPay {
                    //下载保存到本地
                    downloadWithPermissionCheck()
                }
            }
            R.id.tv_preview -> {
                preview()
            }
            R.id.tv_setting -> {
                setting()
            }

            R.id.bg_lock_pay -> {
                showPayDialog()
            }
        }
    }

    /**
     * Builds the pay sheet from the loaded item's amount, pay type, id, thumb and category. Its
     * success is observed only through onPaySuccessEvent.
     */
    private fun showPayDialog() {
        mEmoticonBean?.apply {
            val bean = PayDialogBean(
                this.amount,
                this.payType,
                "解锁${this.name}",
                this.cartoonId,
                this.thumb,
                "仅需${this.amount}元\n就可观看并下载该壁纸",
                this.catId
            )
            val dialog = PayBottomDialog(bean)
            DialogHelper.show(dialog, this@WallpaperDetailActivity)
        }
    }

    var infoDialog: WallpaperInfoDialog? = null
    /**
     * Creates the info dialog once and reuses it; the bean is reassigned before each show, so the
     * dialog always describes the current item.
     */
    private fun showInfo() {
        mEmoticonBean?.apply bean@{
            if (infoDialog == null) {
                val dialog = WallpaperInfoDialog(this)
                dialog.setClickCallback {
                    when (it) {
                        dialog.TYPE_REPORT -> {
                            reportType()
                        }
                        dialog.TYPE_DISMISS -> {
                        }
                    }
                }
                infoDialog = dialog
            }
            infoDialog?.apply {
                this.mEmoticonBean = this@bean
                show(supportFragmentManager, "info")
            }
        }
    }

    /**
     * Maps the two report choices to type codes 1 and 2, which report sends with the item id to
     * emoticonReport.
     */
    fun reportType() {
        val dialog = ReportTypeDialog()
        dialog.setClickCallback {
            when (it) {
                dialog.TYPE_REPORT_STEAL -> {
                    report(1)
                }
                dialog.TYPE_REPORT_YELLOW -> {
                    report(2)
                }
            }
        }
        dialog.show(supportFragmentManager, "reportType")
    }

    fun report(type: Int) {
        mEmoticonBean?.apply {
            mEmoticonViewModel.emoticonReport(this.cartoonId, type)
        }

    }

    @SuppressLint("CheckResult")
    @NeedsPermission(
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    /**
     * Runs once WRITE_EXTERNAL_STORAGE is granted, reached through downloadWithPermissionCheck. It
     * counts the download, then saves the thumb under the item's name followed by its id; for
     * example, "Sea" with id 42 becomes "Sea42".
     */
    fun download() {

        if (mAdapter.data.size == 0) {
            ToastUtil.showToast("请选择要下载的壁纸")
            return
        }
        mEmoticonBean?.apply {
            mEmoticonViewModel.countDownloadSingle(this.cartoonId)
            FileDownloaderHelper().startDownload(this.thumb, "${this.name}${this.cartoonId}")
        }

    }

    @OnPermissionDenied(
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    fun onPermissionDenied() {
        ToastUtil.showToast("需要存储权限,请到设置页面打开存储权限哦")
    }

    @OnNeverAskAgain(
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    fun onPermissionNeverAskAgain() {
        ToastUtil.showToast("需要存储权限,请到设置页面打开存储权限哦")
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes the result to the PermissionsDispatcher helper, which then calls the granted,
        // denied or never-ask-again method for the matching request.
        onRequestPermissionsResult(
            requestCode,
            grantResults
        )
    }


    fun checkDownload() {

    }

    fun needPay(): Boolean {
        return mEmojiNeedPay
    }

    /**
     * The three values drive a preview cycle. Each press moves default to lock, lock to launcher,
     * and launcher back to default.
     */
    private var TYPE_PREVIEW_DEFAULT = 0
    private val TYPE_PREVIEW_LAUNCHER = 1
    private val TYPE_PREVIEW_LOCK = 2
    private var previewType = TYPE_PREVIEW_DEFAULT
    /**
     * The first when moves to the next state. The second when shows or hides the preview overlays
     * and swaps the button's top icon to match the new state.
     */
    private fun preview() {
        initPreview()
        //修改状态
        when (previewType) {
            TYPE_PREVIEW_DEFAULT -> {
                previewType = TYPE_PREVIEW_LOCK
            }
            TYPE_PREVIEW_LOCK -> {
                previewType = TYPE_PREVIEW_LAUNCHER
            }
            TYPE_PREVIEW_LAUNCHER -> {
                previewType = TYPE_PREVIEW_DEFAULT
            }
        }
        //修改显示
        when (previewType) {
            TYPE_PREVIEW_DEFAULT -> {
                mbinding.bgPreview.visibility = View.GONE
                mbinding.clPreview.visibility = View.GONE
                ViewUtils.setDrawTop(this, R.drawable.ic_wallpaper_preview, mbinding.tvPreview)
            }
            TYPE_PREVIEW_LOCK -> {
                mbinding.bgPreview.visibility = View.VISIBLE
                mbinding.clPreview.visibility = View.VISIBLE
                mbinding.ivLock.visibility = View.VISIBLE
                mbinding.groupLauncher.visibility = View.GONE
                ViewUtils.setDrawTop(this, R.drawable.ic_wallpaper_preview_lock, mbinding.tvPreview)
            }
            TYPE_PREVIEW_LAUNCHER -> {
                mbinding.bgPreview.visibility = View.VISIBLE
                mbinding.clPreview.visibility = View.VISIBLE
                mbinding.ivLock.visibility = View.GONE
                mbinding.groupLauncher.visibility = View.VISIBLE
                ViewUtils.setDrawTop(this, R.drawable.ic_wallpaper_preview_launcher, mbinding.tvPreview)
            }
        }
    }

    val SET_WALLPAPER = 1000

    /**
     * checkPay runs only after the user picks an option, so payment is requested for a real
     * choice. The three direct types call setWallpaper, and TYPE_SETTING_WALLPAPER goes through
     * the permission check first.
     */
    private fun setting() {
        val dialog = WallpaperSettingDialog()
        dialog.setClickCallback {
            checkPay {
                when (it) {
                    dialog.TYPE_SETTING_LOCK -> {
                        setWallpaper(it)
                    }
                    dialog.TYPE_SETTING_LAUNCHER -> {
                        setWallpaper(it)
                    }
                    dialog.TYPE_SETTING_LAUNCHER_LOCK -> {
                        setWallpaper(it)
                    }
                    dialog.TYPE_SETTING_WALLPAPER -> {
                        openWallpaperWithPermissionCheck(it)
                    }
                }
            }
        }
        dialog.show(supportFragmentManager, "setting")
    }

    /**
     * Hands the current item's thumb and the chosen type code to the view model, which applies the
     * wallpaper.
     */
    private fun setWallpaper(type: Int) {
        //设置壁纸
        mEmoticonBean?.apply {
            mViewModel.setWallpaper(this@WallpaperDetailActivity, this.thumb, type)
        }

    }

    @NeedsPermission(
        value = [Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE]
    )
    /**
     * Does the same work as setWallpaper, but only after READ_PHONE_STATE and
     * WRITE_EXTERNAL_STORAGE have been granted.
     */
    fun openWallpaper(type: Int) {
        mEmoticonBean?.apply {
            mViewModel.setWallpaper(this@WallpaperDetailActivity, this.thumb, type)
        }
    }

    var dialog: WallpaperMoreDialog? = null
    /**
     * Creates the more dialog once and reuses it, rebinding the current item each time. bgDialog
     * is shown with it and hidden again only on the TYPE_DISMISS callback.
     */
    fun showMoreDialog() {
        mEmoticonBean?.apply bean@{
            if (dialog == null) {
                val dialog = WallpaperMoreDialog(this)
                dialog.setClickCallback {
                    when (it) {
                        dialog.TYPE_COLLOCT -> {
                            checkPay {
                                collect()
                            }

                        }
                        dialog.TYPE_SHARE_WEI_XIN -> {
                            checkPay {
                                shareWechatWithPermissionCheck()
                            }
                        }
                        dialog.TYPE_SHARE_QQ -> {
                            checkPay {
                                shareQqWithPermissionCheck()
                            }
                        }
                        dialog.TYPE_DISMISS -> {
                            mbinding.bgDialog.visibility = View.GONE
                        }
                    }
                }
                // The local val shadows the field, so the qualified name is needed to store it for
                // reuse.
                this@WallpaperDetailActivity.dialog = dialog
            }
            dialog?.apply {
                this.mEmoticonBean = this@bean
                mbinding.bgDialog.visibility = View.VISIBLE
                this.show(supportFragmentManager, "more")
            }
        }
    }


    /**
     * Shows loading only when collect returns true, and the collectResult observer hides it again.
     */
    fun collect() {
        mEmoticonBean?.apply {
            if (mCollectionViewModel.collect(this.cartoonId, this.isCollect)) {
                showLoading()
            }
        }
    }

    @NeedsPermission(
        value = [Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE]
    )
    /**
     * Counts the share, then shares the thumb as a picture. Share progress comes back through this
     * activity's OnShareListener callbacks.
     */
    fun shareQq() {
        mEmoticonBean?.apply {
            mEmoticonViewModel.countShareSingle(this.cartoonId)
            UmShareHelper.sharePic(this@WallpaperDetailActivity, this.thumb, onShareListener = this@WallpaperDetailActivity)
        }

    }

    fun checkShareQq() {

    }

    @NeedsPermission(
        value = [Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE]
    )
    fun shareWechat() {
        mEmoticonBean?.apply {
            mEmoticonViewModel.countShareSingle(this.cartoonId)
            // Items with isGif == 1 are shared as an emoji so the animation is kept. Other items
            // are shared as a picture.
            if (this.isGif == 1) {
                UmShareHelper.shareEmoji(this@WallpaperDetailActivity, this.thumb, this@WallpaperDetailActivity)
            } else {
                UmShareHelper.sharePic(this@WallpaperDetailActivity, this.thumb, 0, this@WallpaperDetailActivity)
            }
        }
    }

    fun checkShareWechat() {

    }

    fun showNeedPayDialog() {

    }


    /**
     * Asks for details of the item at mCurrentPosition, so mList must hold that index. The answer
     * arrives through the emoticonOneInfo observer.
     */
    override fun initData() {
        mEmoticonViewModel.emoticonOneInfo(mList[mCurrentPosition].cartoonId)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards activity results to the share helper so the share SDK can report completion or
        // cancellation.
        UmShareHelper.onActivityResult(this, requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the share helper's hold on this activity when the activity is destroyed.
        UmShareHelper.release(this)
    }

    /**
     * 分享开始
     */
    override fun onShareStart() {
        showLoading()
    }

    /**
     * 分享完成
     */
    override fun onShareResult() {
        hideLoading()
        showToast("已分享")
    }

    /**
     * 分享取消
     */
    override fun onShareCancel() {
        hideLoading()
        showToast("取消分享")
    }

    /**
     * 分享错误
     */
    override fun onShareError() {
        hideLoading()
    }

    var mInsertAdDialog: InsertAdDialog? = null
    /**
     * Shows an interstitial only when AdManager enables slot 12. The first loaded ad view goes
     * into a dialog that cannot be cancelled. It is added with commitAllowingStateLoss because the
     * load callback may arrive after the activity state is saved.
     */
    private fun showInsertAd() {
        if (!AdManager.isShow(12 )) {
            return
        }
        BytedanceAdPlug.instance?.fetchFlowAd(
            this, "946853048",
            300F, 0F, 1,
            object : FlowAdCallBack() {
                override fun onAdViewLoad(adViews: List<View>) {
                    if(adViews.isNotEmpty()){
                        //显示广告
                        mInsertAdDialog = InsertAdDialog()
                        mInsertAdDialog?.apply {
                            setAdView(adViews[0])
                            setCancelable(false)
                            this@WallpaperDetailActivity.supportFragmentManager.beginTransaction().add(this, "ad12").commitAllowingStateLoss()
                        }
                    }
                }

                override fun onError(errorMessage: String) {
                    super.onError(errorMessage)
                }

                // A click or the dislike menu on the ad closes the interstitial dialog.
                override fun onAdClicked() {
                    super.onAdClicked()
                    mInsertAdDialog?.dismissAllowingStateLoss()
                }

                override fun onDisLikeShow() {
                    super.onDisLikeShow()
                    mInsertAdDialog?.dismissAllowingStateLoss()
                }

                override fun onDisLikeSelected(view: View, enforce: Boolean) {

                }

                override fun onAdDismissed() {

                }
            }
        )
    }

    /**
     * When AdManager disables slot 2, success runs at once with no ad. Otherwise loading stays up
     * until the ad shows or fails; success runs only on reward, and error runs on failure.
     */
    private fun showRewardAd(success: () -> Unit, error: () -> Unit) {
        if (!AdManager.isShow(2)) {
            success()
            return
        }

        showLoading()
        BytedanceAdPlug.instance?.showRewardVideoAd(this, "945990102", object : RewardVideoAdCallBack {
            override fun onReward() {
                success()
            }

            override fun onAdClicked() {

            }

            override fun onAdShow() {
                hideLoading()
            }

            override fun onError(errorMessage: String) {
                hideLoading()
                error()
            }
        })
    }

    override fun useEventBus(): Boolean {
        return true
    }
}
