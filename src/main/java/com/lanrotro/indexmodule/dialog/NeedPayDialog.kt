/*
 * Bottom sheet that offers to unlock one paid emoji item, either by paying for it or by opening
 * the VIP screen. The item comes in through the secondary constructor and is bound into the layout
 * once the view exists. The pay button hands a price bean and the item id to PayWayDialog. A
 * PaySuccessEvent from the event bus shows a toast and closes the sheet.
 */
package com.lanrotro.indexmodule.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.norsanor.commonmodule.bean.EmojiDetailBean
import com.lanrotro.basicmodule.db.user.SpUser
import com.lanrotro.basicmodule.event.EventBusHelper
import com.lanrotro.basicmodule.router.RouterHelper
import com.lanrotro.basicmodule.utils.ScreenUtil
import com.lanrotro.basicmodule.utils.ToastUtil
import com.lanrotro.basicmodule.widgets.dialog.LoadingDialog
import com.lanrotro.indexmodule.R
import com.lanrotro.indexmodule.databinding.DialogNeedPayBinding
import com.lanrotro.mymodule.core.vip.PayWayDialog
import com.lanrotro.mymodule.core.vip.entity.VipPriceBean
import com.lanrotro.pay.PaySuccessEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NeedPayDialog() : DialogFragment() {
    lateinit var mEmojiDetailBean: EmojiDetailBean

    /**
     * The bean is set only here, so an instance built with the no-argument constructor would throw
     * on the lateinit read in onViewCreated.
     */
    constructor(mEmojiDetailBean: EmojiDetailBean) : this() {
        this.mEmojiDetailBean = mEmojiDetailBean
    }

    private lateinit var binding: DialogNeedPayBinding
    var loadingDialog: LoadingDialog? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is undone in onDestroy, so payment results are only received after the view has
        // been created.
        EventBusHelper.register(this)
        binding.emojiDetailBean = mEmojiDetailBean
        if (dialog != null) {
            loadingDialog = LoadingDialog(dialog!!.context)
        }
        initListener()
        initResponseListener()
    }

    private fun initListener() {
        binding.setOnCloseListener(View.OnClickListener { dismissAllowingStateLoss() })
        binding.setOnBecomeVipClick(View.OnClickListener {
            // The route opens only when checkAutoLogin returns true; otherwise the click does
            // nothing here.
            if (SpUser.checkAutoLogin())
                RouterHelper.start("/my/MyVipActivity")
        })
        binding.setOnPayClick(View.OnClickListener {
            // The price bean carries the title after the unlock prefix and the amount as a string
            // twice. The emoji id is the second argument, and activity!! throws if the fragment is
            // detached.
            PayWayDialog(
                VipPriceBean("解锁" + mEmojiDetailBean.title, mEmojiDetailBean.amount.toString(), mEmojiDetailBean.amount.toString(), "", 10, 0L, false),
                mEmojiDetailBean.id
            ).show(activity!!.supportFragmentManager, "comment")
        })
    }

    private fun initResponseListener() {}
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 设置Dialog的样式
        setStyle(STYLE_NORMAL, R.style.MyDialog)
        // Brought back by the system without its bean: close it.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Tapping outside closes the sheet, and the keyboard mode keeps the window from resizing
        // when input appears.
        dialog.setCanceledOnTouchOutside(true)
        val window = dialog.window
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_need_pay, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        val window = dialog!!.window
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.DialogBottomAnim)
        // The height is two thirds of the screen, and the division happens first. A 2340 px screen
        // gives 2340 / 3 = 780, times 2 = 1560. A 1000 px screen gives 333 * 2 = 666, not 667.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, context?.let { ScreenUtil.getScreenHeight() }!! / 3 * 2)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPaySuccessEvent(paySuccessEvent: PaySuccessEvent) {
        //弹框提示
        ToastUtil.showToast("解锁成功")
        dismissAllowingStateLoss()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister(this)
    }
}
