/*
 * Shows a bottom-anchored dialog with an avatar and nickname taken from an EmoticonBean, and
 * reports user actions to an optional callback as integer type codes. The bean comes through the
 * secondary constructor and must be set before the view is created, because onViewCreated reads
 * it. The callback is attached with setClickCallback. Tapping the container closes the dialog, and
 * tapping report sends TYPE_REPORT. Any dismissal sends TYPE_DISMISS to a set callback.
 */
package com.lanrotro.wallpapermodule.core.detail

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.norsanor.commonmodule.bean.EmoticonBean
import com.lanrotro.basicmodule.utils.image.ImageLoaderUtils
import com.lanrotro.basicmodule.widgets.dialog.LoadingDialog
import com.lanrotro.wallpapermodule.R
import com.lanrotro.wallpapermodule.databinding.DialogWallpaperInfoBinding

class WallpaperInfoDialog() : DialogFragment() {

    lateinit var mEmoticonBean: EmoticonBean

    constructor(mEmoticonBean: EmoticonBean) : this() {
        this.mEmoticonBean = mEmoticonBean
    }

    private lateinit var binding: DialogWallpaperInfoBinding

    private var mClickCallback: ClickCallback? = null

    /**
     * These codes are handed to ClickCallback.click, but this class itself sends only TYPE_REPORT
     * and TYPE_DISMISS.
     */
    val TYPE_SHARE_WEI_XIN = 1
    val TYPE_SHARE_QQ = 2
    val TYPE_DISMISS = 3
    val TYPE_REPORT = 4

    var TYPE_COLLOCT = 0
        private set

    private var mDialog: LoadingDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomDialog)
        // Brought back by the system without its bean and callback: close it.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated without a parent, and the window size is set in onStart instead.
        binding = DialogWallpaperInfoBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mDialog = context?.let { LoadingDialog(it) }

        // init default data
        updateInfo(mEmoticonBean)

        binding.clContainer.setOnClickListener {
            dismiss()
        }

        // The empty listener makes this view clickable, so taps on it are consumed and do nothing.
        binding.bgContent.setOnClickListener {

        }

        // A report tap reaches the callback twice: cb(4) now, then cb(3) through onDismiss once
        // the dialog closes.
        binding.tvReport.setOnClickListener {
            mClickCallback?.click(TYPE_REPORT)
            dismiss()
        }
    }

    fun updateInfo(mEmoticonBean: EmoticonBean) {
        ImageLoaderUtils.loadRoundImage(binding.ivPhoto, mEmoticonBean.avatar)
        binding.tvName.text = mEmoticonBean.nickname
    }

    private fun showLoading() {
        activity?.let {
            if (!it.isFinishing) {
                mDialog?.show()
            }
        }
    }

    private fun hideLoading() {
        activity?.let {
            if (!it.isFinishing) {
                mDialog?.cancel()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // By onStart the dialog has already been built in onCreateDialog. Full width with wrapped
        // height keeps it pinned along the bottom edge.
        val window = dialog!!.window
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.DialogBottomAnim)
        window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        mClickCallback?.click( TYPE_DISMISS)
    }

    /**
     * Each callback invocation is followed by dismissAllowingStateLoss, so the dialog still closes
     * if the call comes after the host has saved its state.
     */
    fun setClickCallback(cb: (Int) -> Unit) {
        mClickCallback = object : ClickCallback {
            override fun click(type: Int) {
                cb(type)

                this@WallpaperInfoDialog.dismissAllowingStateLoss()
            }
        }
    }

    interface ClickCallback{
        fun click(type: Int)
    }

}
