/*
 * Shows a full-width panel of actions for one EmoticonBean at the top of the screen, and reports
 * each tap to a single callback as an Int code. The bean must come in through the second
 * constructor before the view is created, because onViewCreated reads its isCollect to choose the
 * collect icon; an instance restored by the system dismisses itself in onCreate. setClickCallback
 * wraps the caller's lambda so that each reported code is followed by dismissAllowingStateLoss.
 * onDismiss sends TYPE_DISMISS through that same wrapper.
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
import com.norsanor.commonmodule.bean.EmoticonBean
import com.gyf.immersionbar.ImmersionBar
import com.lanrotro.basicmodule.R
import com.lanrotro.basicmodule.utils.ViewUtils
import com.lanrotro.basicmodule.widgets.dialog.LoadingDialog
import com.lanrotro.wallpapermodule.databinding.DialogWallpaperMoreBinding

class WallpaperMoreDialog : DialogFragment {
    private lateinit var binding: DialogWallpaperMoreBinding

    private var mDialog: LoadingDialog? = null

    /**
     * These are the codes passed to ClickCallback.click: 0 for tvCollect, 1 for tvShareWeiXin, 2
     * for tvShareQq and 3 when the dialog closes; only TYPE_COLLOCT has a setter, and it is
     * private.
     */
    var TYPE_COLLOCT = 0
        private set
    val TYPE_SHARE_WEI_XIN = 1
    val TYPE_SHARE_QQ = 2
    val TYPE_DISMISS = 3

    interface ClickCallback {
        fun click(type: Int)
    }

    private var mClickCallback: ClickCallback? = null

    /**
     * Only the second constructor sets this, and reading it while unset throws
     * UninitializedPropertyAccessException, so onViewCreated depends on that constructor.
     */
    lateinit var mEmoticonBean: EmoticonBean

    constructor() : super()

    constructor(mEmoticonBean: EmoticonBean) : super() {
        this.mEmoticonBean = mEmoticonBean
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This stays null when the fragment has no context, and showLoading and hideLoading check
        // for that.
        mDialog = context?.let { LoadingDialog(it) }
        updateCollectStatus(mEmoticonBean.isCollect)
        binding.clContainer.setOnClickListener { dismiss() }
        // The empty listener marks taps on the content panel as handled, so only taps on the
        // surrounding container close the dialog.
        binding.bgContent.setOnClickListener { }
        binding.ivClose.setOnClickListener { dismiss() }
        binding.tvCollect.setOnClickListener { mClickCallback?.click(TYPE_COLLOCT) }
        binding.tvShareWeiXin.setOnClickListener { mClickCallback?.click(TYPE_SHARE_WEI_XIN) }
        binding.tvShareQq.setOnClickListener { mClickCallback?.click(TYPE_SHARE_QQ) }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    private fun initStatusBar() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.white)
            .navigationBarColor(R.color.white)
            .flymeOSStatusBarFontColor(R.color.black)
            .statusBarDarkFont(true)
            .transparentStatusBar()
            .init()
    }

    /**
     * Puts the orange or gray collect icon above tvCollect's text. It needs the binding and an
     * attached context, so it throws if called before onViewCreated or after the fragment
     * detaches.
     */
    fun updateCollectStatus(isCollect: Boolean) {
        if (isCollect) {
            ViewUtils.setDrawTop(
                requireContext(),
                com.lanrotro.wallpapermodule.R.mipmap.ic_collect_orange,
                binding.tvCollect,
            )
        } else {
            ViewUtils.setDrawTop(
                requireContext(),
                com.lanrotro.wallpapermodule.R.mipmap.ic_collect_gray,
                binding.tvCollect,
            )
        }
    }

    private fun showLoading() {
        // Does nothing when the fragment is detached, its activity is finishing, or mDialog was
        // never created.
        if (activity != null && !requireActivity().isFinishing) {
            if (mDialog != null) {
                mDialog!!.show()
            }
        }
    }

    private fun hideLoading() {
        if (activity != null && !requireActivity().isFinishing) {
            if (mDialog != null) {
                mDialog!!.cancel()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, com.lanrotro.wallpapermodule.R.style.TopDialog)
        // Brought back by the system without its bean and callback: close it.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(true)

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogWallpaperMoreBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // Set in onStart, once the dialog window exists: the panel spans the full width, wraps its
        // content height, sits at the top and uses the DialogTopAnim window animation.
        dialog!!.window?.apply {
            setGravity(Gravity.TOP)
            setWindowAnimations(com.lanrotro.wallpapermodule.R.style.DialogTopAnim)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every close, including one started by the wrapper in setClickCallback, so the
        // caller's lambda also receives 3.
        mClickCallback?.click(TYPE_DISMISS)
    }

    fun setClickCallback(cb: (Int) -> Unit) {
        // Each code, TYPE_DISMISS included, goes to cb first; the fragment is then closed with
        // dismissAllowingStateLoss, which does not throw after the host has saved its state.
        this.mClickCallback = object : ClickCallback {
            override fun click(type: Int) {
                cb.invoke(type)
                dismissAllowingStateLoss()
            }
        }
    }

}
