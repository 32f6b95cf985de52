/*
 * A GIF-making entry screen whose four background image views open other routed screens. Each
 * screen opens only after a runtime permission check, generated by PermissionsDispatcher from the
 * annotated methods. The camera entry needs the camera permission, and the other three open the
 * image list with type 2, 0 or 3 once storage permissions are granted. The screen also watches the
 * view model's save and upload results, showing a toast for each. On a successful upload it calls
 * MarkViewHelper.change(false) and posts a list-refresh event.
 */
package com.lanrotro.makemodule.core.gif

import android.Manifest
import android.content.Intent
import android.view.View
import com.norsanor.commonmodule.event.MyMakeEvent
import com.lanrotro.basicmodule.base.mvvm.BaseMvvmActivity
import com.lanrotro.basicmodule.db.user.SpUser
import com.lanrotro.basicmodule.event.EventBusHelper
import com.lanrotro.basicmodule.router.RouterHelper
import com.lanrotro.basicmodule.utils.ToastUtil
import com.lanrotro.basicmodule.utils.statusbar.StatusBarHelper
import com.lanrotro.makemodule.R
import com.lanrotro.makemodule.core.emoji.MakeEmojiViewModel
import com.lanrotro.makemodule.core.util.MarkViewHelper
import com.lanrotro.makemodule.databinding.ActivityGifIndexBinding
import com.lanrotro.umeng.UmShareHelper
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnNeverAskAgain
import permissions.dispatcher.OnPermissionDenied
import permissions.dispatcher.RuntimePermissions

@RuntimePermissions
class GifIndexActivity : BaseMvvmActivity<ActivityGifIndexBinding, MakeEmojiViewModel>(),
    View.OnClickListener {

    override fun getLayout() = R.layout.activity_gif_index

    override fun initViewModel(): MakeEmojiViewModel = MakeEmojiViewModel()

    private var page = 1

    override fun initStatusBar() {
        StatusBarHelper.initWhiteFontBlackBgStatusBar(this, toolBar)
    }

    override fun initView() {
        initTitle("GIF制作")
    }

    override fun initData() {}

    override fun initListener() {
        binding.apply {
            // Each ...WithPermissionCheck function is generated from a @NeedsPermission method
            // below. It runs that method at once if the permission is already granted, and
            // otherwise requests it first.
            ivVideo2GifBg.setOnClickListener { openCameraWithPermissionCheck() }
            ivGif2VideoBg.setOnClickListener { showImageListWithPermissionCheck(2) }
            ivImg2GifBg.setOnClickListener { showImageListWithPermissionCheck(0) }
            ivMyGifBg.setOnClickListener { showImageListWithPermissionCheck(3) }
        }
    }

    override fun initSuperData() {}

    override fun initResponseListener() {
        // Observing with this activity as the owner ties delivery to the activity's lifecycle.
        viewModel.saveBitmapResult.observe(this, {
            if (it) {
                showToast("保存到相册成功")
            } else {
                showToast("保存到相册失败")
            }
        })
        viewModel.uploadBitmapResult.observe(this,{
            // The loading indicator is hidden before branching, so it closes on both success and
            // failure.
            hideLoading()
            if (it) {
                ToastUtil.showToast("保存到'我的-我的制作'成功")
                MarkViewHelper.change(false)
                EventBusHelper.post(MyMakeEvent(MyMakeEvent.TYPE_LIST_REFRESH))
            }else{
                ToastUtil.showToast("上传失败")
            }
        })
    }

    /**
     * Every handled id is passed on to checkVip, which decides what happens for that id; any other
     * view id is ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_download -> checkVip(v.id)
            R.id.iv_collect -> checkVip(v.id)
            R.id.iv_wechat_share -> checkVip(v.id)
            R.id.iv_qq_share -> checkVip(v.id)
        }
    }

    /**
     * integer is a view id. The download id routes to the image list with no type extra, and
     * collect runs only when SpUser.checkAutoLogin() returns true.
     */
    private fun checkVip(integer: Int?) {
        when (integer) {
            R.id.iv_download -> RouterHelper.start("/make/ImageListActivity")
            R.id.iv_collect -> {
                if (SpUser.checkAutoLogin()) {
                    collect()
                }
            }
            R.id.iv_wechat_share -> {
            }
            R.id.iv_qq_share -> {
            }
        }
    }

    @NeedsPermission(Manifest.permission.CAMERA)
    fun openCamera() {
        RouterHelper.build("/make/CameraVideoActivity").navigation()
    }

    /**
     * type is sent as the KEY_IMAGE_LIST_TYPE extra; initListener passes 0, 2 or 3.
     */
    @NeedsPermission(Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun showImageList(type:Int) {
        RouterHelper.build("/make/ImageListActivity").withInt("KEY_IMAGE_LIST_TYPE",type).navigation()
    }

    /**
     * A denial and a never-ask-again for the storage pair show the same toast. The generated code
     * matches these callbacks by their permission set.
     */
    @OnPermissionDenied(Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun onPermissionDenied() {
        ToastUtil.showToast("需要存储权限,请到设置页面打开存储权限哦")
    }

    @OnNeverAskAgain(Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun onPermissionNeverAskAgain() {
        ToastUtil.showToast("需要存储权限,请到设置页面打开存储权限哦")
    }

    /**
     * The camera callbacks mirror the storage ones and also share one message.
     */
    @OnPermissionDenied(Manifest.permission.CAMERA)
    fun onOpenCameraPermissionDenied() {
        ToastUtil.showToast("请给予APP对应的权限，请前往设置打开权限")
    }

    @OnNeverAskAgain(Manifest.permission.CAMERA)
    fun onOpenCameraPermissionNeverAskAgain() {
        ToastUtil.showToast("请给予APP对应的权限，请前往设置打开权限")
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // The two-argument call resolves to the generated extension, which sends the result to the
        // annotated methods. Without this call, neither the granted method nor the denial
        // callbacks would run.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // NOTE: delegate the permission handling to generated function
        onRequestPermissionsResult(requestCode, grantResults)
    }

    fun download() {
    }

    private fun collect() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result, whatever its request code, is forwarded to UmShareHelper after the base
        // class handles it.
        UmShareHelper.onActivityResult(this, requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        // This pairs with onActivityResult: the share helper is released for this activity when
        // the activity is destroyed.
        UmShareHelper.release(this)
    }

    /**
     * The activity only posts events from the upload observer and declares no subscriber methods
     * of its own.
     */
    override fun useEventBus(): Boolean {
        return false
    }
}
