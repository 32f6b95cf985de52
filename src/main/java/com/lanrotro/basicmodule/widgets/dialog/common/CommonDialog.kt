/*
 * Builds a generic confirm/cancel dialog from values stored through chained setters. Those values
 * are read only in onCreateView, so every setter must run before the dialog is shown. onCreateView
 * copies the non-empty texts onto the inflated layout and picks a button mode: the two-button row,
 * or a single button when setOnlyShowKnowButton was called. Each button dismisses the dialog first
 * and then calls the matching listener, if one is set.
 */
package com.lanrotro.basicmodule.widgets.dialog.common

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.lanrotro.basicmodule.R

class CommonDialog : DialogFragment() {

    private var onPositiveClickListener: OnPositiveClickListener? = null
    private var onNegativeClickListener: OnNegativeClickListener? = null

    private var mTvTips: TextView? = null
    private var mTvContent: TextView? = null
    private var mTvKnow: TextView? = null
    private var mTvPositive: TextView? = null
    private var mTvNegative: TextView? = null

    /**
     * An empty string keeps the layout's own text, because onCreateView overwrites a view only
     * when its string is non-empty.
     */
    private var tipsText = ""
    private var contentText = ""
    private var positiveText = ""
    private var negativeText = ""
    private var isShowTips = true
    private var isShowOnlyButton = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A transparent window background lets only the inflated layout's own background show,
        // instead of the default dialog frame.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val view = inflater.inflate(R.layout.dialog_common, container, false)
        mTvTips = view.findViewById(R.id.tv_tips)
        mTvContent = view.findViewById(R.id.tv_content)
        mTvPositive = view.findViewById(R.id.tv_positive)
        mTvNegative = view.findViewById(R.id.tv_negative)
        mTvKnow = view.findViewById(R.id.tv_know)
        if (!TextUtils.isEmpty(tipsText)) mTvTips?.text = tipsText
        if (!TextUtils.isEmpty(contentText)) mTvContent?.text = contentText
        if (!TextUtils.isEmpty(positiveText)) mTvPositive?.text = positiveText
        if (!TextUtils.isEmpty(negativeText)) mTvNegative?.text = negativeText
        if (!isShowTips) mTvTips?.visibility = View.GONE
        // Single-button mode hides the two-button row and reuses the positive text, if set, on the
        // single button. For example, setPositiveText("OK") plus setOnlyShowKnowButton() shows one
        // button reading OK that fires the positive listener.
        if (isShowOnlyButton) {
            mTvKnow?.visibility = View.VISIBLE
            view.findViewById<LinearLayout>(R.id.ll_common_choose).visibility = View.GONE
            if (!TextUtils.isEmpty(positiveText)) {
                mTvKnow?.text = positiveText
            }
        }
        // This button shares the positive listener with mTvPositive, so it counts as a
        // confirmation.
        mTvKnow?.setOnClickListener {
            dismiss()
            onPositiveClickListener?.onClick()
        }
        mTvPositive?.setOnClickListener {
            // Dismiss comes before the callback, so the listener runs after the dialog has been
            // asked to close.
            dismiss()
            onPositiveClickListener?.onClick()
        }
        mTvNegative?.setOnClickListener {
            dismiss()
            onNegativeClickListener?.onClick()
        }
        return view
    }

    /**
     * 只显示“知道了”按钮,用于提示弹窗
     */
    fun setOnlyShowKnowButton() {
        // This returns Unit rather than the dialog, so it must be called as its own statement
        // outside a setter chain.
        isShowOnlyButton = true
    }

    /**
     * 是否显示“温馨提示”的标题
     */
    fun hideTips(): CommonDialog {
        this.isShowTips = false
        return this
    }

    fun setContentText(text: String): CommonDialog {
        this.contentText = text
        return this
    }

    fun setPositiveText(text: String): CommonDialog {
        this.positiveText = text
        return this
    }

    fun setNegativeText(text: String): CommonDialog {
        this.negativeText = text
        return this
    }

    fun setTipsText(text: String): CommonDialog {
        this.tipsText = text
        return this
    }

    /**
     * 取消点击事件
     */
    fun setOnNegativeClickListener(onNegativeClickListener: OnNegativeClickListener) {
        // Unlike most other setters, this one returns Unit, so it cannot be chained.
        this.onNegativeClickListener = onNegativeClickListener
    }

    /**
     * 确认点击事件
     */
    fun setOnPositiveClickListener(onPositiveClickListener: OnPositiveClickListener): CommonDialog {
        this.onPositiveClickListener = onPositiveClickListener
        return this
    }

    fun interface OnPositiveClickListener {
        fun onClick()
    }

    /**
     * This is not a fun interface, so Kotlin callers need an object expression rather than a
     * lambda.
     */
    interface OnNegativeClickListener {
        fun onClick()
    }
}
