/*
 * Full-screen dialog where the user enters text and chooses black or white. Confirm passes the
 * text and "#FFFFFF" or "#000000" to an OnConfirmListener. The constructor's title and color
 * pre-fill the field, and white is preselected when color matches exactly. The binding exists only
 * between onCreateView and onDestroyView, so every access uses safe calls. After setup in
 * onViewCreated, onResume focuses the field 200 ms later and opens the keyboard.
 */
package com.norsanor.commonmodule.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.fragment.app.DialogFragment

import com.norsanor.commonmodule.R
import com.norsanor.commonmodule.databinding.DialogGifEditBinding
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.lanrotro.basicmodule.utils.SoftKeyboardUtil
import com.lanrotro.basicmodule.utils.ToastUtil

/**
 *  description :gif制作---》编辑文字
 */
class GifEditDialog(
    title0: String? = null,
    color: String = "#ff000000"
) : DialogFragment(), View.OnClickListener {
    /**
     * Set to null in onDestroyView. After that, setContent and the delayed focus block do nothing.
     */
    private var mBinding: DialogGifEditBinding? = null

    private val title: String? = title0
    /**
     * Compared by exact string in setContent. "#ffffffff" preselects white, while "#FFFFFFFF" or
     * the default "#ff000000" leaves the radio unchanged.
     */
    private val color_2: String = color
    private var onConfirmListener: OnConfirmListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to be called before the DialogFragment builds its Dialog, which is why it
        // sits in onCreate.
        setStyle(STYLE_NORMAL, R.style.DialogNoFloating)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DialogGifEditBinding.inflate(
            LayoutInflater.from(
                context
            ), container, false
        )
        // A transparent window background keeps the dialog's default frame from showing around the
        // inflated layout.
        if (dialog != null && dialog!!.window != null) {
            dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initImmersionBar()
        initView()
        initResponseListener()
        initData()
    }


    private fun initImmersionBar() {
        ImmersionBar.with(this)
            .navigationBarColor(com.norsanor.commonmodule.R.color.white)
            .statusBarColor(com.norsanor.commonmodule.R.color.common_bg_gray)
            .flymeOSStatusBarFontColor(com.lanrotro.basicmodule.R.color.black)
            .statusBarDarkFont(true)
            .autoDarkModeEnable(true)
            .fullScreen(false)
            .hideBar(BarHide.FLAG_SHOW_BAR)
            .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            .keyboardEnable(true)
            .init()
    }

    private fun initResponseListener() {

    }

    private fun initData() {
    }

    private fun initView() {
        mBinding?.ivBack?.setOnClickListener(this)
        mBinding?.tvRight?.setOnClickListener(this)
        // The color preselection happens only inside setContent. With a null title, white is never
        // preselected, even when color is "#ffffffff".
        if (title != null) {
            setContent(title)
        }
        mBinding?.toolbarTitle?.text = "添加文字"
        mBinding?.toolbar?.setNavigationOnClickListener { dismissAllowingStateLoss() }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (dialog?.window != null) {
            dialog!!.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
    }

    override fun onStart() {
        super.onStart()
        // By onStart the dialog window exists, so MATCH_PARENT on both axes turns the dialog
        // full-screen.
        val window = dialog!!.window
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onResume() {
        super.onResume()
        // Handler() binds to the calling thread's looper, here the main thread. If the view is
        // destroyed within 200 ms, mBinding is null and the block does nothing.
        Handler().postDelayed({
            mBinding?.etTitle?.let {
                it.requestFocus()
                SoftKeyboardUtil.showSoftKeyboard2(it)
            }
        }, 200)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding = null;
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> {
                dismiss()
            }

            R.id.tv_right -> {
                val content = mBinding?.etTitle?.text.toString()
                // Only zero-length text is rejected. Whitespace such as "  " passes and is sent to
                // the listener.
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.showToast("请输入文字")
                } else {

                    // dismiss commits the removal asynchronously, so mBinding is still set when
                    // the radio button is read just below.
                    dismiss()

                    val color: String = if (mBinding?.rbColorWhite?.isChecked == true) {
                        "#FFFFFF"
                    } else {
                        "#000000"
                    }
                    // Without a listener the dialog still closes, but the text and color go
                    // nowhere.
                    onConfirmListener?.onConfirm(content, color)
                }
            }
        }
    }

    /**
     * This only has an effect once the view exists. setSelection puts the cursor at the end, so
     * "hi" leaves it at position 2.
     */
    fun setContent(content: String) {
        mBinding?.etTitle?.setText(content)
        mBinding?.etTitle?.setSelection(content.length)
        mBinding?.etTitle?.let {
            it.requestFocus()
            SoftKeyboardUtil.showSoftKeyboard2(it)
        }
        if ("#ffffffff" == color_2) {
            mBinding?.rbColorWhite?.isChecked = true
        }

    }

    fun setOnConfirmListener(listener: OnConfirmListener) {
        onConfirmListener = listener
    }

    /**
     * Being a fun interface, a Kotlin caller can pass a lambda such as { text, color -> ... } to
     * setOnConfirmListener.
     */
    fun interface OnConfirmListener {
        fun onConfirm(editContent: String, color: String)
    }
}
