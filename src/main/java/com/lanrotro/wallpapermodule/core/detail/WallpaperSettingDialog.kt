/*
 * Shows a full-width panel of four wallpaper targets at the bottom of the screen and reports the
 * chosen one to a callback as an Int code. Each button listener reports its code and then
 * dismisses the fragment itself. The wrapper built in setClickCallback only forwards the code, and
 * its dismiss hook, which onDismiss calls, is empty. The caller therefore hears about selections,
 * but not about closes through the backdrop, an outside tap or back.
 */
package com.lanrotro.wallpapermodule.core.detail

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.lanrotro.basicmodule.widgets.dialog.LoadingDialog
import com.lanrotro.wallpapermodule.R
import com.lanrotro.wallpapermodule.databinding.DialogWallpaperSettingBinding

class WallpaperSettingDialog : DialogFragment() {
    private lateinit var binding: DialogWallpaperSettingBinding

    private var mDialog: LoadingDialog? = null

    /**
     * These are the codes passed to click: 0 for tvLock, 1 for tvLauncher, 2 for tvLauncherLock
     * and 4 for tvWallpaper; no code in this class passes TYPE_DISMISS to click.
     */
    var TYPE_SETTING_LOCK = 0
        private set
    val TYPE_SETTING_LAUNCHER = 1
    val TYPE_SETTING_LAUNCHER_LOCK = 2
    val TYPE_DISMISS = 3
    val TYPE_SETTING_WALLPAPER = 4

    interface ClickCallback {
        fun click(type: Int)
        fun dismiss()
    }

    private var mClickCallback: ClickCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(true)

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogWallpaperSettingBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This stays null without a context, and the loading helpers check for that.
        mDialog = context?.let { LoadingDialog(it) }
        binding.clContainer.setOnClickListener { dismiss() }
        // The empty listener keeps taps on the content panel from reaching clContainer's dismiss.
        binding.bgContent.setOnClickListener { }
        // Each listener reports its code before closing the fragment, because the wrapper's click
        // does not close it.
        binding.tvLock.setOnClickListener {
            mClickCallback?.click(TYPE_SETTING_LOCK)
            dismiss()
        }
        binding.tvLauncher.setOnClickListener {
            mClickCallback?.click(TYPE_SETTING_LAUNCHER)
            dismiss()
        }
        binding.tvLauncherLock.setOnClickListener {
            mClickCallback?.click(TYPE_SETTING_LAUNCHER_LOCK)
            dismiss()
        }
        binding.tvWallpaper.setOnClickListener {
            mClickCallback?.click(TYPE_SETTING_WALLPAPER)
            dismiss()
        }
    }

    private fun showLoading() {
        if (activity != null && !requireActivity().isFinishing) {
            if (mDialog != null) {
                mDialog!!.show()
            }
        }
    }

    /**
     * Does nothing when the fragment is detached, its activity is finishing, or mDialog is null.
     */
    private fun hideLoading() {
        if (activity != null && !requireActivity().isFinishing) {
            if (mDialog != null) {
                mDialog!!.cancel()
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // Set in onStart, after the window exists: full width, content height, anchored to the
        // bottom, with the DialogBottomAnim animation.
        dialog!!.window?.apply {
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.DialogBottomAnim)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This reaches the wrapper's empty dismiss, so closing the dialog sends no code to the
        // caller.
        mClickCallback?.dismiss()
    }

    fun setClickCallback(cb: (Int) -> Unit) {
        this.mClickCallback = object : ClickCallback {
            override fun click(type: Int) {
                cb.invoke(type)
                // Inside this object, dismiss() resolves to the member below rather than
                // DialogFragment.dismiss, so this call closes nothing.
                dismiss()
            }

            override fun dismiss() {
            }
        }
    }

}
