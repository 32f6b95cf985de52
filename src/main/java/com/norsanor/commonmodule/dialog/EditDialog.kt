/*
 * Shows a text entry dialog, pre-filled with the title passed in if there is one. When confirm is
 * tapped, it hands the entered text to an OnConfirmListener. The binding lives from onCreateView
 * until onDestroyView, and onViewCreated wires the buttons and fills the field once the views
 * exist.
 */
package com.norsanor.commonmodule.dialog

import android.graphics.Color.TRANSPARENT
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.fragment.app.DialogFragment
import com.norsanor.commonmodule.R
import com.norsanor.commonmodule.databinding.DialogEditBinding

class EditDialog(private var title: String? = null) : DialogFragment(), View.OnClickListener {

	interface OnConfirmListener {
		fun onConfirm(editContent: String)
	}

	var onConfirmListener: OnConfirmListener? = null
	private var mBinding: DialogEditBinding? = null

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {

		mBinding = DialogEditBinding.inflate(LayoutInflater.from(context), container, false)
		val window = dialog?.window
		window?.setBackgroundDrawable(ColorDrawable(TRANSPARENT))
		return mBinding?.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		initView()
		initResponseListener()
		initData()
	}

	private fun initResponseListener() {

	}

	private fun initView() {
		mBinding?.let {
			it.tvCancel?.setOnClickListener(this)
			it.tvConfirm?.setOnClickListener(this)
		}
		title?.let {
			setContent(it)
		}
	}

	private fun initData() {

	}


	override fun onStart() {
		super.onStart()
		// The size is set in onStart, once the dialog window exists, so the dialog spans the full
		// width and fits its content in height.
		dialog!!.window?.setLayout(MATCH_PARENT, WRAP_CONTENT)
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// Dropping the binding stops the dialog from holding on to the destroyed views.
		mBinding = null
	}

	override fun onClick(v: View?) {
		when (v?.id) {
			R.id.tv_cancel -> {
				dismiss()
			}

			R.id.tv_confirm -> {
				// The text is read before dismiss, so it is taken while the views still exist.
				val content = mBinding?.etFolderTitle?.text.toString()
				dismiss()
				onConfirmListener?.onConfirm(content)
			}
		}
	}

	fun setContent(content: String) {
		// Does nothing while the binding is null, which is before onCreateView and after
		// onDestroyView.
		mBinding?.etFolderTitle?.setText(content)
	}
}
