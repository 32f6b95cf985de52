/*
 * Wraps a MaterialDialog that shows an animated loading GIF in a fixed-width custom view, and
 * builds it once in the constructor. show and cancel act only when the showing state would change,
 * so repeated calls do nothing extra.
 */
package com.lanrotro.basicmodule.widgets.dialog

import android.content.Context
import android.view.KeyEvent
import android.widget.ImageView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.bumptech.glide.Glide
import com.lanrotro.basicmodule.R
import com.lanrotro.basicmodule.utils.DpAndPx

class LoadingDialog(val context: Context) {

	private var dialog: MaterialDialog? = null

	init {
		initView()
	}

	private fun initView() {
		dialog = MaterialDialog(context).customView(R.layout.dialog_loading)
		dialog?.maxWidth(literal = DpAndPx.dp2px(128f))
		// Turns off the dialog's own cancelling, so touches outside do not close it; the key
		// listener below still cancels on Back.
		dialog?.cancelable(false)
		// Back key cancels the dialog; every key event is consumed
		dialog?.setOnKeyListener { dialog, keyCode, event ->
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				dialog?.cancel()
			}
			true
		}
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
}
