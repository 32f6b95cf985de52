/*
 * Shows a consent dialog whose text links to the user agreement and privacy policy pages. Its two
 * buttons either hand control to an OnAgreeListener or end the process. onCreateView builds the
 * text, finds each title range with indexOf, lays clickable and colour spans over those ranges and
 * then wires the buttons. The listener is a plain field the caller sets before showing the dialog;
 * when it is null, agreeing only closes the dialog.
 */
package com.norsanor.commonmodule.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.norsanor.commonmodule.R
import com.lanrotro.basicmodule.router.RouterHelper
import com.lanrotro.basicmodule.utils.ChannelHelper
import com.lanrotro.basicmodule.utils.VersionUtils
import kotlin.system.exitProcess

class AgreeDialog : DialogFragment() {

    var mOnAgreeListener: OnAgreeListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, so it belongs in onCreate rather than
        // onCreateView.
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val appPrivacyPolicy = "《${VersionUtils.getAppName()}隐私政策》"
        val tcUserPolicy = "《${VersionUtils.getAppName()}用户协议》"
        // With a three-letter app name, the user title spans 7 to 16 and the joining character
        // sits at 16. The privacy title then spans 17 to 26, where the phrase after it begins, and
        // the spans below use these ranges.
        val content =
            "您可以通过阅读${tcUserPolicy}和${appPrivacyPolicy}了解详细信息，未成年人应在监护人陪同下阅读。"

        val window = dialog?.window
        // A transparent window background lets the inflated layout draw its own shape.
        window?.setBackgroundDrawable(ColorDrawable(0))

        val rootView = inflater.inflate(R.layout.dialog_agree, container, false)
        val tvAgree = rootView.findViewById<TextView>(R.id.tv_agree)
        val tvDisgree = rootView.findViewById<TextView>(R.id.tv_disagree)
        val tvContent = rootView.findViewById<TextView>(R.id.tv_content)
        val tvAgreement = rootView.findViewById<TextView>(R.id.tv_agreement)
        val tvAgreementPrivacy = rootView.findViewById<TextView>(R.id.tv_agreement_privacy)

        val spannableString = SpannableString(content)

        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Two particular channel values get their own agreement address, and every other
                // channel gets the default one.
                val url = if (TextUtils.equals("huawei", ChannelHelper.channel) || TextUtils.equals(
                        "samsung",
                        ChannelHelper.channel
                    )
                ) {
                    "https://agreements.example/?s=V1.Agreement.user_huawei"
                } else {
                    "https://agreements.example/?s=V1.Agreement.User"
                }
                // The chosen address goes to the H5Activity route under the key url.
                RouterHelper.build("/basic_module/H5Activity")
                    .withString("url", url)
                    .navigation()
            }

            // Because super is not called, the link is neither underlined nor tinted with the link
            // colour, so the colour spans below decide how it looks.
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }, content.indexOf(tcUserPolicy), content.indexOf("和"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val url = if (TextUtils.equals("huawei", ChannelHelper.channel) || TextUtils.equals(
                        "samsung",
                        ChannelHelper.channel
                    )
                ) {
                    "https://agreements.example/?s=V1.Agreement.privacy_huawei"
                } else {
                    "https://agreements.example/?s=V1.Agreement.Privacy"
                }
                RouterHelper.build("/basic_module/H5Activity")
                    .withString("url", url)
                    .navigation()
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }, content.indexOf(appPrivacyPolicy), content.indexOf("了解详细信息"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // 普通字体显示为灰色
        spannableString.setSpan(
            ForegroundColorSpan(
                resources.getColor(R.color.gray_6e6e6e)
            ), 0, content.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // 协议字段显示为绿色
        spannableString.setSpan(
            ForegroundColorSpan(
                resources.getColor(R.color.green_primary)
            ), content.indexOf(tcUserPolicy), content.indexOf("和"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The green spans are added after the grey span that covers the whole text, so over the
        // two titles they are applied on top of it.
        spannableString.setSpan(
            ForegroundColorSpan(
                resources.getColor(R.color.green_primary)
            ), content.indexOf(appPrivacyPolicy), content.indexOf("了解详细信息"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        tvAgreement.text = spannableString
        // LinkMovementMethod routes taps on the text to the ClickableSpans; without it the titles
        // would not respond to taps.
        tvAgreement.movementMethod = LinkMovementMethod.getInstance()
        tvDisgree.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View) {
                dismiss()
                // Disagreeing ends the whole process with status 0 right after the dialog closes.
                exitProcess(0)
            }
        })
        tvAgree.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View) {
                if (null != mOnAgreeListener) {
                    mOnAgreeListener!!.agree()
                }
                dismiss()
            }
        })
        return rootView
    }

    interface OnAgreeListener {
        fun agree()
    }
}
