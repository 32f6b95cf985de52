/*
 * Shows one emoji group: at start it requests the group by its id, fills a three-column grid with
 * the group's emojis, and previews the selected emoji in a large image next to its collect state.
 * Detail responses, collect results and EventBus events for payment or collection changes all flow
 * back into updateView, which keeps the current selection across refreshes. Collect, download and
 * share actions first pass through showFullScreenAd, which runs them at once or after a reward
 * video. Download and share then also pass a storage permission check. Share callbacks from
 * UmShareHelper drive the loading indicator and the toasts.
 */
package com.lanrotro.indexmodule.core.detail

import android.Manifest
import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.norsanor.commonmodule.bean.EmojiDetailBean
import com.norsanor.commonmodule.common.emoticon.EmoticonViewModel
import com.norsanor.commonmodule.dialog.InsertAdDialog
import com.lanrotro.advertisement.bytedance.BytedanceAdPlug
import com.lanrotro.advertisement.callback.FlowAdCallBack
import com.lanrotro.advertisement.callback.RewardVideoAdCallBack
import com.lanrotro.basicmodule.ad.AdManager
import com.lanrotro.basicmodule.base.mvvm.BaseMvvmActivity
import com.lanrotro.basicmodule.collection.CollectionViewModel
import com.lanrotro.basicmodule.entity.EmojiBean
import com.lanrotro.basicmodule.event.CollectionStatusEvent
import com.lanrotro.basicmodule.event.EventBusHelper
import com.lanrotro.basicmodule.router.RouterHelper
import com.lanrotro.basicmodule.utils.DpAndPx
import com.lanrotro.basicmodule.utils.ToastUtil
import com.lanrotro.basicmodule.utils.decoration.ltemDecoration
import com.lanrotro.basicmodule.utils.download.FileDownloaderHelper
import com.lanrotro.basicmodule.utils.image.ImageLoaderUtils
import com.lanrotro.basicmodule.widgets.dialog.DialogHelper
import com.lanrotro.indexmodule.R
import com.lanrotro.indexmodule.databinding.ActivityEmojiDetailBinding
import com.lanrotro.indexmodule.dialog.NeedPayDialog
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

/**
 * RuntimePermissions makes the permissions dispatcher library provide the ...WithPermissionCheck
 * methods called below. It also provides the two-argument onRequestPermissionsResult that routes
 * results to the NeedsPermission methods.
 */
@RuntimePermissions
class EmojiDetailActivity : BaseMvvmActivity<ActivityEmojiDetailBinding, EmojiDetailViewModel>(),
    OnShareListener {

    /**
     * Group id taken from the launch intent by inject. With -1 both EventBus handlers skip their
     * refresh, but initData still requests it.
     */
    @JvmField
    var mId: Int = -1

    /**
     * Set from the extra KEY_CLASSIFICATION_TYPE by inject; it stays 0 when the extra is absent.
     */
    @JvmField
    var classification: Int = 0

    /**
     * Handed to the adapter at construction. The share methods and startToBigDetail read emojis
     * from it by selectEmojiPosition.
     */
    private val mList = ArrayList<EmojiBean>()
    private lateinit var mCollectionViewModel: CollectionViewModel
    private lateinit var mEmoticonViewModel: EmoticonViewModel
    private lateinit var mAdapter: EmojiDetailAdapter

    /**
     * Index of the previewed emoji, or -1 before the first non-empty list arrives. It is kept
     * across detail refreshes, so updateView only re-reads the collect flag instead of jumping
     * back to item 0. Collect and both share methods return early while it is -1.
     */
    var selectEmojiPosition = -1
        private set

    /**
     * Latest group detail, null until a ret 200 response with data arrives. While it is null,
     * needPay is false, the dialogs do not open, and showFullScreenAd takes the ad path.
     */
    private var mEmojiDetailBean: EmojiDetailBean? = null
    /**
     * Holds the flow ad dialog so that an ad click or the dislike panel can dismiss it.
     */
    var mInsertAdDialog: InsertAdDialog? = null

    override fun initViewModel(): EmojiDetailViewModel {
        return EmojiDetailViewModel()
    }

    override fun getLayout(): Int {
        return R.layout.activity_emoji_detail
    }

    override fun initSuperData() {
        RouterHelper.inject(this)
    }

    override fun initData() {
        // The emojiDetailData observer hides this loading indicator again.
        showLoading()
        viewModel.getEmojiDetail(mId)
    }

    override fun setupPresenterOrViewModel() {
        super.setupPresenterOrViewModel()
        // Both view models are scoped to this activity, so their LiveData observed below belongs
        // to this screen.
        mCollectionViewModel = ViewModelProvider(this).get(CollectionViewModel::class.java)
        mEmoticonViewModel = ViewModelProvider(this).get(EmoticonViewModel::class.java)
    }

    override fun initView() {
        // Starts the flow ad request before the grid is built; the dialog itself is only added
        // later, from the ad callback.
        showInsertAd()

        ivRight?.setImageResource(R.mipmap.ic_more)
        ivRight?.visibility = View.VISIBLE

        mAdapter = EmojiDetailAdapter(mList)
        binding.rvEmoji.adapter = mAdapter
        binding.rvEmoji.layoutManager = GridLayoutManager(this, 3)
        // Adds the item decoration, passing 15 dp converted to pixels as its third argument.
        binding.rvEmoji.addItemDecoration(ltemDecoration(0, 0, DpAndPx.dp2px(15f), 0))

    }

    override fun initListener() {
        // A single EmojiDetailListener instance, built with this activity, handles the preview,
        // collect, download, both share buttons and the title bar's right icon.
        EmojiDetailListener(this).also {
            binding.ivEmoji.setOnClickListener(it)
            binding.ivCollect.setOnClickListener(it)
            binding.ivDownload.setOnClickListener(it)
            binding.ivShareQq.setOnClickListener(it)
            binding.ivShareWechat.setOnClickListener(it)
            ivRight?.setOnClickListener(it)
        }

        mAdapter.setOnItemClickListener { _, _, position ->
            selectEmojiPosition = position
            select(position)
        }
    }

    override fun initResponseListener() {
        viewModel.emojiDetailData.observe(this, {
            // Loading ends on every emission, including null. Only ret 200 with non-null data
            // updates the screen; any other ret shows its msg.
            hideLoading()
            it ?: return@observe
            when (it.ret) {
                200 -> {
                    it.data?.let { bean ->
                        updateView(bean)
                    }
                }
                else -> {
                    showToast(it.msg)
                }
            }
        })

        mCollectionViewModel.collectResult.observe(this, {
            hideLoading()
            it ?: return@observe
            when (it.ret) {
                200 -> {
                    (mAdapter.data[selectEmojiPosition] as EmojiBean).apply {
                        is_collect = !is_collect
                        updateCollectStatus(is_collect)
                    }
                }
                else -> {
                    showToast(it.msg)
                }
            }
        })

        mCollectionViewModel.collectEmojiGroupResult.observe(this, {
            hideLoading()
            it ?: return@observe
            when (it.ret) {
                200 -> {
                    // This event also reaches onCollectionStatusEvent in this activity, which
                    // reloads the detail so the group state is fresh.
                    EventBusHelper.post(CollectionStatusEvent())
                }
                else -> {
                    ToastUtil.showToast(it.msg)
                }
            }
        })
    }

    private fun updateView(bean: EmojiDetailBean) {
        // Stored first so that the pay, more and ad checks see the new detail.
        mEmojiDetailBean = bean

        initTitle(bean.title)

        mAdapter.setList(bean.list)

        // With an empty list the preview, the collect icon and the selection stay as they were.
        if (mAdapter.data.isEmpty()) return
        // The first load selects item 0. A refresh keeps the earlier index and only redraws the
        // collect icon from the fresh data, so the preview image is not reloaded.
        if(selectEmojiPosition == -1){
            select(0)
            selectEmojiPosition = 0
        }else{
            updateCollectStatus((mAdapter.data[selectEmojiPosition] as EmojiBean).is_collect)
        }
    }

    private fun updateCollectStatus(isCollect: Boolean) {
        if (isCollect) binding.ivCollect.setImageResource(R.mipmap.ic_collect)
        else binding.ivCollect.setImageResource(R.mipmap.ic_collect_default)
    }

    private fun select(position: Int) {
        // Marks the cell in the adapter, loads the emoji's thumb into the preview and shows its
        // collect state. The caller must pass an index inside the adapter data.
        mAdapter.select(position)
        ImageLoaderUtils.loadImage(
            binding.ivEmoji,
            (mAdapter.data[position] as EmojiBean).thumb
        )

        updateCollectStatus((mAdapter.data[position] as EmojiBean).is_collect)
    }

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * 支付成功 刷新详情
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPaySuccessEvent(paySuccessEvent: PaySuccessEvent) {
        // A payment can change the group's state, so the detail is fetched again; the selection is
        // kept through updateView.
        if (mId != -1) {
            viewModel.getEmojiDetail(mId)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCollectionStatusEvent(collectionStatusEvent: CollectionStatusEvent) {
        if (mId != -1)
            viewModel.getEmojiDetail(mId)
    }

    /**
     * Returns false while no detail has been loaded.
     */
    fun needPay() = mEmojiDetailBean?.needPay() ?: false

    fun showNeedPayDialog() {
        mEmojiDetailBean?.apply {
            // Does nothing until the detail is loaded; the dialog receives the whole detail bean.
            DialogHelper.show(NeedPayDialog(this), this@EmojiDetailActivity)
        }
    }

    fun collect() {
        if (selectEmojiPosition == -1) return
        // Loading is shown only when collect returns true. The result then arrives in the
        // collectResult observer, which flips the local flag.
        showFullScreenAd({
            (mAdapter.data[selectEmojiPosition] as EmojiBean).let {
                if (mCollectionViewModel.collect(it.cartoonid, it.is_collect)) showLoading()
            }
        }, {
            showToast("请重试")
        })
    }

    fun checkDownload() {
        // Download and both share actions follow the same order: ad step first, then the
        // permission check. If the permission is refused after the ad, only the denial toast
        // appears.
        showFullScreenAd({
            downloadWithPermissionCheck()
        }, {
            showToast("请重试")
        })
    }

    fun checkShareQq() {
        showFullScreenAd({
            shareQqWithPermissionCheck()
        }, {
            showToast("请重试")
        })
    }

    fun checkShareWechat() {
        showFullScreenAd({
            shareWechatWithPermissionCheck()
        }, {
            showToast("请重试")
        })
    }

    @NeedsPermission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun downloadGroup(mEmojiDetailBean: EmojiDetailBean) {
        // Counts one group download by its id, then starts a separate FileDownloaderHelper
        // download for each emoji, using its thumb and name.
        mEmoticonViewModel.countDownloadGroup(mEmojiDetailBean.id)

        for (index in 0 until mEmojiDetailBean.list.size) {
            FileDownloaderHelper().startDownload(
                mEmojiDetailBean.list[index].thumb,
                mEmojiDetailBean.list[index].name
            )
        }
    }

    @NeedsPermission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun download() {
        // Both empty checks show the same toast. After them the selected emoji is counted once and
        // downloaded on its own.
        mAdapter.data ?: let {
            ToastUtil.showToast("请选择要下载的表情")
            return
        }
        if (mAdapter.data.size == 0) {
            ToastUtil.showToast("请选择要下载的表情")
            return
        }

        (mAdapter.data[selectEmojiPosition] as EmojiBean).let {
            mEmoticonViewModel.countDownloadSingle(it.cartoonid)
            FileDownloaderHelper().startDownload(it.thumb, it.name)
        }
    }

    /**
     * 存储权限被禁用 - 显示解释原因
     */
    @OnPermissionDenied(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun onPermissionDenied() {
        ToastUtil.showToast("需要存储权限,请到设置页面打开存储权限哦")
    }

    @OnNeverAskAgain(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun onPermissionNeverAskAgain() {
        ToastUtil.showToast("需要存储权限,请到设置页面打开存储权限哦")
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // After the framework call, this overload matches the request code and runs either the
        // NeedsPermission method or the denied and never-ask handlers.
        onRequestPermissionsResult(
            requestCode,
            grantResults
        )
    }

    @NeedsPermission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun shareQq() {
        if (selectEmojiPosition == -1) return
        // Counts one share for the selected emoji, then passes its thumb to UmShareHelper with
        // this activity as the OnShareListener. QQ uses sharePic with a null third argument;
        // WeChat uses shareEmoji.
        mEmoticonViewModel.countShareSingle(mList[selectEmojiPosition].cartoonid)
        UmShareHelper.sharePic(this, mList[selectEmojiPosition].thumb, null, this)
    }

    @NeedsPermission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun shareWechat() {
        if (selectEmojiPosition == -1) return
        mEmoticonViewModel.countShareSingle(mList[selectEmojiPosition].cartoonid)
        UmShareHelper.shareEmoji(this, mList[selectEmojiPosition].thumb, this)
    }

    fun showMoreDialog() {
        // Opens the group menu only once the detail is loaded. Both menu actions go through the ad
        // step before they run.
        mEmojiDetailBean?.apply {
            EmojiMoreDialog(this).setCollectCallbackListener(object : CollectCallback {
                override fun collect(isCollect: Boolean) {
                    showFullScreenAd({
                        // Collects or uncollects the whole group with the flag from the dialog.
                        // The outcome arrives in collectEmojiGroupResult.
                        if (mCollectionViewModel.collectEmojiGroup(mEmojiDetailBean!!.id, isCollect)) {
                            showLoading()
                        }

                    }, {
                        showToast("请重试")
                    })
                }

                override fun download(mEmojiDetailBean: EmojiDetailBean) {
                    showFullScreenAd({
                        downloadGroupWithPermissionCheck(mEmojiDetailBean)
                    }, {
                        showToast("请重试")
                    })
                }
            }).show(supportFragmentManager, "more")
        }

    }

    /**
     * Opens the big view with the whole list and the current index. single_emoji false marks group
     * mode, and the group id requires a loaded detail.
     */
    fun startToBigDetail() {
        RouterHelper.build("/index/BigDetailActivity")
            .withSerializable("list", mList)
            .withInt("position", selectEmojiPosition)
            .withBoolean("single_emoji", false)
            .withInt("emoji_group_id", mEmojiDetailBean!!.id)
            .navigation()
    }

    fun getEmojiDetail() = mEmojiDetailBean

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Share results return through onActivityResult and are forwarded so UmShareHelper can
        // finish the share.
        UmShareHelper.onActivityResult(this, requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        UmShareHelper.release(this)
    }

    override fun onShareStart() {
        // The share callbacks bracket a share with the loading indicator. Every end state hides
        // it; only success and cancel show a toast.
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
        // Runs only when AdManager.isShow(12) allows it. It asks for one flow ad 300 wide and
        // shows the first view returned.
        if (AdManager.isShow(12)) {
            BytedanceAdPlug.instance?.fetchFlowAd(
                this,
                "FLOW_AD_SLOT_ID",
                300f, 0f,
                1,
                object : FlowAdCallBack() {
                    override fun onAdViewLoad(adViews: MutableList<out View>) {
                        if (adViews.isNotEmpty()) {
                            mInsertAdDialog = InsertAdDialog().apply {
                                adView = adViews[0]
                                isCancelable = false
                                // The ad arrives asynchronously, possibly after the activity state
                                // was saved, so the transaction is committed allowing state loss.
                                supportFragmentManager.beginTransaction().add(this, "ad12")
                                    .commitAllowingStateLoss()
                            }
                        }
                    }

                    override fun onError(errorMessage: String) {
                        super.onError(errorMessage)
                    }

                    override fun onAdDismissed() {

                    }

                    override fun onAdClicked() {
                        super.onAdClicked()
                        // The dialog cannot be cancelled by the user, so an ad click and the
                        // dislike panel are what close it.
                        mInsertAdDialog?.dismissAllowingStateLoss()
                    }

                    override fun onDisLikeCancel() {
                        KLog.d(TAG, "onDisLikeCancel")
                    }

                    override fun onDisLikeShow() {
                        super.onDisLikeShow()
                        mInsertAdDialog?.dismissAllowingStateLoss()
                    }

                    override fun onDisLikeSelected(view: View, enforce: Boolean) {

                    }
                })
        }
    }

    /**
     * Runs success at once when the loaded group's directUse() is true, or when
     * AdManager.isShow(2) turns ads off. Otherwise it plays a reward video: success runs only on
     * onReward and error only on onError. Loading stays visible until the ad shows or fails.
     */
    private fun showFullScreenAd(success: () -> Unit, error: () -> Unit) {
        if (mEmojiDetailBean?.directUse() == true) {
            success()
        } else {
            if (AdManager.isShow(2)) {
                showLoading()
                BytedanceAdPlug.instance?.showRewardVideoAd(this,
                    "REWARD_VIDEO_AD_SLOT_ID", object : RewardVideoAdCallBack {
                        override fun onAdShow() {
                            hideLoading()
                        }

                        override fun onAdClicked() {

                        }

                        override fun onReward() {
                            success()
                        }

                        override fun onError(errorMessage: String) {
                            hideLoading()
                            error()


                        }
                    })
            }else{
                success()
            }
        }
    }
}
