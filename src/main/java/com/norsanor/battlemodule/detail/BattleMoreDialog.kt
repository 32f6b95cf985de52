/*
 * A dialog anchored to the top that offers report, WeChat share and QQ share for one EmoticonBean.
 * onCreate sets the TopDialog theme, onCreateView inflates the binding, onViewCreated wires the
 * taps, and onStart sizes and positions the window. Taps reach the host as integer type codes
 * through mClickCallback, and every dismissal also sends TYPE_DISMISS. If setClickCallback is
 * never called, the option taps do nothing.
 */
package com.norsanor.battlemodule.detail

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.norsanor.battlemodule.databinding.DialogBattleMoreBinding
import com.norsanor.commonmodule.bean.EmoticonBean
import com.gyf.immersionbar.ImmersionBar
import com.lanrotro.basicmodule.R
import com.lanrotro.basicmodule.widgets.dialog.LoadingDialog

class BattleMoreDialog() : DialogFragment() {
    /**
     * Set only by the one-argument constructor; after no-argument construction it stays unset, and
     * reading it throws.
     */
    lateinit var mEmoticonBean: EmoticonBean

    constructor(mEmoticonBean: EmoticonBean) : this() {
        this.mEmoticonBean = mEmoticonBean
    }

    private lateinit var binding: DialogBattleMoreBinding
    /**
     * These codes are what the host's lambda receives. TYPE_DISMISS comes from onDismiss rather
     * than from a button.
     */
    val TYPE_REPORT = 0
    val TYPE_SHARE_WEI_XIN = 1
    val TYPE_SHARE_QQ = 2
    val TYPE_DISMISS = 3
    private var mClickCallback: ClickCallback? = null
    private var mDialog: LoadingDialog? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mDialog = context?.let { LoadingDialog(it) }
        // A tap on the outer container closes the dialog.
        binding.clContainer.setOnClickListener { dismiss() }
        // The empty listener makes the content area consume its taps, so they do not fall through
        // to clContainer and close the dialog.
        binding.bgContent.setOnClickListener { }
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        // Option taps do not dismiss here; the wrapper built in setClickCallback closes the dialog
        // after the host handles the tap.
        binding.tvReport.setOnClickListener {
            mClickCallback?.click(TYPE_REPORT)
        }
        binding.tvShareWeiXin.setOnClickListener {
            mClickCallback?.click(TYPE_SHARE_WEI_XIN)
        }
        binding.tvShareQq.setOnClickListener {
            mClickCallback?.click(TYPE_SHARE_QQ)
        }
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


    private fun showLoading() {
        if (activity == null || activity!!.isFinishing) return
        if (mDialog == null)  return
        mDialog!!.show()
    }

    private fun hideLoading() {
        if (activity == null || activity!!.isFinishing) return
        if (mDialog == null)  return
        mDialog!!.cancel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val style = STYLE_NORMAL
        val theme = com.norsanor.battlemodule.R.style.TopDialog
        setStyle(style, theme)
        // Brought back by the system without its bean and callback: close it.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A tap outside the window cancels it, which still ends in onDismiss and a TYPE_DISMISS
        // report.
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is assigned here, before onViewCreated reads it.
        binding = DialogBattleMoreBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }
    override fun onStart() {
        super.onStart()
        // The window is configured in onStart because the dialog and its window exist by then. The
        // width is full screen, the height wraps the content, and the window is pinned to the top
        // with its own animation.
        dialog!!.window?.run {
            setGravity(Gravity.TOP)
            setWindowAnimations(com.norsanor.battlemodule.R.style.DialogTopAnim)
            this.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This runs on every close path, including the close button, an outside tap, a container
        // tap and the dismissal that follows an option click.
        mClickCallback?.click(TYPE_DISMISS)
    }


    interface ClickCallback {
        fun click(type: Int)
    }

    /**
     * Wraps the lambda so that each click first passes the type code to cb and then closes the
     * dialog with dismissAllowingStateLoss, which does not throw if state was already saved.
     * Calling it again replaces the earlier callback.
     */
    fun setClickCallback(cb: (Int) -> Unit) {
        mClickCallback = object : ClickCallback {
            override fun click(type: Int) {
                cb.invoke(type)
                dismissAllowingStateLoss()
            }
        }
    }
}
