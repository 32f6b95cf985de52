/*
 * Shows the user's profile and lets them change the avatar and nickname. On load it shows a
 * spinner and asks MyViewModel for personal info, and the personalInfoData observer fills in the
 * avatar and nickname. For the avatar, tapping the photo offers gallery or camera, each behind a
 * permission check. The chosen photo comes back in onActivityResult under 1027 or 1028, is cropped
 * square with UCrop, and returns under 1029 as a file path for editAvatar. A nickname goes through
 * ProfileEditDialog to editNickname, and either edit result reloads the info and posts a
 * profile-refresh event.
 */
package com.lanrotro.mymodule.core.profile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.norsanor.commonmodule.AVATAR_LIST
import com.norsanor.commonmodule.common.bottomList.BottomListDialog
import com.norsanor.commonmodule.event.SimpleEvent
import com.norsanor.commonmodule.util.GlideKEngine
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.lanrotro.basicmodule.base.mvvm.BaseMvvmActivity
import com.lanrotro.basicmodule.entity.PersonalInfoBean
import com.lanrotro.basicmodule.event.EventBusHelper
import com.lanrotro.basicmodule.utils.FileUtil
import com.lanrotro.basicmodule.utils.ToastUtil
import com.lanrotro.basicmodule.utils.UriUtils
import com.lanrotro.basicmodule.utils.image.ImageLoaderUtils
import com.lanrotro.basicmodule.widgets.dialog.DialogHelper
import com.lanrotro.mymodule.R
import com.lanrotro.mymodule.core.my.MyViewModel
import com.lanrotro.mymodule.databinding.ActivityProfileBinding
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import java.io.File
import kotlin.jvm.JvmStatic
import androidx.core.app.ActivityCompat

class ProfileActivity : BaseMvvmActivity<ActivityProfileBinding, MyViewModel>() {

    /**
     * Set only when a load returns ret 200 with non-null data and keeps its earlier value
     * otherwise; it prefills the nickname dialog.
     */
    var mPersonalInfoBean: PersonalInfoBean? = null

    override fun initViewModel(): MyViewModel = MyViewModel()

    override fun getLayout(): Int = R.layout.activity_profile

    override fun initView() {
        initTitle("个人资料")
    }

    override fun initData() {
        // The observer on personalInfoData hides this spinner on every emission, including null;
        // this method also reruns after each edit to reload.
        showLoading()
        viewModel.getPersonalInfo()
    }

    override fun initListener() {
        binding.ivPhoto.setOnClickListener {
            selectPhoto()
        }

        binding.tvModifyName.setOnClickListener {
            modifyName()
        }
    }

    override fun initSuperData() {

    }

    /**
     * 选择头像
     */
    private fun selectPhoto() {
        val dialog = BottomListDialog()
        dialog.setList(AVATAR_LIST)
        // Value 0 opens the gallery and 1 the camera; any other value does nothing.
        dialog.setClickCallback(cb = {
            when(it.value) {
                0 -> {
                    selectFromGalleryWithPermissionCheck()
                }
                1 -> {
                    selectFromCameraWithPermissionCheck()
                }
            }
        })
        dialog.show(supportFragmentManager, "avatar")
    }

    /**
     * 修改昵称
     */
    private fun modifyName() {
        // A null nickname leaves the dialog's field empty.
        val dialog = ProfileEditDialog(mPersonalInfoBean?.nickname)
        dialog.onConfirmListener = object : ProfileEditDialog.OnConfirmListener {
            override fun onConfirm(editContent: String) {
                viewModel.editNickname(editContent)
            }
        }
        DialogHelper.show(dialog, this)
    }

    override fun initResponseListener() {
        super.initResponseListener()
        // Null hides the spinner only; ret 200 shows the profile, or defaults when data is null;
        // any other ret shows defaults plus the server message.
        viewModel.personalInfoData.observe(this, {
            hideLoading()
            if (it == null) return@observe
            if (it.ret == 200) {
                if (it.data != null) {
                    mPersonalInfoBean = it.data!!.profile
                    val avatar = it.data!!.profile.avatar
                    val nickname = it.data!!.profile.nickname
                    ImageLoaderUtils.loadRoundImage(binding.ivAvatar, avatar, R.mipmap.ic_head_default, R.mipmap.ic_head_default)
                    binding.tvNickname.text = "昵称：$nickname"
                } else {
                    binding.ivAvatar.setImageResource(R.mipmap.ic_head_default)
                    binding.tvNickname.text = "昵称："
                }
            } else {
                binding.ivAvatar.setImageResource(R.mipmap.ic_head_default)
                binding.tvNickname.text = "昵称："
                showToast(it.msg)
            }
        })

        // Reloads whatever the edit result holds, and the event lets subscribers refresh their own
        // profile views.
        viewModel.editNicknameResult.observe(this, {
            initData()
            EventBusHelper.post(SimpleEvent(SimpleEvent.TYPE_PROFILE_REFRESH))
        })

        viewModel.editAvatarResult.observe(this, {
            initData()
            EventBusHelper.post(SimpleEvent(SimpleEvent.TYPE_PROFILE_REFRESH))
        })
    }

    fun selectFromGallery() {
        // Album results come back under request code 1027, with the puzzle and clean menus turned
        // off.
        EasyPhotos.createAlbum(this@ProfileActivity, false, true, GlideKEngine.getInstance())
            .setPuzzleMenu(false)
            .setCleanMenu(false)
            .start(1027)
    }

    fun selectFromCamera() {
        val authority = "com.kuxiong.emoji" + ".baseProvider"
        // The camera returns under 1028, and the authority is handed to it for the captured file.
        EasyPhotos.createCamera(this@ProfileActivity, false)
            .setFileProviderAuthority(authority)
            .start(1028)
    }

    /**
     * Called from the permission dispatcher when storage access is refused.
     */
    fun onPermissionDenied() {
        ToastUtil.showToast("需要存储权限,请到设置页面打开存储权限哦")
    }

    fun onPermissionNeverAskAgain() {
        ToastUtil.showToast("需要存储权限,请到设置页面打开存储权限哦")
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // There is no two-argument member, so this call resolves to the dispatcher extension,
        // which reruns the pending action or reports refusal.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored for all three request codes.
        if (resultCode == Activity.RESULT_OK) {
            when(requestCode) {
                1027 -> {
                    if (data == null) return
                    // Only the first photo is cropped; a missing or empty list does nothing.
                    val photos = data.getParcelableArrayListExtra<Photo>("keyOfEasyPhotosResult")
                    if (!photos.isNullOrEmpty()) {
                        cropAvatar(photos[0])
                    }
                }
                1028 -> {
                    if (data == null) return
                    val photos = data.getParcelableArrayListExtra<Photo>("keyOfEasyPhotosResult")
                    if (!photos.isNullOrEmpty()) {
                        cropAvatar(photos[0])
                    }
                }
                // The cropped file's absolute path goes to editAvatar, whose result then triggers
                // the reload above.
                1029 -> {
                    if (data == null) return
                    val resultUri = UCrop.getOutput(data)
                    val filePath = UriUtils.getFileAbsolutePath(this, resultUri)
                    viewModel.editAvatar(filePath)
                }
            }
        }
    }

    private fun cropAvatar(photo: Photo) {
        // Without an external picture directory the crop is skipped silently.
        val pictureDir = FileUtil.getPictureExternalFile() ?: return
        // A millisecond timestamp name gives each crop its own file.
        val imageFile = File(pictureDir, "${System.currentTimeMillis()}.jpg")
        imageFile.createNewFile()
        val outUri = Uri.fromFile(imageFile)
        val cropOption = UCrop.Options()
        cropOption.setAllowedGestures(
            UCropActivity.SCALE,
            UCropActivity.ROTATE,
            UCropActivity.ALL
        )// 设置各选项卡允许的手势
        cropOption.setHideBottomControls(true)
        cropOption.setStatusBarColor(ActivityCompat.getColor(this, R.color.white))
        // Square 1:1 output capped at 100×100, so any selection is scaled down to at most 100 px
        // per side.
        cropOption.withAspectRatio(1f, 1f)
        cropOption.withMaxResultSize(100, 100)
        UCrop.of(photo.uri, outUri)
            .withOptions(cropOption)
            .start(this, 1029)
    }

    /**
     * This screen only posts events and does not subscribe.
     */
    override fun useEventBus(): Boolean = false

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val starter = Intent(context, ProfileActivity::class.java)
            context.startActivity(starter)
        }
    }
}
