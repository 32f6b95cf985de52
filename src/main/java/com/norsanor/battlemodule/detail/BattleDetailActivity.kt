/*
 * Shows one published image post at a time in a horizontally paged list, and lets the user like,
 * download, share, report or delete it. Scrolling settles on a page, initData asks
 * BattleListViewModel for that item's detail, and the detail observer stores it in mEmoticonBean
 * and redraws the header. Every user action reads mEmoticonBean through a null-safe let, so
 * nothing happens until the first detail has arrived. Likes and deletions are announced through
 * the event bus so other screens can react. Downloads are gated by a VIP check or a rewarded ad,
 * and then by the storage permission.
 */
package com.norsanor.battlemodule.detail

import android.Manifest
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.norsanor.battlemodule.R
import com.norsanor.battlemodule.bean.DoutuLikeResult
import com.norsanor.battlemodule.databinding.ActivityBattleDetailBinding
import com.norsanor.battlemodule.list.BattleListViewModel
import com.norsanor.commonmodule.bean.EmoticonBean
import com.norsanor.commonmodule.common.emoticon.EmoticonViewModel
import com.norsanor.commonmodule.dialog.InsertAdDialog
import com.norsanor.commonmodule.dialog.ReportTypeDialog
import com.norsanor.commonmodule.event.SimpleEvent
import com.norsanor.commonmodule.util.StringUtil
import com.norsanor.commonmodule.util.VibratorUtil
import com.lanrotro.advertisement.bytedance.BytedanceAdPlug
import com.lanrotro.advertisement.callback.FlowAdCallBack
import com.lanrotro.advertisement.callback.RewardVideoAdCallBack
import com.lanrotro.basicmodule.ad.AdManager
import com.lanrotro.basicmodule.base.BaseActivity
import com.lanrotro.basicmodule.collection.CollectionViewModel
import com.lanrotro.basicmodule.db.user.SpUser
import com.lanrotro.basicmodule.event.EventBusHelper
import com.lanrotro.basicmodule.http.Result
import com.lanrotro.basicmodule.router.RouterHelper
import com.lanrotro.basicmodule.utils.TimeUtils
import com.lanrotro.basicmodule.utils.ToastUtil
import com.lanrotro.basicmodule.utils.download.FileDownloaderHelper
import com.lanrotro.basicmodule.utils.image.ImageLoaderUtils
import com.lanrotro.basicmodule.widgets.dialog.DialogHelper
import com.lanrotro.basicmodule.widgets.dialog.common.CommonDialog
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
class BattleDetailActivity : BaseActivity(), OnShareListener, View.OnClickListener {

    private lateinit var mbinding: ActivityBattleDetailBinding
    private lateinit var mAdapter: BattleDetailAdapter
    private lateinit var mCollectionViewModel: CollectionViewModel
    private lateinit var mEmoticonViewModel: EmoticonViewModel
    private lateinit var mViewModel: BattleListViewModel
    /**
     * These three fields are exposed as plain public Java fields, so code outside this class can
     * set them before initView runs. mList feeds the adapter, mCurrentPosition chooses the
     * starting page, and mType chooses which toolbar control is shown.
     */
    @JvmField
    var mList = ArrayList<EmoticonBean>()
    @JvmField
    var mCurrentPosition = 0

    @JvmField
    var mType = 0

    /**
     * Holds the detail of the page on screen; it stays null until doutuDetailResult first emits,
     * so every action guarded by let does nothing before then.
     */
    private var mEmoticonBean: EmoticonBean? = null
    /**
     * Created once on the first menu open and reused after that; showMoreDialog refreshes its bean
     * before each show.
     */
    var dialog: BattleMoreDialog? = null
    var mInsertAdDialog: InsertAdDialog? = null

    override fun getLayout(): Int {
        return R.layout.activity_battle_detail
    }

    override fun setContentViews() {
        mbinding = ActivityBattleDetailBinding.inflate(LayoutInflater.from(this))
        setContentView(mbinding.root)
    }

    override fun initSuperData() {
        RouterHelper.inject(this)
    }

    override fun setupPresenterOrViewModel() {
        // All three models come from this activity's ViewModelProvider, so they live as long as
        // the activity and survive configuration changes.
        mCollectionViewModel = ViewModelProvider(this).get(CollectionViewModel::class.java)
        mEmoticonViewModel = ViewModelProvider(this).get(EmoticonViewModel::class.java)
        mViewModel = ViewModelProvider(this).get(BattleListViewModel::class.java)
    }

    override fun initView() {
        showInsertAd()
        // The adapter gets the same list instance as mList, which is the list the scroll listener
        // bounds-checks and initData indexes into.
        mAdapter = BattleDetailAdapter(mList)
        mbinding.rvEmoji.run {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(this@BattleDetailActivity, LinearLayoutManager.HORIZONTAL, false)
        }
        // PagerSnapHelper snaps each fling to a single item, so when scrolling stops one page
        // fills the view and the first visible position is the current page.
        PagerSnapHelper().attachToRecyclerView(mbinding.rvEmoji)
        // Position 0 is already where a new list starts, so a scroll is only needed for a later
        // page.
        if (mCurrentPosition != 0)
            mbinding.rvEmoji.scrollToPosition(mCurrentPosition)
        // Type 0 shows the more-menu icon in the title bar and type 1 shows the delete control;
        // any other value shows neither.
        when (mType) {
            0 -> {
                ivRight?.setImageResource(R.mipmap.ic_more)
                ivRight?.visibility = View.VISIBLE
            }
            1 -> {
                mbinding.tvDelete.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Copies the loaded detail into the title and header views. The like and download counts go
     * through StringUtil.getLikeNumStr here, unlike the raw toString used after a tap.
     */
    private fun updateView() {
        mEmoticonBean?.let {
            initTitle(it.name)
            if (it.isCharge == 1 && !it.isBuy) {
            }
            ImageLoaderUtils.loadRoundImage(mbinding.ivAvatar, it.avatar,
                R.mipmap.ic_head_default, R.mipmap.ic_head_default)
            mbinding.tvName.text = it.nickname
            // updateTime is multiplied by 1000 before it is handed to the relative-time formatter.
            mbinding.tvTime.text = TimeUtils.getDifferentStrTime(it.updateTime * 1000)
            mbinding.tvDownloadNum.text = StringUtil.getLikeNumStr(it.download)
            mbinding.tvLikeNum.text = StringUtil.getLikeNumStr(it.likeNum)
            mbinding.ivLike.isSelected = it.isLike
        }
    }

    override fun initListener() {
        ivRight?.setOnClickListener(this)
        mbinding.ivDownload.setOnClickListener(this)
        mbinding.ivLike.setOnClickListener(this)
        mbinding.tvDelete.setOnClickListener(this)
        mbinding.rvEmoji.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Only reacts once the scroll goes idle, after the snap has finished, so each page
                // change loads its detail once instead of on every frame.
                val manager = recyclerView.layoutManager as LinearLayoutManager
                val firstPosition = manager.findFirstVisibleItemPosition()
                // findFirstVisibleItemPosition returns -1 when nothing is laid out. With 5 items,
                // positions 0 to 4 pass, because 4 + 1 <= 5, while -1 and 5 are rejected.
                if (firstPosition >= 0 && firstPosition + 1 <= mList.size) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        mCurrentPosition = firstPosition
                        initData()
                    }
                }
            }
        })
        // mAdapter must already exist here, so initView has to run before initListener.
        mAdapter.setOnItemClickListener { _, _, _ -> }
    }

    override fun initResponseListener() {
        // Both view models drive the same loading indicator and toast, so whichever emits last
        // decides whether the indicator is shown.
        mEmoticonViewModel.showLoading.observe(this@BattleDetailActivity, Observer { b: Boolean ->
            if (b) showLoading() else hideLoading()
        })
        mViewModel.showLoading.observe(this@BattleDetailActivity, Observer { b: Boolean ->
            if (b) showLoading() else hideLoading()
        })
        mEmoticonViewModel.showMsg.observe(this@BattleDetailActivity, Observer { s: String ->
            showToast(s)
        })
        mViewModel.showMsg.observe(this@BattleDetailActivity, Observer { s: String ->
            showToast(s)
        })
        mCollectionViewModel.collectResult.observe(this@BattleDetailActivity, Observer { result: Result<Any>? ->
            if (result == null) return@Observer
            // A ret of 200 reloads the current detail so its state is fetched again; the server
            // message is shown as a toast either way.
            if (result.ret == 200) {
                initData()
                showToast(result.msg)
            } else {
                showToast(result.msg)
            }
            hideLoading()
        })
        // The loaded detail replaces mEmoticonBean, which the menu, like, download, share, report
        // and delete actions all read.
        mViewModel.doutuDetailResult.observe(this@BattleDetailActivity, Observer { bean: EmoticonBean? ->
            mEmoticonBean = bean
            updateView()
        })
        // The local bean follows the server's returned isLike, not the value that was requested.
        // For example, a count of 10 becomes 11 with a vibration on like, or 9 on unlike.
        mViewModel.doutuLikeResult.observe(this@BattleDetailActivity, Observer { result: DoutuLikeResult ->
            mEmoticonBean?.let {
                it.isLike = result.isLike
                if (it.isLike) {
                    VibratorUtil.vibrate(this@BattleDetailActivity)
                    it.likeNum = it.likeNum + 1
                } else {
                    it.likeNum = it.likeNum - 1
                }
                mbinding.ivLike.isSelected = it.isLike
                mbinding.tvLikeNum.text = it.likeNum.toString()
                // Posts the id and new like state so other screens holding the same item can
                // update their copies.
                EventBusHelper.post(SimpleEvent(SimpleEvent.TYPE_BATTLE_LIKE, DoutuLikeResult(it.cartoonId,
                    it.isLike)))
            }
        })
        // Only a true result reacts: it posts a refresh event and then closes this screen.
        mViewModel.doutuDeleteResult.observe(this@BattleDetailActivity, Observer { b: Boolean ->
            if (b) {
                EventBusHelper.post(SimpleEvent(SimpleEvent.TYPE_BATTLE_REFRESH))
                finish()
            }
        })
    }

    /**
     * Runs on the main thread, and reloads the current detail after a successful payment so any
     * purchase-dependent fields are fetched again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPaySuccessEvent(paySuccessEvent: PaySuccessEvent) {
        initData()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_right -> showMoreDialog()
            // A download first passes checkVip, which lets VIP users straight through and makes
            // others finish a rewarded ad, and only then asks for the storage permission.
            R.id.iv_download -> checkVip {
                downloadWithPermissionCheck()
            }
            // Liking requires checkAutoLogin to pass. It sends the opposite of the current state,
            // and the view changes only when doutuLikeResult comes back.
            R.id.iv_like -> if (SpUser.checkAutoLogin()) {
                mEmoticonBean?.let {
                    mViewModel.likeDoutu(it.cartoonId, !it.isLike)
                }
            }
            R.id.tv_delete -> delete()
        }
    }

    private fun delete() {
        mEmoticonBean?.let {
            // The id is read when the confirm dialog opens, so the delete request targets the post
            // shown at that moment.
            val id = it.cartoonId.toString()
            DialogHelper.show(CommonDialog().setContentText("您确定要移除这个发布吗？")
                .setOnPositiveClickListener {
                    mViewModel.deleteDoutu(id)
                }, this)
        }
    }

    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun download() {
        // mAdapter.data is checked for emptiness before any work is done.
        if (mAdapter.data.size == 0) {
            ToastUtil.showToast("请选择要下载的斗图")
            return
        }
        mEmoticonBean?.let {
            mEmoticonViewModel.countDownloadSingle(it.cartoonId)
            // The download count is raised on screen straight away, next to the count request,
            // without waiting for a reply.
            it.download = it.download + 1
            mbinding.tvDownloadNum.text = it.download.toString()
            // The saved name is the post name followed by its id, so "cat" with id 42 is saved as
            // "cat42".
            FileDownloaderHelper().startDownload(it.thumb, it.name + it.cartoonId)
        }
    }


    /**
     * Both denial paths show the same toast pointing the user to the settings page.
     */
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
        // Hands the result to PermissionsDispatcher, which calls download or one of the denial
        // handlers.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    fun showMoreDialog() {
        mEmoticonBean?.let {
            // The click callback is attached only once. It reads the type constants from the
            // dialog field at click time, so it keeps working on reuse.
            if (dialog == null) {
                dialog = BattleMoreDialog(it)
                dialog?.setClickCallback { position: Int ->
                    when (position) {
                        dialog?.TYPE_SHARE_WEI_XIN -> shareWechat()
                        dialog?.TYPE_SHARE_QQ -> shareQq()
                        dialog?.TYPE_REPORT -> {
                            when {
                                // Reporting goes ahead only when SpUser.checkBindPhone returns
                                // true for this activity.
                                SpUser.checkBindPhone(this) -> reportType()
                            }
                        }
                        // The dimmed backdrop shown when the menu opens is hidden again only
                        // through this dismiss callback.
                        dialog?.TYPE_DISMISS -> mbinding.bgDialog.visibility = View.GONE
                    }
                }
            }
            dialog?.let { it1 ->
                it1.mEmoticonBean = it
                mbinding.bgDialog.visibility = View.VISIBLE
                it1.show(supportFragmentManager, "more")
            }
        }
    }

    private fun reportType() {
        val reportTypeDialog = ReportTypeDialog()
        reportTypeDialog.setClickCallback { position ->
            when (position) {
                // The dialog gives TYPE_REPORT_STEAL (1) or TYPE_REPORT_YELLOW (2), sent as the report type.
                reportTypeDialog.TYPE_REPORT_STEAL, reportTypeDialog.TYPE_REPORT_YELLOW -> report(position)
            }
            // After a report choice, both the report picker and the more menu close.
            dialog?.dismiss()
            reportTypeDialog.dismissAllowingStateLoss()
        }
        reportTypeDialog.show(supportFragmentManager, "reportType")
    }


    private fun report(type: Int) {
        mEmoticonBean?.let {
            mEmoticonViewModel.emoticonReport(it.cartoonId, type)
        }
    }

    /**
     * With no bean loaded, then is never called. Non-VIP users run then only from the ad's success
     * path, and get a retry toast if the ad fails.
     */
    private fun checkVip(then:  () -> Unit) {
        mEmoticonBean?.let {
            if (SpUser.checkVip()) {
                then()
            } else {
                showRewardAd({
                    then()
                }, {
                    showToast("请稍后重试")
                })
            }
        }
    }

    fun shareQq() {
        mEmoticonBean?.let {
            // The share is counted before the share sheet opens, so a cancelled share still
            // counts.
            mEmoticonViewModel.countShareSingle(it.cartoonId)
            UmShareHelper.sharePic(this@BattleDetailActivity, it.thumb, onShareListener = this)
        }
    }

    fun shareWechat() {
        mEmoticonBean?.let {
            mEmoticonViewModel.countShareSingle(it.cartoonId)
            // An isGif value of 1 sends the animated image through shareEmoji; anything else goes
            // as a still picture.
            if (it.isGif == 1)
            //动图表情使用shareEmoji
                UmShareHelper.shareEmoji(this@BattleDetailActivity, it.thumb, this)
            else
                UmShareHelper.sharePic(this@BattleDetailActivity, it.thumb, 0, this)
        }
    }

    /**
     * Reads mList at mCurrentPosition without a bounds check, so the list must hold that index
     * whenever this is called.
     */
    override fun initData() {
        mViewModel.getDoutuDetail(mList[mCurrentPosition].cartoonId)
    }

    /**
     * Returning true opts this screen into the event bus that onPaySuccessEvent listens on.
     */
    override fun useEventBus(): Boolean {
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Share results come back through onActivityResult and must be forwarded to the share
        // helper.
        UmShareHelper.onActivityResult(this, requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        UmShareHelper.release(this)
    }

    /**
     * The share callbacks pair showLoading with hideLoading, and only success and cancel show a
     * toast.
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

    //插屏广告
    private fun showInsertAd() {
        // Loads an interstitial only when AdManager.isShow(12) is true; when it returns nothing,
        // no dialog is created.
        if (AdManager.isShow(12)) {
            BytedanceAdPlug.getInstance()?.fetchFlowAd(this, "INTERSTITIAL_AD_SLOT_ID"
                , 300.0f, 0.0f, 1, object :
                    FlowAdCallBack() {
                    override fun onAdViewLoad(adViews: List<View>) {
                        if (adViews.isNotEmpty()) {
                            mInsertAdDialog = InsertAdDialog()
                            mInsertAdDialog?.let {
                                it.setAdView(adViews[0])
                                // The ad dialog cannot be dismissed by back or outside taps; it
                                // closes only on an ad click or when the dislike panel appears.
                                it.isCancelable = false
                                // commitAllowingStateLoss lets the ad attach even if it loads
                                // after the activity has saved its state.
                                supportFragmentManager.beginTransaction()
                                    .add(it, "ad12")
                                    .commitAllowingStateLoss()
                            }
                        }
                    }

                    override fun onError(errorMessage: String) {
                        super.onError(errorMessage)
                    }


                    override fun onAdClicked() {
                        super.onAdClicked()
                        mInsertAdDialog?.dismissAllowingStateLoss()
                    }

                    override fun onDisLikeShow() {
                        super.onDisLikeShow()
                        mInsertAdDialog?.dismissAllowingStateLoss()
                    }

                    override fun onAdDismissed() {}

                    override fun onDisLikeSelected(view: View, enforce: Boolean) {}
                })
        }
    }

    private fun showRewardAd(success: () -> Unit, error: () -> Unit) {
        // When AdManager.isShow(2) is false, success runs at once, so the gated action goes ahead
        // with no ad.
        if (AdManager.isShow(2)) {
            showLoading()
            BytedanceAdPlug.getInstance()?.showRewardVideoAd(this, "REWARD_AD_SLOT_ID", object : RewardVideoAdCallBack {
                // The reward callback grants the action.
                override fun onReward() {
                    success()
                }

                override fun onAdShow() {
                    hideLoading()
                }

                // On a failed ad, the spinner is hidden and the caller's error callback runs,
                // which shows the retry toast from checkVip.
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
}
