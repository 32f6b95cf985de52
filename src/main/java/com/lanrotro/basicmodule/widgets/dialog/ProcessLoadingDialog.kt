/*
 * Shows the same loading GIF in a non-cancelable MaterialDialog, plus a text line that callers
 * update with progress while it is displayed. Unlike the plain loading dialog, no key listener is
 * set, so Back does not close it and closing relies on cancel().
 */
package com.lanrotro.basicmodule.widgets.dialog

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.bumptech.glide.Glide
import com.lanrotro.basicmodule.R
import com.lanrotro.basicmodule.utils.DpAndPx

class ProcessLoadingDialog(val context: Context) {

	private var dialog: MaterialDialog? = null

	init {
		initView()
	}

	private fun initView() {
		dialog = MaterialDialog(context).customView(R.layout.dialog_process_loading)
		dialog?.maxWidth(literal = DpAndPx.dp2px(128f))
		dialog?.cancelable(false)
		val ivLoading = dialog?.getCustomView()?.findViewById<ImageView>(R.id.iv_loading)
		ivLoading?.let {
			Glide.with(dialog!!.getCustomView())
				.load("file:///android_asset/loading.gif")
				.into(ivLoading)
		}
	}

	fun show() {
		if (dialog != null && !dialog!!.isShowing) {
			dialog!!.show()
		}
	}

	fun cancel() {
		if (dialog != null && dialog!!.isShowing) {
			dialog!!.cancel()
		}
	}

	/**
	 * Looks the label up on every call and writes the text into it; nothing happens if the view is
	 * missing.
	 */
	fun setProcess(processStr: String) {
		val tv = dialog?.getCustomView()?.findViewById<TextView>(R.id.tv_process)
		tv?.text = processStr
	}
}
