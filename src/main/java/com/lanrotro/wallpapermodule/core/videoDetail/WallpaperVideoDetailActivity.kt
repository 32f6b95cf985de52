/*
 * Shows a horizontally paged list of video wallpapers and plays the settled item's video on the
 * surface of textureView through JsMediaPlayer. Settling on an item, or picking one in the photo
 * dialog, runs initData, which asks EmoticonViewModel for that item's details; its observer stores
 * them in mEmoticonBean and calls updateView, which sets the player path. Download, full view,
 * sharing, collecting and setting a live wallpaper all pass through checkPay, which runs the
 * action, opens the pay dialog or first shows a reward ad. Setting a live wallpaper goes from
 * sound choice through an optional battery notice to a download, then to the system live-wallpaper
 * chooser. mList and mCurrentPosition come from the launching intent and index every detail
 * request.
 */
package com.lanrotro.wallpapermodule.core.videoDetail

import android.Manifest
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaPlayer
import android.os.Build
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.SurfaceHolder
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.norsanor.commonmodule.bean.EmoticonBean
import com.norsanor.commonmodule.bean.pay.PayDialogBean
import com.norsanor.commonmodule.common.emoticon.EmoticonViewModel
import com.norsanor.commonmodule.dialog.InsertAdDialog
import com.norsanor.commonmodule.dialog.PayBottomDialog
import com.norsanor.commonmodule.dialog.ReportTypeDialog
import com.norsanor.commonmodule.dialog.photo.PhotoDialog
import com.norsanor.commonmodule.sp.SpConfig
import com.norsanor.commonmodule.util.mediaplayer.JsMediaPlayer
import com.norsanor.commonmodule.util.mediaplayer.OnPlayerCallback
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.lanrotro.advertisement.bytedance.BytedanceAdPlug
import com.lanrotro.advertisement.callback.FlowAdCallBack
import com.lanrotro.advertisement.callback.RewardVideoAdCallBack
import com.lanrotro.basicmodule.ad.AdManager
import com.lanrotro.basicmodule.base.BaseActivity
import com.lanrotro.basicmodule.collection.CollectionViewModel
import com.lanrotro.basicmodule.router.RouterHelper
import com.lanrotro.basicmodule.utils.ScreenUtil
import com.lanrotro.basicmodule.utils.ToastUtil
import com.lanrotro.basicmodule.utils.VersionUtils
import com.lanrotro.basicmodule.utils.ViewUtils
import com.lanrotro.basicmodule.utils.download.FileDownloaderHelper
import com.lanrotro.basicmodule.widgets.dialog.DialogHelper
import com.lanrotro.basicmodule.widgets.dialog.common.CommonDialog
import com.lanrotro.log.KLog
import com.lanrotro.pay.PaySuccessEvent
import com.lanrotro.umeng.UmShareHelper
import com.lanrotro.umeng.share.OnShareListener
import com.lanrotro.wallpapermodule.R
import com.lanrotro.wallpapermodule.core.detail.WallpaperDetailAdapter
import com.lanrotro.wallpapermodule.core.detail.WallpaperDetailViewModel
import com.lanrotro.wallpapermodule.core.detail.WallpaperInfoDialog
import com.lanrotro.wallpapermodule.core.detail.WallpaperMoreDialog
import com.lanrotro.wallpapermodule.core.dialog.SoundTypeDialog
import com.lanrotro.wallpapermodule.core.service.VideoWallpaperServiceKT
import com.lanrotro.wallpapermodule.core.service.VideoWallpaperServiceKTA
import com.lanrotro.wallpapermodule.databinding.ActivityWallpaperVideoDetailBinding

import java.util.ArrayList

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnNeverAskAgain
import permissions.dispatcher.OnPermissionDenied
import permissions.dispatcher.RuntimePermissions

@RuntimePermissions
class WallpaperVideoDetailActivity : BaseActivity(), OnShareListener, View.OnClickListener {

  /**
   * Filled from the "list" intent extra by the router injector, which needs a plain field;
   * initData indexes it with mCurrentPosition, so it must hold that index.
   */
  @JvmField
  var mList: ArrayList<EmoticonBean> = ArrayList()

  /**
   * Index into mList of the item whose details are loaded; updated when a scroll settles or a
   * photo-dialog image is picked.
   */
  @JvmField
  var mCurrentPosition: Int = 0
  /**
   * Created on the first showMoreDialog call and reused; each show hands it the current bean.
   */
  var dialog: WallpaperMoreDialog? = null
  /**
   * Created on the first showInfo call and reused the same way.
   */
  var infoDialog: WallpaperInfoDialog? = null

  private lateinit var mbinding: ActivityWallpaperVideoDetailBinding
  /**
   * Null until the first detail result arrives, so every action wrapped in mEmoticonBean?.run does
   * nothing before then.
   */
  private var mEmoticonBean: EmoticonBean? = null
  private lateinit var mMediaPlayer: JsMediaPlayer
  private lateinit var mEmoticonViewModel: EmoticonViewModel
  private lateinit var mCollectionViewModel: CollectionViewModel
  /**
   * Built on first use in initView around whatever list mList refers to at that moment; later
   * reassignment of mList does not reach the adapter.
   */
  private val mAdapter by lazy { WallpaperDetailAdapter(mList) }
  private lateinit var mViewModel: WallpaperDetailViewModel

  override fun getLayout(): Int = R.layout.activity_wallpaper_video_detail

  override fun setContentViews() {
    mbinding = ActivityWallpaperVideoDetailBinding.inflate(LayoutInflater.from(this))
    setContentView(mbinding.root)
  }

  override fun initSuperData() {
    RouterHelper.inject(this)
  }

  /**
   * All three view models are scoped to this activity through ViewModelProvider(this).
   */
  override fun setupPresenterOrViewModel() {
    mCollectionViewModel = ViewModelProvider(this).get(CollectionViewModel::class.java)
    mEmoticonViewModel = ViewModelProvider(this).get(EmoticonViewModel::class.java)
    mViewModel = ViewModelProvider(this).get(WallpaperDetailViewModel::class.java)
  }

  override fun initView() {

    // The interstitial ad is requested before the views are set up; it shows whenever its callback
    // delivers a view.
    showInsertAd()

    ivRight?.setImageResource(R.mipmap.ic_more)
    ivRight?.visibility = View.VISIBLE

    mbinding.rvEmoji.adapter = mAdapter
    mbinding.rvEmoji.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)

    // Snapping makes every swipe settle on a single item, so the first visible position read in
    // the scroll listener is the item on screen.
    val helper: PagerSnapHelper = PagerSnapHelper()
    helper.attachToRecyclerView(findViewById<RecyclerView>(R.id.rv_emoji))

    // Position 0 is already shown after layout, so only other positions need a scroll.
    if (mCurrentPosition != 0) {
      mbinding.rvEmoji.scrollToPosition(mCurrentPosition)
    }

    // Must run before any detail result arrives, because updateView calls setPath on mMediaPlayer.
    initPlayer()
  }

  private fun initPlayer() {
    mMediaPlayer = JsMediaPlayer()

    // The player gets the holder once the surface exists; every size change calls restart,
    // including the width change changeVideoView applies.
    mbinding.textureView.holder.addCallback(object : SurfaceHolder.Callback {
      override fun surfaceCreated(holder: SurfaceHolder) {
        Log.e("surfaceCreated", "surfaceCreated: ")
        mMediaPlayer.setSurfaceHolder(holder)
      }

      override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        Log.e("surfaceChanged", "$width-$height")

        mMediaPlayer.restart()
      }

      override fun surfaceDestroyed(holder: SurfaceHolder) {
        Log.e("surfaceDestroyed", "surfaceDestroyed: ")
      }
    })

    // onPrepared hides the spinner that initData showed and starts playback; the other callbacks
    // only log or do nothing.
    mMediaPlayer.setOnPlayerListener(object : OnPlayerCallback {
      override fun onPrepared(mp: MediaPlayer?) {
        Log.e("Player", "onPrepared: ")

        hideLoading()

        mMediaPlayer.start()
      }

      override fun onStateChanged(curState: Int) {
        Log.e("onStateChanged", "$curState")
      }

      override fun onBufferingUpdate(mp: MediaPlayer?, percent: Int) {
      }

      override fun onVideoSizeChanged(mp: MediaPlayer?, width: Int, height: Int) {
        Log.e("onVideoSizeChanged", "$width-$height")
      }

      override fun onCompletion(mp: MediaPlayer?) {
      }

      override fun onError(mp: MediaPlayer?, what: Int, extra: Int) {
        Log.e("onError", "$what")
      }

      override fun onLoadingChanged(isShow: Boolean) {
        Log.e("isShow", "$isShow")
      }
    })
  }

  /**
   * previewType cycles DEFAULT, LOCK, LAUNCHER and back on each preview tap; initPreview marks the
   * one-time sizing as done.
   */
  private var TYPE_PREVIEW_DEFAULT = 0
  private val TYPE_PREVIEW_LAUNCHER = 1
  private val TYPE_PREVIEW_LOCK = 2
  private var previewType = TYPE_PREVIEW_DEFAULT
  private var initPreview = false

  /**
   * Gives bgPreview and clPreview a screen-shaped width from their current height: width = height
   * × screenWidth / screenHeight, e.g. 1170 × 1080 / 2340 = 540. It runs on the first preview tap,
   * when the views have been measured, and the flag keeps it from resizing them again.
   */
  private fun initPreview() {
    if (initPreview) return

    val screenHeight = ScreenUtil.getRealHeight(this)
    val screenWidth = ScreenUtil.getScreenWidth()

    val bgPreview = mbinding.bgPreview
    var layoutParams = bgPreview.layoutParams
    val bgWideH = screenWidth * 1.0f / screenHeight
    val bgWidePreview = mbinding.bgPreview.height * bgWideH
    layoutParams.width = bgWidePreview.toInt()
    bgPreview.layoutParams = layoutParams

    val clPreview = mbinding.clPreview
    layoutParams = clPreview.layoutParams
    KLog.d(TAG, "layoutParams.height=${clPreview.layoutParams.height}")
    KLog.d(TAG, "layoutParams.width=${clPreview.layoutParams.width}")
    KLog.d(TAG, "height=${clPreview.height}")
    KLog.d(TAG, "width=${clPreview.width}")
    KLog.d(TAG, "screenHeight=$screenHeight")
    KLog.d(TAG, "screenWidth=$screenWidth")
    val wideH = screenWidth * 1.0f / screenHeight
    val widePreview = clPreview.height * wideH
    layoutParams.width = widePreview.toInt()
    KLog.d(TAG, "layoutParamsTarget=${layoutParams.width}")
    clPreview.layoutParams = layoutParams

    initPreview = true
  }

  /**
   * Applies a freshly loaded bean: it sets the title, shows the pay overlay with the price only
   * for a charged item that is not bought, hides the thumbnail list, resizes the video view, and
   * passes thumb to the player as the video path.
   */
  private fun updateView() {
    mEmoticonBean?.run {

      initTitle(name)
      if (this.isCharge == 1 && !this.isBuy) {
        mbinding.groupLockPay.visibility = View.VISIBLE
        mbinding.tvLockPay.text = "支付￥${amount}或升级VIP解锁"
      } else {
        mbinding.groupLockPay.visibility = View.GONE
      }
      mbinding.rvEmoji.visibility = View.GONE

      changeVideoView()
      mMediaPlayer.setPath(thumb)
    }
  }

  /**
   * Same ratio sizing as initPreview, but for the video view, and redone on each update; e.g.
   * height 1600 on a 1080×2400 screen gives width 720.
   */
  private fun changeVideoView() {
    val screenHeight = ScreenUtil.getRealHeight(this)
    val screenWidth = ScreenUtil.getScreenWidth()

    val clPreview = mbinding.textureView
    val layoutParams = clPreview.layoutParams
    val wideH = screenWidth * 1.0f / screenHeight
    val widePreview = clPreview.height * wideH
    layoutParams.width = widePreview.toInt()
    clPreview.layoutParams = layoutParams
  }

  override fun initListener() {
    ivRight?.setOnClickListener(this)
    mbinding.tvInfo.setOnClickListener(this)
    mbinding.tvDownload.setOnClickListener(this)
    mbinding.tvPreview.setOnClickListener(this)
    mbinding.tvSetting.setOnClickListener(this)
    mbinding.bgLockPay.setOnClickListener(this)
    mbinding.textureView.setOnClickListener(this)

    // Loads details only once scrolling stops, and only for a position inside mList; NO_POSITION
    // (-1) and out-of-range values are skipped.
    mbinding.rvEmoji.addOnScrollListener(object : RecyclerView.OnScrollListener() {
      override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)

        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()

        if (firstVisibleItemPosition >= 0 && (firstVisibleItemPosition + 1) <= mList.size && newState == RecyclerView.SCROLL_STATE_IDLE) {
          mCurrentPosition = firstVisibleItemPosition
          initData()
        }
      }
    })

    // After checkPay passes, an item tap opens a gallery of all thumbs at the current index;
    // choosing an image scrolls the list there and reloads that item's details.
    mAdapter.setOnItemClickListener { _, _, _ ->
      checkPay {
        PhotoDialog().run {
          imageList = mList.map { it.thumb }
          currentPosition = mCurrentPosition
          setImageListener { _, position ->
            findViewById<RecyclerView>(R.id.rv_emoji).scrollToPosition(position)
            mCurrentPosition = position
            initData()
          }
          DialogHelper.show(this, this@WallpaperVideoDetailActivity)
        }
      }
    }
  }

  /**
   * Both view models drive the same spinner and toasts.
   */
  override fun initResponseListener() {
    mEmoticonViewModel.showLoading.observe(this, Observer {
      if (it) showLoading() else hideLoading()
    })
    mViewModel.showLoading.observe(this, Observer {
      if (it) showLoading() else hideLoading()
    })
    mEmoticonViewModel.showMsg.observe(this, Observer {
      showToast(it)
    })
    mViewModel.showMsg.observe(this, Observer {
      showToast(it)
    })
    // A 200 result reloads the item so isCollect matches the server before the next collect call;
    // other codes only show the message.
    mCollectionViewModel.collectResult.observe(this, Observer {
      if (it == null) return@Observer

      if (it.ret == 200) {
        initData()
        showToast(it.msg)
      } else {
        showToast(it.msg)
      }

      hideLoading()
    })

    // Every detail result replaces the current bean and redraws, whether it came from a scroll, a
    // pick, a collect or a payment.
    mEmoticonViewModel.emoticonOneInfo.observe(this, Observer {
      mEmoticonBean = it

      updateView()
    })
  }

  /**
   * Delivered on the main thread; reloading the current item lets the pay overlay and checkPay see
   * the new purchase state.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onPaySuccessEvent(paySuccessEvent: PaySuccessEvent) {
    initData()
  }

  override fun onClick(v: View?) {
    when (v?.id) {
      R.id.iv_right -> showMoreDialog()
      R.id.tv_info -> showInfo()
      R.id.tv_download -> {
        checkPay {
          downloadWithPermissionCheck()
        }
      }
      R.id.tv_preview -> preview()
      R.id.tv_setting -> setting()
      R.id.bg_lock_pay -> showPayDialog()
      R.id.textureView -> showBigVideo()
    }
  }

  /**
   * Opens the video full-screen with a one-entry list; the position listener does nothing.
   */
  private fun showBigVideo() {
    checkPay {
      mEmoticonBean?.run {
        VideoDialog().run {
          imageList = mutableListOf(thumb)
          currentPosition = mCurrentPosition
          setImageListener { _, position ->
          }
          DialogHelper.show(this, this@WallpaperVideoDetailActivity)
        }
      }
    }
  }

  /**
   * Gate for paid actions: charged and bought runs then at once; charged and not bought opens the
   * pay dialog instead; any other item runs then after a rewarded ad, or at once when that ad slot
   * is off. Nothing happens while the bean is null.
   */
  internal fun checkPay(then: () -> Unit) {
    mEmoticonBean?.run {
      if (this.isCharge == 1 && this.isBuy) { //付费已解锁
        then()
      } else if (this.isCharge == 1 && !this.isBuy) { //付费未解锁
        showPayDialog()
      } else {
        showRewardAd({
          then()
        }, {
          showToast("请稍后重试")
        })
      }
    }
  }
  /**
   * Builds the payment request from the current bean's price, pay type, ids, thumb and category.
   */
  private fun showPayDialog() {
    mEmoticonBean?.run {
      val bean = PayDialogBean(amount, payType, "解锁$name",
          cartoonId, thumb, "仅需${amount}元\n就可观看并下载该壁纸", catId)
      DialogHelper.show(PayBottomDialog(bean), this@WallpaperVideoDetailActivity)
    }
  }

  /**
   * The info dialog's report choice leads to reportType; its dismiss choice does nothing.
   */
  private fun showInfo() {
    mEmoticonBean?.run bean@{
      if (infoDialog == null){
        infoDialog = WallpaperInfoDialog(this).apply {
          setClickCallback {
            if (it == TYPE_REPORT){
              reportType()
            }else if (it == TYPE_DISMISS){

            }
          }
        }
      }

      infoDialog?.run {
        mEmoticonBean = this@bean
        show(supportFragmentManager, "info")
      }
    }
  }

  /**
   * Maps the chosen report reason to code 1 or 2 for the report request; other choices send
   * nothing.
   */
  internal fun reportType() {
    ReportTypeDialog().apply {
      setClickCallback {
        if (it == TYPE_REPORT_STEAL) {
          report(1)
        } else if (it == TYPE_REPORT_YELLOW) {
          report(2)
        }
      }
      show(supportFragmentManager, "reportType")
    }
  }

  /**
   * Saves the chosen sound type in SpConfig. On API 22 and above the battery notice comes first;
   * below that the download for the live wallpaper starts at once.
   */
  private fun soundType() {
    SoundTypeDialog().apply {
      setClickCallback {
        SpConfig.soundType = it
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1){
          showOpenBatteryDialog()
        }else{
          this@WallpaperVideoDetailActivity.downloadSetDynamicWithPermissionCheck()
        }
      }
      show(supportFragmentManager, "soundType")
    }
  }

  /**
   * The negative button ("already set") continues to the download; the positive one only opens
   * system settings, so the user must start the setting flow again afterwards.
   */
  private fun showOpenBatteryDialog() {
    CommonDialog().apply {
      setContentText("为防止设置失效，打开手机【设置】-【电池】-【耗电保护】，找到【${VersionUtils.getAppName()}】，【后台冻结】和【异常耗电自动优化】设置关闭状态即可；如已设置请忽略")
      setNegativeText("已设置")
      setPositiveText("去设置")
      setOnPositiveClickListener(object : CommonDialog.OnPositiveClickListener{
        override fun onClick() {
          this@WallpaperVideoDetailActivity.startActivity(Intent(Settings.ACTION_SETTINGS))
        }
      })
      setOnNegativeClickListener(object : CommonDialog.OnNegativeClickListener{
        override fun onClick() {
          this@WallpaperVideoDetailActivity.downloadSetDynamicWithPermissionCheck()
        }
      })
      DialogHelper.show(this, this@WallpaperVideoDetailActivity)
    }
  }

  /**
   * Sends the current item's id with the report code.
   */
  internal fun report(type: Int) {
    mEmoticonBean?.run {
      mEmoticonViewModel.emoticonReport(cartoonId, type)
    }
  }

  val SET_WALLPAPER = 1000

  /**
   * Stops with a toast when the list is empty; otherwise counts the download and saves the item's
   * file under name + cartoonId.
   */
  @NeedsPermission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
  fun download() {
    if (mAdapter.data.size == 0) {
      ToastUtil.showToast("请选择要下载的壁纸")
      return
    }

    mEmoticonBean?.run {
      mEmoticonViewModel.countDownloadSingle(cartoonId)
      FileDownloaderHelper().startDownload(thumb, name+cartoonId)
    }
  }

  /**
   * Keeps the spinner up until the download completes or fails; on completion the local file path
   * goes to startVideoService.
   */
  @NeedsPermission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
  fun downloadSetDynamic() {
    showLoading()
    mEmoticonBean?.run {
      FileDownloaderHelper().startDownload(thumb, name+cartoonId, object: FileDownloadListener() {
        override fun paused(p0: BaseDownloadTask?, p1: Int, p2: Int) {
        }

        override fun warn(p0: BaseDownloadTask?) {
        }

        override fun completed(task: BaseDownloadTask?) {
          hideLoading()
          startVideoService(task?.path!!)
        }

        override fun pending(p0: BaseDownloadTask?, p1: Int, p2: Int) {
        }

        override fun error(p0: BaseDownloadTask?, p1: Throwable?) {
          hideLoading()
        }

        override fun progress(p0: BaseDownloadTask?, p1: Int, p2: Int) {
        }
      })
    }
  }

  /**
   * Alternates between two wallpaper service components using SpConfig.wallpaperIndex and stores
   * the video path before opening the system chooser. E.g. index 0 becomes 1 and
   * VideoWallpaperServiceKT is offered; next time index 1 becomes 0 and VideoWallpaperServiceKTA
   * is offered.
   */
  private fun startVideoService(path: String){
    if (SpConfig.wallpaperIndex == 0){
      SpConfig.wallpaperIndex = 1
      SpConfig.videoPath = path
      val name = ComponentName(this, VideoWallpaperServiceKT::class.java)
      val intent = Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
      intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, name)
      startActivityForResult(intent, 1111)
    }else{
      SpConfig.videoPath = path
      SpConfig.wallpaperIndex = 0
      val name = ComponentName(this, VideoWallpaperServiceKTA::class.java)
      val intent = Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
      intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, name)
      startActivityForResult(intent, 1111)
    }
  }

  /**
   * Denial and "never ask again" show the same storage-permission toast.
   */
  @OnPermissionDenied(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
  fun onPermissionDenied() {
    ToastUtil.showToast("需要存储权限,请到设置页面打开存储权限哦")
  }

  @OnNeverAskAgain(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
  fun onPermissionNeverAskAgain() {
    ToastUtil.showToast("需要存储权限,请到设置页面打开存储权限哦")
  }

  override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>,
      grantResults: IntArray) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)

    onRequestPermissionsResult(requestCode, grantResults)
  }

  /**
   * Each tap moves to the next preview state: no overlay, then the lock-screen mock, then the
   * launcher mock, then back to none. The preview button icon changes to match.
   */
  private fun preview() {
    initPreview() //初始化预览

    if (previewType == TYPE_PREVIEW_DEFAULT) {
      previewType = TYPE_PREVIEW_LOCK
    } else if (previewType == TYPE_PREVIEW_LOCK) {
      previewType = TYPE_PREVIEW_LAUNCHER
    } else if (previewType == TYPE_PREVIEW_LAUNCHER) {
      previewType = TYPE_PREVIEW_DEFAULT
    }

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

  private fun setting() {
    checkPay {
      soundType()
    }
  }

  private fun setWallpaper(type: Int) {
    mEmoticonBean?.run {
      mViewModel.setWallpaper(this@WallpaperVideoDetailActivity, this.thumb, type)
    }
  }

  /**
   * Sets the current item's thumb as wallpaper through the view model, with the given type.
   */
  fun openWallpaper(type: Int) {
    mEmoticonBean?.run {
      mViewModel.setWallpaper(this@WallpaperVideoDetailActivity, this.thumb, type)
    }
  }

  /**
   * The dim background appears while the more dialog is open and is hidden on its dismiss
   * callback. Collect and share go through checkPay, and sharing then goes through the permission
   * wrappers.
   */
  fun showMoreDialog() {
    mEmoticonBean?.run bean@{
      if (dialog == null) {
        dialog = WallpaperMoreDialog(this).apply {
          setClickCallback {
            if (it == TYPE_COLLOCT) {
              checkPay {
                collect()
              }
            } else if (it == TYPE_SHARE_WEI_XIN) {
              checkPay {
                this@WallpaperVideoDetailActivity.shareWechatWithPermissionCheck()
              }
            } else if (it == TYPE_SHARE_QQ) {
              checkPay {
                this@WallpaperVideoDetailActivity.shareQqWithPermissionCheck()
              }
            } else if (it == TYPE_DISMISS) {
              this@WallpaperVideoDetailActivity.mbinding.bgDialog.visibility = View.GONE
            }
          }
        }
      }

      dialog?.run {
        mEmoticonBean = this@bean
        this@WallpaperVideoDetailActivity.mbinding.bgDialog.visibility = View.VISIBLE
        show(supportFragmentManager, "more")
      }
    }
  }

  /**
   * The spinner is shown only when collect reports that a request was sent; the collectResult
   * observer hides it.
   */
  fun collect() {
    mEmoticonBean?.run {
      if (mCollectionViewModel.collect(cartoonId, this.isCollect)) showLoading()
    }
  }

  /**
   * Counts the share, then loads the thumb as a bitmap without the memory cache and shares the
   * video with that bitmap; this activity receives the share callbacks.
   */
  @NeedsPermission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
  fun shareQq() {
    mEmoticonBean?.run {
      mEmoticonViewModel.countShareSingle(cartoonId)
      Glide.with(this@WallpaperVideoDetailActivity)
          .asBitmap()
          .load(this.thumb)
          .skipMemoryCache(true)
          .into(object : SimpleTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
              UmShareHelper.shareVideo(this@WallpaperVideoDetailActivity, this@run.thumb, this@run.name, resource, onShareListener = this@WallpaperVideoDetailActivity)

            }
          })
    }
  }

  /**
   * Same flow as shareQq, but passes 0 as an extra argument to shareVideo.
   */
  @NeedsPermission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
  fun shareWechat() {
    mEmoticonBean?.run {
      mEmoticonViewModel.countShareSingle(cartoonId)

      Glide.with(this@WallpaperVideoDetailActivity)
          .asBitmap()
          .load(this.thumb)
          .skipMemoryCache(true)
          .into(object : SimpleTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
              UmShareHelper.shareVideo(this@WallpaperVideoDetailActivity, this@run.thumb, this@run.name, resource, 0, this@WallpaperVideoDetailActivity)

            }
          })
    }
  }

  /**
   * Shows the spinner and requests details for mList[mCurrentPosition]; the answer arrives through
   * the emoticonOneInfo observer.
   */
  override fun initData() {
    showLoading()
    mEmoticonViewModel.emoticonOneInfo(mList[mCurrentPosition].cartoonId,false)
  }

  override fun useEventBus(): Boolean {
    return true
  }

  /**
   * Share results must reach the share helper; the chooser result with request code 1111 also
   * arrives here and gets no other handling.
   */
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    UmShareHelper.onActivityResult(this, requestCode, resultCode, data)
  }

  /**
   * Playback stops whenever the activity is no longer visible.
   */
  override fun onStop() {
    super.onStop()
    mMediaPlayer.stop()
  }

  override fun onDestroy() {
    super.onDestroy()
    UmShareHelper.release(this)
  }

  /**
   * Starts the spinner that the result, cancel and error callbacks below hide.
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

  /**
   * Kept so an ad click or dislike can close the dialog that shows the ad.
   */
  var mInsertAdDialog: InsertAdDialog? = null

  /**
   * Runs only when ad slot 12 is enabled and uses the first returned view. The dialog cannot be
   * cancelled by the user and is added with commitAllowingStateLoss, so a callback that arrives
   * after state is saved does not throw; a click or dislike closes it.
   */
  private fun showInsertAd() {
    if (AdManager.isShow(12)){
      BytedanceAdPlug.getInstance()?.run {
        fetchFlowAd(this@WallpaperVideoDetailActivity, "YOUR_FLOW_AD_SLOT_ID", 300.0f, 0.0f, 1, object : FlowAdCallBack() {
          override fun onAdViewLoad(adViews: List<View>) {
            if (adViews.isNotEmpty()){
              mInsertAdDialog = InsertAdDialog()
              mInsertAdDialog?.run {
                setAdView(adViews[0])
                isCancelable = false
                supportFragmentManager.beginTransaction().add(this, "ad12").commitAllowingStateLoss()
              }
            }
          }
          override fun onAdDismissed() {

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

          override fun onDisLikeSelected(view: View, enforce: Boolean) {
          }
        })
      }
    }
  }

  /**
   * With slot 2 enabled, the spinner shows until the ad appears, the reward runs success and an
   * error runs failure. With the slot off, success runs at once with no ad.
   */
  private fun showRewardAd(success:()->Unit, failure:()->Unit) {
    if (AdManager.isShow(2)){
      showLoading()
      BytedanceAdPlug.getInstance()?.run {
        showRewardVideoAd(this@WallpaperVideoDetailActivity, "YOUR_REWARD_AD_SLOT_ID", object : RewardVideoAdCallBack{
          override fun onAdShow() {
            hideLoading()
          }

          override fun onReward() {
            success()
          }

          override fun onAdClicked() {
          }

          override fun onError(errorMessage: String) {
            hideLoading()
            failure()
          }
        })
      }
    }else{
      success()
    }
  }
}
