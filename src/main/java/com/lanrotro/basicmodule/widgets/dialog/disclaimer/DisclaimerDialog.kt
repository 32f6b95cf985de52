/*
 * Shows a disclaimer with links to the user and privacy agreements, plus agree and disagree
 * buttons. Either agreement link opens an H5 page through the router, with the address picked by
 * the app's channel. Agreeing calls mOnAgreeListener and closes the dialog. Disagreeing closes it
 * and opens a non-cancelable ExitAppTipDialog that gets the same listener, so the user can still
 * agree from there.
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
import com.lanrotro.basicmodule.widgets.dialog.DialogHelper

class DisclaimerDialog : DialogFragment() {

    /**
     * Set this before any button is clicked; when it is null, agreeing only closes the dialog.
     */
    var mOnAgreeListener: OnAgreeListener? = null
        get() = field

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val view = inflater.inflate(R.layout.dialog_disclaimer, container, false)
        val tvAgree = view.findViewById<TextView>(R.id.tv_agree)
        val tvDisagree = view.findViewById<TextView>(R.id.tv_disagree)
        val tvContent = view.findViewById<TextView>(R.id.tv_content)
        val tvAgreementUser = view.findViewById<TextView>(R.id.tv_agreement_user)
        val tvAgreementPrivacy = view.findViewById<TextView>(R.id.tv_agreement_privacy)
        tvAgreementUser.setOnClickListener {
            // Two specific channel names get their own agreement page, and every other channel,
            // including an unknown one, gets the default page.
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
        tvDisagree.setOnClickListener {
            dismiss()
            val dialog = ExitAppTipDialog()
            // The follow-up dialog cannot be closed by back or an outside touch, so the user has
            // to choose between exit and agree.
            dialog.isCancelable = false
            // Passing the listener on lets an agree in the follow-up dialog reach the same caller
            // as an agree here.
            dialog.mOnAgreeListener = mOnAgreeListener
            DialogHelper.show(dialog, requireActivity())
        }
        tvAgree.setOnClickListener {
            // The listener runs before dismiss here, which is the reverse of the order in
            // ExitAppTipDialog.
            mOnAgreeListener?.agree()
            this@DisclaimerDialog.dismiss()
        }
        return view
    }

    interface OnAgreeListener {
        fun agree()
    }
}
