/*
 * Full-screen image viewer: the caller sets imageList, currentPosition and a listener, then shows
 * the dialog. onViewCreated builds a PhotoAdapter over the list and opens it at currentPosition.
 * Tapping any page's image closes the dialog and reports the page being shown to the listener.
 * onStart stretches the window over the whole screen.
 */
package com.norsanor.commonmodule.dialog.photo

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.norsanor.commonmodule.R
import com.gyf.immersionbar.ImmersionBar
import kotlinx.android.synthetic.main.dialog_photo.view.*

class PhotoDialog : DialogFragment() {
    var imageList: List<String> = ArrayList()
    var onImageListener: OnImageListener? = null
    var currentPosition = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogFullScreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_photo, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initImmersionBar()

        // Keeps up to three pages on each side of the visible one alive.
        view.vpPhoto.offscreenPageLimit = 3
        view.vpPhoto.adapter = getAdapter()
        // Jumps straight to the requested page with no scroll animation; it must follow the
        // adapter assignment, since the pager has no pages to move to before that.
        view.vpPhoto.setCurrentItem(currentPosition, false)
    }

    override fun onStart() {
        super.onStart()
        // The non-null assertion throws if this fragment runs without a dialog.
        val window = dialog!!.window
        window?.setGravity(Gravity.CENTER)
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    private fun getAdapter(): FragmentStateAdapter? {
        // Returns null when there is no host activity, leaving the pager without pages.
        activity?.let {
            val adapter = PhotoAdapter(this, imageList, currentPosition)
            adapter.setImageListener {
                // The dialog is dismissed before the listener runs, and the page index is read
                // from the pager at tap time.
                dismiss()
                onImageListener?.onClick(this, requireView().vpPhoto.currentItem)
            }
            return adapter
        } ?: run {
            return null
        }
    }

    private fun initImmersionBar() {
        ImmersionBar.with(this).navigationBarColor(com.lanrotro.basicmodule.R.color.transparent)
            .flymeOSStatusBarFontColor(com.lanrotro.basicmodule.R.color.black).statusBarDarkFont(true)
            .transparentStatusBar().autoDarkModeEnable(true).fullScreen(true).init()
    }

    interface OnImageListener {
        fun onClick(dialog: PhotoDialog, currentPosition: Int)
    }

    fun setImageListener(l: (dialog: PhotoDialog, currentPosition: Int) -> Unit) {
        onImageListener = object : OnImageListener {
            override fun onClick(dialog: PhotoDialog, currentPosition: Int) {
                l(dialog, currentPosition)
            }
        }
    }
}
