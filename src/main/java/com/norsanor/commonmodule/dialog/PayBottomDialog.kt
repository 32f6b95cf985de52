/*
 * A bottom dialog bound to one PayDialogBean. onCreate sets the style and closes the dialog when
 * it is restored. onCreateDialog allows closing by an outside touch. onCreateView inflates the
 * data-binding layout, and onViewCreated fills it and wires the three click handlers. onStart pins
 * the window to the bottom at two thirds of the screen height. The dialog listens on EventBus from
 * onViewCreated until onDestroy, so a PaySuccessEvent that arrives in that span closes it.
 */
package com.norsanor.commonmodule.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.lanrotro.basicmodule.db.user.SpUser
import com.lanrotro.basicmodule.event.EventBusHelper
import com.lanrotro.basicmodule.router.RouterHelper
import com.lanrotro.basicmodule.utils.ScreenUtil
import com.lanrotro.basicmodule.utils.ToastUtil
import com.lanrotro.pay.PaySuccessEvent
import com.norsanor.commonmodule.R
import com.norsanor.commonmodule.bean.pay.PayDialogBean
import com.norsanor.commonmodule.databinding.DialogPayBottomBinding
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 解锁付费内容的底部弹框：关闭、开通 VIP，或单独支付（打开 PayWayBottomDialog）。
 * A PaySuccessEvent closes it.
 */
class PayBottomDialog() : DialogFragment() {
    /**
     * This is set only by the secondary constructor, and onViewCreated reads it unguarded.
     */
    lateinit var payBean: PayDialogBean

    constructor(payBean: PayDialogBean) : this() {
        this.payBean = payBean
    }

    private lateinit var binding: DialogPayBottomBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This pairs with the unregister call in onDestroy, so onPaySuccessEvent can fire only
        // between the two.
        EventBusHelper.register(this)
        binding.payBean = payBean
        binding.tvLabel.text = payBean.payContent
        binding.setOnCloseListener(View.OnClickListener { dismissAllowingStateLoss() })
        binding.setOnBecomeVipClick(View.OnClickListener {
            // When checkAutoLogin returns false, no route is started. Logged out, it returns false
            // and shows the "请先登录" toast.
            if (SpUser.checkAutoLogin())
                RouterHelper.start("/my/MyVipActivity")
        })
        binding.setOnPayClick(View.OnClickListener {
            // This dialog stays open under the payment-way dialog. It closes later through
            // onPaySuccessEvent.
            PayWayBottomDialog(payBean).show(requireActivity().supportFragmentManager, "pay_way")
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.MyDialog)
        // Brought back by the system without its bean: close it.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(true)
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_pay_bottom, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.DialogBottomAnim)
        // The height is divided before it is multiplied. A 2000 px screen gives 2000 / 3 = 666,
        // then 666 * 2 = 1332, not 1333.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.getScreenHeight() / 3 * 2)
    }

    /**
     * MAIN delivery means the toast and the dismiss run on the main thread, whichever thread
     * posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPaySuccessEvent(paySuccessEvent: PaySuccessEvent) {
        ToastUtil.showToast("解锁成功")
        // This still works if the event arrives after the host's state has been saved, where plain
        // dismiss() would throw.
        dismissAllowingStateLoss()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister(this)
    }
}
