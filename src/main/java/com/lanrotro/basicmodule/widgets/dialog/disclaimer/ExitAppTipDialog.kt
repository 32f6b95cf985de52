/*
 * Second-chance dialog shown after the disclaimer is declined, with the same two agreement links,
 * an exit button and an agree button. The links pick their page from the channel exactly as
 * DisclaimerDialog does. Exiting ends the process. Agreeing closes the dialog and then calls the
 * listener handed over from DisclaimerDialog.
 */
package com.lanrotro.basicmodule.widgets.dialog.disclaimer

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.lanrotro.basicmodule.R
import com.lanrotro.basicmodule.router.RouterHelper
import com.lanrotro.basicmodule.utils.ChannelHelper

class ExitAppTipDialog : DialogFragment() {

    /**
     * DisclaimerDialog sets this before showing the dialog; if it is null, agreeing only closes
     * the dialog.
     */
    var mOnAgreeListener: DisclaimerDialog.OnAgreeListener? = null
        get() = field

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val view = inflater.inflate(R.layout.dialog_exit_app_tip, container, false)
        val tvExitApp = view.findViewById<TextView>(R.id.tv_exit_app)
        val tvAgree = view.findViewById<TextView>(R.id.tv_agree)
        val tvAgreementUser = view.findViewById<TextView>(R.id.tv_agreement_user)
        val tvAgreementPrivacy = view.findViewById<TextView>(R.id.tv_agreement_privacy)
        tvAgreementUser.setOnClickListener {
            // This uses the same channel rule as DisclaimerDialog, so any change to the agreement
            // pages must be made in both files.
            val url: String = if (TextUtils.equals("huawei", ChannelHelper.getChannel()) || TextUtils.equals("samsung", ChannelHelper.getChannel())) {
                "https://agreement-host.example/?s=V1.Agreement.user_huawei"
            } else {
                "https://agreement-host.example/?s=V1.Agreement.User"
            }
            RouterHelper.build("/basic_module/H5Activity")
                    .withString("url", url)
                    .navigation()
        }
        tvAgreementPrivacy.setOnClickListener {
            val url: String = if (TextUtils.equals("huawei", ChannelHelper.getChannel()) || TextUtils.equals("samsung", ChannelHelper.getChannel())) {
                "https://agreement-host.example/?s=V1.Agreement.privacy_huawei"
            } else {
                "https://agreement-host.example/?s=V1.Agreement.Privacy"
            }
            RouterHelper.build("/basic_module/H5Activity")
                    .withString("url", url)
                    .navigation()
        }
        tvExitApp.setOnClickListener {
            dismiss()
            // System.exit(0) ends the whole process with status zero right after the dismiss
            // request, so no later lifecycle callback is guaranteed to run.
            System.exit(0)
        }
        tvAgree.setOnClickListener {
            // Dismiss comes before the callback here, so the listener runs with this dialog
            // already closing.
            dismiss()
            mOnAgreeListener?.agree()
        }
        return view
    }
}
