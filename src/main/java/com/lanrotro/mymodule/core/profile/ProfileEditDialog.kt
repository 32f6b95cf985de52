/*
 * A nickname input dialog, prefilled with the title passed in. Its views are bound in
 * onCreateView, and initView wires the buttons and the prefill after that. Confirm rejects empty
 * text with a toast and keeps the dialog open; otherwise it dismisses and passes the text to
 * onConfirmListener, while cancel just dismisses.
 */
package com.lanrotro.mymodule.core.profile

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.lanrotro.basicmodule.utils.ToastUtil
import com.lanrotro.mymodule.R

/**
 * 修改昵称
 */
class ProfileEditDialog(private var title: String? = null): DialogFragment(), View.OnClickListener {

    /**
     * Assigned in onCreateView, so reading these earlier throws.
     */
    lateinit var tvCancel: TextView
    lateinit var tvConfirm: TextView
    lateinit var etFolderTitle: EditText

    /**
     * When null, confirming still dismisses but the text goes nowhere.
     */
    var onConfirmListener: OnConfirmListener? =  null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_profile_edit, container, false)
        tvCancel = view.findViewById(R.id.tv_cancel)
        tvConfirm = view.findViewById(R.id.tv_confirm)
        etFolderTitle = view.findViewById(R.id.et_folder_title)
        // A transparent window background lets only the inflated layout's own background show.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initResponseListener()
        initData()
    }

    private fun initView() {
        tvCancel.setOnClickListener(this)
        tvConfirm.setOnClickListener(this)
        // A null title leaves the input empty.
        title?.apply {
            setContent(this)
        }
    }

    private fun initData() {

    }

    private fun initResponseListener() {

    }

    override fun onStart() {
        super.onStart()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_cancel -> {
                dismiss()
            }
            R.id.tv_confirm -> {
                val editContent = etFolderTitle.text.toString()
                // Only zero length is rejected; whitespace-only text passes.
                if (TextUtils.isEmpty(editContent)) {
                    ToastUtil.showToast("请输入昵称")
                    return
                }
                // Dismisses before the callback, so the listener runs with the dialog already
                // closing.
                dismiss()
                onConfirmListener?.onConfirm(editContent)
            }
        }
    }

    /**
     * Works only after onCreateView has bound etFolderTitle.
     */
    fun setContent(content: String) {
        etFolderTitle.setText(content)
    }

    /**
     * Receives the non-empty text entered on confirm.
     */
    interface OnConfirmListener {
        fun onConfirm(editContent: String)
    }
}
