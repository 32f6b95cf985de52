/*
 * One page of the viewer: it loads imageUrl into ivPhoto and forwards taps on it to
 * onImageListener. PhotoAdapter sets both fields right after constructing the fragment.
 */
package com.norsanor.commonmodule.dialog.photo

import com.norsanor.commonmodule.R
import com.lanrotro.basicmodule.base.BaseFragment
import com.lanrotro.basicmodule.utils.image.ImageLoaderUtils
import kotlinx.android.synthetic.main.fragment_photo.*

class PhotoFragment : BaseFragment() {
    var imageUrl: String? = null
    var onImageListener: OnImageListener? = null

    override fun getLayout(): Int = R.layout.fragment_photo

    override fun initView() {
    }

    override fun initData() {
        // With a null URL no load is started.
        imageUrl?.let {
            ImageLoaderUtils.loadImage(
                ivPhoto,
                it,
                com.lanrotro.basicmodule.R.mipmap.ic_load_error_l,
                R.mipmap.ic_load_placeholder_l
            )
        }
    }

    override fun initListener() {
        // A tap does nothing when no listener was set.
        ivPhoto.setOnClickListener {
            onImageListener?.onClick()
        }
    }

    override fun initSuperData() {
    }

    override fun initResponseListener() {
    }

    interface OnImageListener {
        fun onClick()
    }

    // Wraps a no-argument lambda as the listener, replacing any previous one.
    fun setImageListener(l: () -> Unit) {
        onImageListener = object : OnImageListener {
            override fun onClick() {
                l()
            }
        }
    }
}
