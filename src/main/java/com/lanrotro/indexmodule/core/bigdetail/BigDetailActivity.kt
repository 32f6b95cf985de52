/*
 * Shows the emoji passed in the intent as a horizontal list that snaps one item per page. Each
 * time the list comes to rest, it loads the detail of the item at mCurrentPosition through
 * EmoticonViewModel. The emoticonOneInfo observer stores that detail in mEmoticonBean and redraws
 * the title, collect icon, author row and lock overlay. Collect, download, both shares and
 * set-avatar pass through checkPay, which runs the action, opens the pay dialog or first plays a
 * reward video. A successful collect and a PaySuccessEvent both reload the detail so the screen
 * shows the new state.
 */
package com.lanrotro.indexmodule.core.bigdetail

import android.Manifest
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.norsanor.commonmodule.bean.EmoticonBean
import com.norsanor.commonmodule.bean.pay.PayDialogBean
import com.norsanor.commonmodule.common.emoticon.EmoticonViewModel
import com.norsanor.commonmodule.dialog.InsertAdDialog
import com.norsanor.commonmodule.dialog.PayBottomDialog
import com.norsanor.commonmodule.dialog.ReportTypeDialog
import com.lanrotro.advertisement.bytedance.BytedanceAdPlug
import com.lanrotro.advertisement.callback.FlowAdCallBack
import com.lanrotro.advertisement.callback.RewardVideoAdCallBack
import com.lanrotro.basicmodule.ad.AdManager
import com.lanrotro.basicmodule.base.BaseActivity
import com.lanrotro.basicmodule.collection.CollectionViewModel
import com.lanrotro.basicmodule.entity.EmojiBean
import com.lanrotro.basicmodule.event.CollectionStatusEvent
import com.lanrotro.basicmodule.event.EventBusHelper
import com.lanrotro.basicmodule.router.RouterHelper
import com.lanrotro.basicmodule.utils.ToastUtil
import com.lanrotro.basicmodule.utils.download.FileDownloaderHelper
import com.lanrotro.basicmodule.utils.image.ImageLoaderUtils
import com.lanrotro.basicmodule.widgets.dialog.DialogHelper
import com.lanrotro.basicmodule.widgets.dialog.common.CommonDialog
import com.lanrotro.indexmodule.R
import com.lanrotro.indexmodule.databinding.ActivityBigDetailBinding
import com.lanrotro.log.KLog
import com.lanrotro.pay.PaySuccessEvent
import com.lanrotro.umeng.UmShareHelper
import com.lanrotro.umeng.share.OnShareListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnNeverAskAgain
import permissions.dispatcher.OnPermissionDenied
import permissions.dispatcher.RuntimePermissions

@RuntimePermissions
class BigDetailActivity : BaseActivity(), OnShareListener, View.OnClickListener {

    override fun getLayout(): Int {
        return R.layout.activity_big_detail
    }

    override fun setContentViews() {
        mViewBinding = ActivityBigDetailBinding.inflate(LayoutInflater.from(this))
        setContentView(mViewBinding.root)
    }

    override fun initSuperData() {
        // Route injection for this activity; its injector copies the intent extras into the
        // @JvmField fields at the end of the class, which initView and initData read.
        RouterHelper.inject(this)
    }

    override fun setupPresenterOrViewModel() {
        mCollectionViewModel = ViewModelProvider(this)[CollectionViewModel::class.java]
        mEmoticonViewModel = ViewModelProvider(this)[EmoticonViewModel::class.java]
    }

    override fun initView() {
        showInsertAd()
        // Without a list in the intent, the adapter starts empty.
        mAdapter = BigDetailAdapter(mList ?: ArrayList())
        mViewBinding.rvEmoji.adapter = mAdapter
        mViewBinding.rvEmoji.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // PagerSnapHelper makes each fling settle on a single item, so the first visible position
        // is the item on screen.
        val pagerSnapHelper = PagerSnapHelper()
        pagerSnapHelper.attachToRecyclerView(findViewById(R.id.rv_emoji))

        // The list already starts at 0, so only a later start position needs a jump;
        // scrollToPosition moves there without animating.
        if (mCurrentPosition != 0) {
            mViewBinding.rvEmoji.scrollToPosition(mCurrentPosition)
        }
    }

    private fun updateView() {
        mEmoticonBean.run {
            initTitle(name)
            updateCollectStatus(isCollect)
            mViewBinding.tvName.text = nickname
            ImageLoaderUtils.loadRoundImage(mViewBinding.ivAvatar, avatar)
            // The set-avatar entry is shown only when catId equals 2.
            mViewBinding.tvSetHead.visibility = if (catId == 2) View.VISIBLE else View.GONE
            // The lock overlay shows for a paid item not yet bought: isCharge 1 with isBuy false
            // and amount 6 shows the overlay with 6 in its text, while isBuy true hides it and
            // leaves the text untouched.
            mViewBinding.groupLockPay.visibility =
                if (isCharge == 1 && !isBuy) View.VISIBLE else View.GONE
            if (isCharge == 1 && !isBuy) mViewBinding.tvLockPay.text =
                "支付￥${amount}或升级VIP解锁"
        }
    }

    private fun updateCollectStatus(isCollect: Boolean) {
        if (isCollect) {
            mViewBinding.ivCollect.setImageResource(R.mipmap.ic_collect)
        } else {
            mViewBinding.ivCollect.setImageResource(R.mipmap.ic_collect_default)
        }
    }

    override fun initListener() {
        mViewBinding.ivCollect.setOnClickListener(this)
        mViewBinding.ivDownload.setOnClickListener(this)
        mViewBinding.ivShareQq.setOnClickListener(this)
        mViewBinding.ivShareWechat.setOnClickListener(this)
        mViewBinding.tvSetHead.setOnClickListener(this)
        mViewBinding.bgLockPay.setOnClickListener(this)
        // Loads a new detail each time a swipe settles, because the snap helper leaves one item in
        // view.
        mViewBinding.rvEmoji.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val firstItem = layoutManager.findFirstVisibleItemPosition()
                // Skips positions outside mList: firstItem is -1 when no item is visible, and with
                // five items only 0 to 4 pass, since 4 + 1 <= 5 but 5 + 1 > 5; a null list makes
                // the bound 0, so nothing passes.
                if (firstItem >= 0 && firstItem + 1 <= (mList?.size ?: 0)) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        mCurrentPosition = firstItem
                        initData()
                    }
                }
            }
        })
        mViewBinding.tvReport.setOnClickListener(this)
    }

    override fun initResponseListener() {

        mEmoticonViewModel.showLoading.observe(this) {
            if (it) showLoading() else hideLoading()
        }

        mEmoticonViewModel.showMsg.observe(this){
            showToast(it)
        }

        // Null results are ignored. On ret 200 the detail is reloaded so isCollect and the icon
        // come back through emoticonOneInfo, and CollectionStatusEvent tells other subscribers;
        // any other code shows the message and hides the loading that collect() showed.
        mCollectionViewModel.collectResult.observe(this) {
            if (it == null) return@observe
            if (it.ret == 200) {
                initData()
                showToast(it.msg)
                EventBusHelper.post(CollectionStatusEvent())
            } else {
                showToast(it.msg)
                hideLoading()
            }
        }
        // Sole writer of mEmoticonBean; until it first fires, onClick ignores every tap.
        mEmoticonViewModel.emoticonOneInfo.observe(this) {
            mEmoticonBean = it
            updateView()
        }
    }

    /**
     * Runs on the main thread after a purchase and reloads the detail, so the lock overlay and
     * checkPay see the item's updated isBuy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPaySuccessEvent(paySuccessEvent: PaySuccessEvent) {
        initData()
    }

    override fun onClick(v: View?) {
        // Every action below reads mEmoticonBean, so taps do nothing until the detail has loaded.
        if (!::mEmoticonBean.isInitialized) return
        when (v?.id) {
            R.id.iv_collect -> collect()
            R.id.iv_share_qq -> checkShareQq()
            R.id.iv_share_wechat -> checkShareWechat()
            R.id.iv_download -> checkDownload()
            R.id.tv_set_head -> showSetHeadDialog()
            R.id.bg_lock_pay -> showPayDialog()
            R.id.tv_report -> reportType()

        }
    }

    /**
     * Gates an action on payment: isCharge 1 and isBuy true runs then at once; isCharge 1 and
     * isBuy false opens the pay dialog and drops then; any other isCharge, such as 0, runs then
     * only after the reward video grants its reward, and a failed ad shows a retry toast.
     */
    private fun checkPay(then: () -> (Unit)) {
        if (mEmoticonBean.isCharge == 1 && mEmoticonBean.isBuy) {
            then()
        } else if (mEmoticonBean.isCharge == 1 && !mEmoticonBean.isBuy) {
            showPayDialog()
        } else {
            showRewardAd({
                then()
            }, {
                showToast("请重试")
            })
        }
    }

    private fun showPayDialog() {
        mEmoticonBean.run {
            val payBean = PayDialogBean(
                payType = payType,
                payContent = "解锁${name}",
                money = amount,
                cartoonId = cartoonId,
                cartoonThumb = thumb,
                payContentCartoon = "仅需${amount}元\n就可观看并下载该头像",
                catId = catId,
            )
            DialogHelper.show(PayBottomDialog(payBean), this@BigDetailActivity)
        }
    }

    private fun showSetHeadDialog() {
        val dialog = CommonDialog()
        // Payment is checked only after the user confirms, and setAvatar then sends the cartoonId
        // of the loaded detail.
        dialog.setContentText("确定设为对鸭表情包头像吗？\n๑乛◡乛๑")
            .setOnPositiveClickListener(object : CommonDialog.OnPositiveClickListener {
                override fun onClick() {
                    checkPay {
                        mEmoticonViewModel.setAvatar(mEmoticonBean.cartoonId)
                    }
                }

            })
        DialogHelper.show(dialog, this)
    }

    private fun reportType() {
        val dialog = ReportTypeDialog()
        // The callback receives the chosen type; only the two report types trigger a report and
        // any other value is ignored.
        dialog.setClickCallback {
            if (it == dialog.TYPE_REPORT_STEAL) {
                //盗用
                report(dialog.TYPE_REPORT_STEAL)
            } else if (it == dialog.TYPE_REPORT_YELLOW) {
                //色情
                report(dialog.TYPE_REPORT_YELLOW)
            }
        }
        dialog.show(supportFragmentManager, "reportType")
    }

    private fun report(type: Int) {
        mEmoticonViewModel.emoticonReport(mEmoticonBean.cartoonId, type)
    }

    private fun collect() {
        checkPay {
            mEmoticonBean?.let {
                // The current isCollect is passed with the id, and the loading spinner is shown
                // only when collect returns true; its result comes back through the collectResult
                // observer.
                if (mCollectionViewModel.collect(it.cartoonId, it.isCollect))
                    showLoading()
            }
        }
    }

    private fun checkDownload() {
        checkPay {
            // downloadWithPermissionCheck asks for the storage permissions declared on download
            // and calls it once they are granted.
            downloadWithPermissionCheck()
        }
    }

    @NeedsPermission(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE,
    )
    fun download() {
        // With no data a toast asks the user to pick an emoji; otherwise the item at
        // mCurrentPosition is counted and its thumb downloaded under its name followed by its
        // cartoonid, so name "cat" with cartoonid 12 becomes "cat12".
        if (mAdapter.data == null || mAdapter.data.size == 0) ToastUtil.showToast("请选择要下载的表情") else {
            val emojiBean = mAdapter.data[mCurrentPosition] as EmojiBean
            mEmoticonViewModel.countDownloadSingle(emojiBean.cartoonid)
            FileDownloaderHelper().startDownload(emojiBean.thumb, emojiBean.name + emojiBean.cartoonid)
        }
    }

    @OnPermissionDenied(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )
    fun onPermissionDenied() {
        ToastUtil.showToast("需要存储权限,请到设置页面打开存储权限哦")
    }

    @OnNeverAskAgain(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )
    fun onPermissionNeverAskAgain() {
        ToastUtil.showToast("需要存储权限,请到设置页面打开存储权限哦")
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // NOTE: delegate the permission handling to generated function
        onRequestPermissionsResult(requestCode, grantResults)
    }

    private fun checkShareQq() {
        checkPay {
            shareQqWithPermissionCheck()
        }
    }

    @NeedsPermission(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE,
    )
    /**
     * Shares the list entry at mCurrentPosition, not mEmoticonBean, and counts the share against
     * that entry's cartoonid before sending its thumb; progress arrives through the
     * OnShareListener methods below.
     */
    fun shareQq() {
        mList?.let {
            mEmoticonViewModel.countShareSingle(it[mCurrentPosition].cartoonid)
            UmShareHelper.sharePic(this, it[mCurrentPosition].thumb, onShareListener = this)
        }
    }

    private fun checkShareWechat() {
        checkPay {
            shareWechatWithPermissionCheck()
        }
    }

    @NeedsPermission(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE,
    )
    fun shareWechat() {
        mEmoticonBean?.let {
            mEmoticonViewModel.countShareSingle(it.cartoonId)
            // isGif 1 goes out through shareEmoji, any other value through sharePic with 0 as its
            // extra argument.
            if (it.isGif == 1) {
                UmShareHelper.shareEmoji(this, it.thumb, this)
            } else {
                UmShareHelper.sharePic(this, it.thumb, 0, this)
            }
        }
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun initData() {
        // Does nothing without a list; otherwise requests the detail for the cartoonid of the item
        // at mCurrentPosition, and the answer arrives through emoticonOneInfo.
        mList?.let {
            mEmoticonViewModel.emoticonOneInfo(mList!![mCurrentPosition].cartoonid)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        UmShareHelper.onActivityResult(this, requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        UmShareHelper.release(this)
    }

    /**
     * The loading shown when a share starts is hidden by each of the three outcomes below; an
     * error hides it without a toast.
     */
    override fun onShareStart() {
        showLoading()
    }

    override fun onShareResult() {
        hideLoading()
        showToast("已分享")
    }

    override fun onShareCancel() {
        hideLoading()
        showToast("取消分享")
    }

    override fun onShareError() {
        hideLoading()
    }

    private fun showInsertAd() {
        // The insert ad is requested only when AdManager.isShow(12) is true, and not at all when
        // BytedanceAdPlug.instance is null.
        if (AdManager.isShow(12)) {
            BytedanceAdPlug.instance?.fetchFlowAd(
                this, "946853048", 300f, 0f, 1,
                object : FlowAdCallBack() {
                    override fun onAdViewLoad(adView: List<View>) {
                        // Only the first loaded view is used; the dialog cannot be cancelled by
                        // the user and is added with commitAllowingStateLoss, so the commit does
                        // not throw if state has already been saved.
                        if (adView.isNotEmpty()) {
                            mInsertAdDialog = InsertAdDialog()
                            mInsertAdDialog?.apply {
                                setAdView(adView[0])
                                isCancelable = false
                                supportFragmentManager.beginTransaction().add(this, "ad12")
                                    .commitAllowingStateLoss()
                            }
                        }
                    }

                    override fun onAdDismissed() {}
                    override fun onError(errorMessage: String) {
                        super.onError(errorMessage)
                    }

                    override fun onAdClicked() {
                        super.onAdClicked()
                        mInsertAdDialog?.dismissAllowingStateLoss()
                    }

                    override fun onDisLikeSelected(v: View, isCancel: Boolean) {
                        KLog.d(TAG, "onDisLikeSelected")
                    }

                    override fun onDisLikeCancel() {
                        KLog.d(TAG, "onDisLikeCancel")
                    }

                    override fun onDisLikeShow() {
                        super.onDisLikeShow()
                        mInsertAdDialog?.dismissAllowingStateLoss()
                    }
                })
        }
    }

    /**
     * Plays a reward video when AdManager.isShow(2) is true, otherwise runs success at once;
     * loading stays up until the ad shows or fails, success runs only from onReward and error only
     * from onError.
     */
    private fun showRewardAd(success: () -> Unit, error: () -> Unit) {
        if (AdManager.isShow(2)) {
            showLoading()
            BytedanceAdPlug.instance?.showRewardVideoAd(
                this, "945990102", object : RewardVideoAdCallBack {
                    override fun onReward() {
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


    override fun onResume() {
        super.onResume()
    }

    private lateinit var mViewBinding: ActivityBigDetailBinding

    private lateinit var mAdapter: BigDetailAdapter

    internal lateinit var mEmoticonViewModel: EmoticonViewModel

    /**
     * Detail of the item at mCurrentPosition, set only by the emoticonOneInfo observer; onClick
     * checks isInitialized because it stays unset until the first load.
     */
    internal lateinit var mEmoticonBean: EmoticonBean

    private lateinit var mCollectionViewModel: CollectionViewModel

    /**
     * Emoji from the "list" extra, null when the extra is absent; backs the adapter, the scroll
     * bounds and initData.
     */
    @JvmField
    var mList: ArrayList<EmojiBean>? = null

    /**
     * Index into mList and the adapter data: starts from the "position" extra and is updated each
     * time a swipe settles.
     */
    @JvmField
    var mCurrentPosition = 0

    /**
     * These three are filled from the single_emoji, emoji_group_id and need_pay extras, keeping
     * these defaults when an extra is absent.
     */
    @JvmField
    var mSingleEmoji = false

    @JvmField
    var mEmojiGroupId: Int = -1

    @JvmField
    var mEmojiNeedPay = false

    var mInsertAdDialog: InsertAdDialog? = null


}
