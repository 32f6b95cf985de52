/*
 * Shows the device's images in a three-column grid and lets the user pick from them, with title,
 * button text and the next step set by mType. mType arrives from the launch Intent through
 * RouterHelper.inject in initSuperData. It must be set before initView, which builds the title and
 * the adapter from it. initData asks the view model to load images for that mode, and each loaded
 * list is pushed into mAdapter. Download permission results are forwarded to the extension in the
 * dispatcher file.
 */
package com.lanrotro.makemodule.core.imageList

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager

import com.norsanor.commonmodule.event.MakeGifEvent
import com.lanrotro.basicmodule.base.mvvm.BaseMvvmActivity
import com.lanrotro.basicmodule.db.user.SpUser
import com.lanrotro.basicmodule.event.EventBusHelper
import com.lanrotro.basicmodule.router.RouterHelper
import com.lanrotro.basicmodule.utils.ToastUtil
import com.lanrotro.basicmodule.utils.statusbar.StatusBarHelper
import com.lanrotro.makemodule.R
import com.lanrotro.makemodule.core.util.GifMakerHelper
import com.lanrotro.makemodule.databinding.ActivityImageListBinding
import com.lanrotro.umeng.UmShareHelper

class ImageListActivity : BaseMvvmActivity<ActivityImageListBinding, ImageListViewModel>(), View.OnClickListener{

    /**
     * JvmField exposes a plain field that the Autowired injector can assign. 0 makes a GIF, 1
     * re-sorts GIF frames, 2 picks an image for a video, and 3 shares a GIF; other values leave
     * the defaults in place and make onNext do nothing.
     */
    @JvmField
    var mType = 0    //类型

    private var page = 1

    /**
     * Created in initView; any access before that throws, including in initListener and onNext.
     */
    private lateinit var mAdapter: ImageListAdapter

    override fun getLayout(): Int {
        return R.layout.activity_image_list
    }

    override fun initViewModel(): ImageListViewModel {
        return ImageListViewModel()
    }

    override fun initStatusBar() {
        StatusBarHelper.initWhiteFontBlackBgStatusBar(this, toolBar)
    }

    override fun useEventBus(): Boolean {
        return false
    }

    override fun initSuperData() {
        RouterHelper.inject(this)
    }

    override fun initView() {
        // Mode 0 changes only the button to "下一步", mode 1 keeps both defaults, and modes 2 and 3
        // change only the title, so mType = 3 shows "我的GIF" with "确定".
        var title = "选择图片"
        var rightBtnText = "确定"
        when (mType) {
            0 -> {    //制作GIF
                rightBtnText = "下一步"
            }
            1 -> {    //GIF重新编排
            }
            3 -> {    //分享GIF
                title = "我的GIF"
            }
            2 -> {    //制作视频选择图片
                title = "相册"
            }
            else -> {
            }
        }
        initTitle(title)
        // tvRight is nullable; without it, no button is shown and onNext can never run.
        tvRight?.apply {
            visibility = View.VISIBLE
            text = rightBtnText
            setOnClickListener {
                //下一步
                onNext()
            }
        }
        val recyclerView = binding.rvList
        // The adapter also receives mType.
        mAdapter = ImageListAdapter(mType)
        recyclerView.adapter = mAdapter
        recyclerView.layoutManager = GridLayoutManager(this, 3)
    }

    private fun onNext() {
        // This guard applies in every mode, including mode 1, which then hands over the whole list
        // rather than the selection.
        if (mAdapter.getSelectedList().isEmpty()) {
            showToast("至少选择一张图片")
            return
        }
        when (mType) {
            0 -> {    //制作GIF
                // Mode 0 hands GifMakerHelper only the selected images, while mode 1 hands over
                // mAdapter.data, the full list in its current order, and then posts the
                // sort-success event for subscribers.
                GifMakerHelper.changeImageList(mAdapter.getSelectedList())
                RouterHelper.start("/make/MakeGifActivity")
                finish()
            }
            1 -> {    //GIF重新编排
                GifMakerHelper.changeImageList(mAdapter.data)
                EventBusHelper.post(MakeGifEvent(MakeGifEvent.TYPE_GIF_SORT_IMAGE_SUCEESS))
                finish()
            }
            3 -> {    //分享GIF
                // Modes 3 and 2 use one selected item, which may be null. Mode 3 finishes either
                // way, while mode 2 keeps this screen open after navigating.
                val imageListBean = mAdapter.getSelectedItem()
                if (imageListBean != null) {
                    RouterHelper.build("/make/MyGifActivity")
                            .withString("KEY_IMAGE_FILE_PATH", imageListBean.filePath)
                            .navigation()
                }
                finish()
            }
            2 -> {    //制作视频选择图片
                val imageListBean = mAdapter.getSelectedItem()
                if (imageListBean != null) {
                    RouterHelper.build("/make/Gif2VideoActivity")
                            .withString("KEY_IMAGE_FILE_PATH", imageListBean.filePath)
                            .navigation()
                }
            }
            else -> {
            }
        }

    }

    override fun initListener() {
        // Each item click passes its grid position to the adapter's selection.
        mAdapter.setOnItemClickListener { _, _, position ->
            mAdapter.setSelected(position)
        }
    }

    override fun initResponseListener() {
        super.initResponseListener()
        // Each value the view model emits replaces the adapter's list through changeList, and the
        // observer is bound to this activity's lifecycle.
        viewModel.imageListBeanResult.observe(this) {
            mAdapter.changeList(it)
        }
    }

    private fun checkVip(viewId: Int?) {
        when (viewId) {
            R.id.iv_download -> {
                RouterHelper.start("/make/MakeGifActivity")
            }
            R.id.iv_collect -> {
                if (SpUser.checkAutoLogin()) {
                    collect()
                }
            }
            R.id.iv_qq_share -> {

            }
            R.id.iv_wechat_share -> {

            }
        }
    }

    override fun initData() {
        // The load depends on mType, so it returns different image sets per mode.
        viewModel.getImageList(this, mType)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
        }
    }

    fun download() {
    }

    /**
     * 收藏
     */
    private fun collect() {
    }

    /**
     * Shows the same toast as onPermissionNeverAskAgain, so the user sees no difference between
     * the two outcomes.
     */
    fun onPermissionDenied() {
        ToastUtil.showToast("需要存储权限,请到设置页面打开存储权限哦")
    }

    fun onPermissionNeverAskAgain() {
        ToastUtil.showToast("需要存储权限,请到设置页面打开存储权限哦")
    }

    override
   /**
    * The two-argument call resolves to the dispatcher extension, since no member has that
    * signature; it runs download() when request code 7 is granted.
    */
   fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        onRequestPermissionsResult(requestCode, grantResults)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every activity result is passed on to UmShareHelper, whose resources are released in
        // onDestroy.
        UmShareHelper.onActivityResult(this, requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        UmShareHelper.release(this)
    }

}
