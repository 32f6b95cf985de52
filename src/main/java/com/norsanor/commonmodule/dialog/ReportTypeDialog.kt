/*
 * Shows a report picker with two rows that act as a radio pair. When confirmed, it passes the
 * chosen type number to the callback registered through setClickCallback. That callback is read
 * only when the positive button is tapped, so it can be set before or after the dialog is shown.
 */
package com.norsanor.commonmodule.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.norsanor.commonmodule.R
import com.norsanor.commonmodule.databinding.DialogReportTypeBinding

class ReportTypeDialog : DialogFragment() {
    val TYPE_REPORT_STEAL = 1
    val TYPE_REPORT_YELLOW = 2
    val TYPE_DISMISS = 3

    private var mClickCallback: ClickCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val binding: DialogReportTypeBinding =
            DialogReportTypeBinding.inflate(LayoutInflater.from(context))

        // Tapping a row checks its own box and clears the other, so these handlers never leave
        // both boxes checked.
        binding.llTypeSteal.setOnClickListener {
            binding.cbTypeSteal.isChecked = true
            binding.cbTypeYellow.isChecked = false
        }
        binding.llTypeYellow.setOnClickListener {
            binding.cbTypeSteal.isChecked = false
            binding.cbTypeYellow.isChecked = true
        }
        binding.tvNegative.setOnClickListener {
            dismiss()
        }
        binding.tvPositive.setOnClickListener {
            // Only the steal box is tested: if it is unchecked, type 2 is sent, even when neither
            // box was ticked.
            val type =
                if (binding.cbTypeSteal.isChecked) TYPE_REPORT_STEAL else TYPE_REPORT_YELLOW
            mClickCallback?.click(type)
            dismiss()
        }
        return binding.root
    }

    interface ClickCallback {
        fun click(type: Int)
    }

    /**
     * Wraps the lambda so that the dialog also dismisses itself after the lambda runs.
     */
    fun setClickCallback(cb: (type: Int) -> Unit) {
        this.mClickCallback = object : ClickCallback {
            override fun click(type: Int) {
                cb(type)
                dismiss()
            }
        }
    }
}
