/*
 * Builds a one-button or two-button confirmation dialog as a DialogFragment from text set through
 * chained setters before it is shown. All texts and flags are read once in onCreateView, so
 * setting them after the view exists does not change the screen, and empty values leave the
 * layout's default text. Each button dismisses the dialog first and then calls its listener if one
 * is set.
 */
package com.lanrotro.basicmodule.widgets.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.lanrotro.basicmodule.R

class NoAdDialog : DialogFragment() {
	// 提示文字
	private var tipsText = ""

	// 内容文字
	private var contentText = ""

	// 告警文字
	private var redText = ""

	// 确定文字
	private var positiveText = ""

	// 取消文字
	private var negativeText = ""

	// 提示文字是否显示
	private var isShowTips = true

	// 只显示一个按钮
	private var isShowOnlyButton = false

	private var mTvTips: TextView? = null
	private var mTvContent: TextView? = null
	private var mTvPositive: TextView? = null
	private var mTvNegative: TextView? = null
	private var mTvKnow: TextView? = null

	/**
	 * Both listeners are optional; if one is null, its button only dismisses the dialog.
	 */
	private var onNegativeClickListener: OnNegativeClickListener? = null
	private var onPositiveClickListener: OnPositiveClickListener? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setStyle(STYLE_NORMAL, R.style.DialogStyle)
	}

	/**
	 * Makes the window background transparent so only the inflated layout is drawn; this needs the
	 * dialog to already exist when the view is created.
	 */
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
		val view = inflater.inflate(R.layout.dialog_common, container, false)
		mTvTips = view.findViewById(R.id.tv_tips)
		mTvContent = view.findViewById(R.id.tv_content)
		mTvPositive = view.findViewById(R.id.tv_positive)
		mTvNegative = view.findViewById(R.id.tv_negative)
		mTvKnow = view.findViewById(R.id.tv_know)
		if (!TextUtils.isEmpty(tipsText)) {
			mTvTips?.text = tipsText
		}
		if (!TextUtils.isEmpty(contentText)) {
			val spannableString = SpannableString(contentText)
			if (!TextUtils.isEmpty(redText)) {
				// Colors the text from the first occurrence of redText up to the start of a fixed
				// marker string in contentText. For example, content "ab" + "cd" + marker with
				// redText "cd" gives a span from 2 to 4, so only "cd" is red.
				spannableString.setSpan(
					ForegroundColorSpan(resources.getColor(R.color.red_fa544c)),
					contentText.indexOf(redText),
					contentText.indexOf("。但无其他功能"),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
				)
			}
			mTvContent?.text = spannableString
		}
		if (!TextUtils.isEmpty(positiveText)) {
			mTvPositive?.text = positiveText
		}
		if (!TextUtils.isEmpty(negativeText)) {
			mTvNegative?.text = negativeText
		}
		if (!isShowTips) {
			mTvTips?.visibility = View.GONE
		}
		// One-button mode hides the two-choice row, shows the know button and gives it
		// positiveText; a click on it goes to the positive listener.
		if (isShowOnlyButton) {
			mTvKnow?.visibility = View.VISIBLE
			val llCommonChoose = view.findViewById<LinearLayout>(R.id.ll_common_choose)
			llCommonChoose.visibility = View.GONE
			if (!TextUtils.isEmpty(positiveText)) {
				mTvKnow?.text = positiveText
			}
		}
		// Listeners are attached to all three buttons in either mode; a button that is GONE cannot
		// receive taps.
		mTvKnow?.setOnClickListener {
			dismiss()
			if (onPositiveClickListener != null) {
				onPositiveClickListener?.onClick()
			}
		}
		mTvPositive?.setOnClickListener {
			dismiss()
			if (onPositiveClickListener != null) {
				onPositiveClickListener?.onClick()
			}
		}
		mTvNegative?.setOnClickListener {
			dismiss()
			if (onNegativeClickListener != null) {
				onNegativeClickListener?.onClick()
			}
		}
		return view
	}

	/**
	 * Unlike the text setters, this is not chainable; call it before the dialog is shown.
	 */
	fun setOnlyShowKnowButton() {
		isShowOnlyButton = true
	}

	fun hideTips(): NoAdDialog {
		isShowTips = false
		return this
	}

	fun setContentText(text: String): NoAdDialog {
		this.contentText = text
		return this
	}

	fun setRedText(text: String): NoAdDialog {
		this.redText = text
		return this
	}

	fun setPositiveText(text: String): NoAdDialog {
		this.positiveText = text
		return this
	}

	fun setNegativeText(text: String): NoAdDialog {
		this.negativeText = text
		return this
	}

	fun setTipsText(text: String): NoAdDialog {
		this.tipsText = text
		return this
	}

	fun setOnNegativeClickListener(onNegativeClickListener: OnNegativeClickListener) {
		this.onNegativeClickListener = onNegativeClickListener
	}

	fun setOnPositiveClickListener(onPositiveClickListener: OnPositiveClickListener) {
		this.onPositiveClickListener = onPositiveClickListener
	}

	interface OnPositiveClickListener {
		fun onClick()
	}

	interface OnNegativeClickListener {
		fun onClick()
	}
}
