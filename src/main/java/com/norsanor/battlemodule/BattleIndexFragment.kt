/*
 * Hosts the battle screen: a tab bar and pager set up through BattleTabHelper, plus a send button
 * that starts a publish flow. A click passes a debounce and login check. The permission dispatcher
 * then either opens the EasyPhotos album at once or asks for storage permission and opens it from
 * the permission callback. The album result comes back in onActivityResult. A GIF goes straight to
 * PublishBattleActivity by its path, while a still image is first cropped with UCrop, whose own
 * result then carries the cropped file's path to the same screen.
 */
package com.norsanor.battlemodule

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.viewpager2.widget.ViewPager2
import com.norsanor.commonmodule.util.GlideKEngine
import com.google.android.material.tabs.TabLayout
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.lanrotro.basicmodule.base.BaseFragment
import com.lanrotro.basicmodule.db.user.SpUser
import com.lanrotro.basicmodule.router.RouterHelper
import com.lanrotro.basicmodule.utils.FastClickUtils
import com.lanrotro.basicmodule.utils.FileUtil
import com.lanrotro.basicmodule.utils.ToastUtil
import com.lanrotro.basicmodule.utils.UriUtils
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import java.io.File

class BattleIndexFragment : BaseFragment() {

    companion object {

        @JvmStatic
        fun newInstance() = BattleIndexFragment()

    }

    override fun getLayout(): Int = R.layout.fragment_battle_index

    override fun initSuperData() {
    }

    override fun initView() {
        val tabLayout = requireView().findViewById<TabLayout>(R.id.tab_layout)
        val viewPager = requireView().findViewById<ViewPager2>(R.id.view_pager)
        // The helper keeps this fragment to reach its resources and context and to host the
        // pager's child fragments.
        BattleTabHelper(this).init(tabLayout, viewPager)
    }

    override fun initListener() {
        requireView().findViewById<TextView>(R.id.tv_send).setOnClickListener {
            // A click that fails either check does nothing here; only a click that passes both
            // reaches the permission gate.
            if (FastClickUtils.isNormalClick() && SpUser.checkAutoLogin()) {
                selectFromGalleryWithPermissionCheck()
            }
        }
    }

    override fun initData() {
    }

    override fun initResponseListener() {
    }

    /**
     * Called by the permission dispatcher once storage access is held; GIFs are listed, the puzzle
     * and clean menus are hidden, and the result returns to onActivityResult under code 1027.
     */
    fun selectFromGallery() {
        // 1027: request code of the album selection
        EasyPhotos.createAlbum(this, false, true, GlideKEngine.getInstance())
            .setGif(true)
            .setPuzzleMenu(false)
            .setCleanMenu(false)
            .start(1027)
    }

    /**
     * Both denial paths show the same toast asking the user to enable storage permission in
     * settings.
     */
    fun onPermissionDenied() {
        ToastUtil.showToast("需要存储权限,请到设置页面打开存储权限哦")
    }

    fun onPermissionNeverAskAgain() {
        ToastUtil.showToast("需要存储权限,请到设置页面打开存储权限哦")
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards to the dispatcher's two-argument extension, which turns a granted storage
        // request into opening the album.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled album or crop screen returns here, so neither branch below runs without an
        // OK result.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            1027 -> {
                data?.let {
                    val resultPhotos = data.getParcelableArrayListExtra<Photo>("keyOfEasyPhotosResult")
                    // Only the first selected photo is used; a missing or empty list does nothing.
                    if (resultPhotos != null && resultPhotos.isNotEmpty()) {
                        // 判断gif文件是否小于5M
                        if ("image/gif" == resultPhotos[0].type && resultPhotos[0].size > 5 * 1024 * 1024) {
                            // Reached for a GIF over 5 * 1024 * 1024 = 5,242,880 bytes, e.g. one
                            // of 6,000,000 bytes; non-GIF images skip this limit and go on to
                            // cropping.
                            showToast("请选择小于5M的gif")
                            return
                        }
                        // 图片或者gif处理
                        if ("image/gif" == resultPhotos[0].type) {
                            // GIFs bypass cropping and are published from their original file
                            // path.
                            RouterHelper.build("/battle/PublishBattleActivity")
                                .withString("KEY_BATTLE_FILE_PATH", resultPhotos[0].path)
                                .navigation()
                        } else {
                            cropPicture(resultPhotos[0])
                        }
                    }
                }
            }

            UCrop.REQUEST_CROP -> {
                data?.let {
                    data.let {
                        // The crop output is the file URI given to UCrop.of in cropPicture, turned
                        // back into an absolute path for the publish screen.
                        val resultUri = UCrop.getOutput(it)
                        // 图片裁剪结果处理
                        val fileAbsolutePath = UriUtils.getFileAbsolutePath(requireContext(), resultUri)
                        RouterHelper.build("/battle/PublishBattleActivity")
                            .withString("KEY_BATTLE_FILE_PATH", fileAbsolutePath)
                            .navigation()
                    }
                }
            }
        }
    }

    private fun cropPicture(resultPhoto: Photo) {
        // If the picture directory is unavailable, no crop starts and the user is shown nothing.
        FileUtil.getPictureExternalFile()?.let { saveDir ->
            // 创建空文件路径
            val fileDestination = File(saveDir, "${System.currentTimeMillis()}.jpg")
            fileDestination.createNewFile()
            // 裁剪选项
            val options = UCrop.Options()
            options.setAllowedGestures(
                UCropActivity.SCALE,
                UCropActivity.ROTATE,
                UCropActivity.ALL
            )
            options.setHideBottomControls(true)
            options.setStatusBarColor(ActivityCompat.getColor(requireContext(), R.color.white))

            // Output is square and at most 800 x 800 pixels, so a 1200 x 900 source ends at no
            // more than 800 x 800 after the user picks the crop area.
            options.withAspectRatio(1f, 1f)
            options.withMaxResultSize(800, 800)
            // Starting with this fragment routes the crop result to its onActivityResult under
            // UCrop.REQUEST_CROP.
            UCrop.of(
                resultPhoto.uri,
                Uri.fromFile(fileDestination)
            )
                .withOptions(options)
                .start(requireActivity(), this)
        }
    }

}
