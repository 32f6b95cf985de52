/*
 * Shows a feedback form with a type choice, a content field with a character counter, a phone
 * field and a horizontal row of picked images. It also displays a customer-service contact
 * received through the view model. initData calls viewModel.qqIndex, and the observer registered
 * in initResponseListener writes the result into tvRight. Images picked with EasyPhotos come back
 * in onActivityResult, where each path goes into mImgList and each uri into mImageAdapter. The
 * feedback click listener gathers the type, both texts and mImgList and passes them to
 * viewModel.feedback.
 */
package com.lanrotro.mymodule.core.customerservice

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.lanrotro.basicmodule.base.mvvm.BaseMvvmActivity
import com.lanrotro.basicmodule.utils.ToastUtil
import com.lanrotro.mymodule.R
import com.lanrotro.mymodule.databinding.ActivityCustomerServiceBinding
import com.norsanor.commonmodule.REQUEST_CODE_GALLERY_FEEDBACK
import com.norsanor.commonmodule.util.GlideKEngine

/**
 * 客服与反馈：显示客服QQ，提交反馈（类型、内容、手机号、图片）
 */
class CustomerServiceActivity : BaseMvvmActivity<ActivityCustomerServiceBinding, CustomerServiceViewModel>() {

    /**
     * Shows the picked images by uri. mImgList holds the matching paths in the same order, because
     * both are filled in one loop.
     */
    private val mImageAdapter = ImageAdapter()

    // 已选图片的路径，随反馈一起上传
    private val mImgList = mutableListOf<String>()

    override fun getLayout(): Int = R.layout.activity_customer_service

    override fun initViewModel(): CustomerServiceViewModel = CustomerServiceViewModel()

    override fun initSuperData() {

    }

    override fun initView() {
        initTitle("客服与反馈")
        binding.rvImg.adapter = mImageAdapter
        // Horizontal, so the thumbnails form one row that scrolls sideways.
        binding.rvImg.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
    }

    override fun initListener() {
        binding.feedbackClickListener = View.OnClickListener {
            // Every value is read at tap time. mImgList is passed as it stands, holding every
            // image picked so far.
            viewModel.feedback(getFeedbackType(), getString(binding.etFeedbackContent), getString(binding.etPhone), mImgList)
        }
        binding.ivAddImg.setOnClickListener { selectFromGalleryWithPermissionCheck() }
        binding.etFeedbackContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(content: CharSequence?, start: Int, before: Int, count: Int) {
                // Null or empty text counts as 0, so typing "hello" shows "5/500". The 500 is only
                // printed here, and this watcher does not limit the text.
                binding.tvFeedbackNum.text = String.format("%s/500", if (TextUtils.isEmpty(content)) 0 else content!!.length)
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
    }

    // 反馈类型：rb_1 -> 1，rb_2 -> 2，rb_3 -> 3
    private fun getFeedbackType(): Int = when (binding.rgGroup.checkedRadioButtonId) {
        // With nothing checked, the id is -1, so the else branch gives 1, the same as rb_1.
        R.id.rb_2 -> 2
        R.id.rb_3 -> 3
        else -> 1
    }

    override fun initResponseListener() {
        super.initResponseListener()
        viewModel.qqIndexResult.observe(this) {
            // The safe calls skip both writes when tvRight is null. The view is shown only once a
            // result arrives.
            tvRight?.visibility = View.VISIBLE
            tvRight?.text = "客服QQ：${it.qq}"
        }
    }

    override fun initData() {
        // Only sends the request. The answer reaches the screen through the qqIndexResult
        // observer.
        viewModel.qqIndex()
    }

    fun selectFromGallery() {
        EasyPhotos.createAlbum(this, false, true, GlideKEngine.getInstance())
            .start(REQUEST_CODE_GALLERY_FEEDBACK)
    }

    fun onPermissionDenied() {
        ToastUtil.showToast("需要存储权限,请到设置页面打开存储权限哦")
    }

    fun onPermissionNeverAskAgain() {
        ToastUtil.showToast("需要存储权限,请到设置页面打开存储权限哦")
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // After the platform handling, forwards the request code and grant results to the
        // two-argument overload.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick, another request code or a missing Intent leaves both lists untouched.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_GALLERY_FEEDBACK && data != null) {
            // Returns without changes if the result carries no photo list.
            val photos = data.getParcelableArrayListExtra<Photo>("keyOfEasyPhotosResult") ?: return
            for (photo in photos) {
                // Appends without checking for duplicates, so an image picked twice is both shown
                // and sent twice.
                mImgList.add(photo.path)
                mImageAdapter.addData(photo.uri)
            }
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            // Starts the screen with no extras, because it reads no input from the caller.
            context.startActivity(Intent(context, CustomerServiceActivity::class.java))
        }
    }
}
