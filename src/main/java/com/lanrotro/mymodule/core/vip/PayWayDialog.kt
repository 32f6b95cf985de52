/*
 * Bottom-sheet dialog in which a signed-in user pays for a VIP price option with Alipay or WeChat
 * Pay, after which the server confirms the order. Tapping pay asks MyVipViewModel to create an
 * order. The observers in initResponseListener store the returned goods_id and pass the pay string
 * or pay array to the matching SDK. Alipay reports back through a worker thread and mHandler, and
 * WeChat through a WechatPayEvent on the event bus; both call queryOrderStatus(goodsId), whose
 * observer dismisses the dialog and posts PaySuccessEvent. loadingDialog is shown before each
 * request and cancelled by each observer.
 */
package com.lanrotro.mymodule.core.vip

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alipay.sdk.app.PayTask
import com.norsanor.commonmodule.bean.pay.PayResult
import com.norsanor.commonmodule.bean.pay.WechatPayBean
import com.lanrotro.basicmodule.db.user.SpUser
import com.lanrotro.basicmodule.event.EventBusHelper
import com.lanrotro.basicmodule.utils.ScreenUtil
import com.lanrotro.basicmodule.utils.ToastUtil
import com.lanrotro.basicmodule.widgets.dialog.LoadingDialog
import com.lanrotro.mymodule.R
import com.lanrotro.mymodule.core.vip.entity.VipPriceBean
import com.lanrotro.mymodule.databinding.DialogPayWayBinding
import com.lanrotro.pay.PayConfig
import com.lanrotro.pay.PaySuccessEvent
import com.lanrotro.pay.wechat.WechatPayEvent
import com.lanrotro.umeng.login.UmThreePlatformAuthManager
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * onViewCreated reads vipPriceBean, so the dialog must be built with the secondary constructor;
 * the no-argument one leaves the bean unset.
 */
class PayWayDialog() : DialogFragment() {
    lateinit var vipPriceBean: VipPriceBean
    /**
     * Defaults to -1 and is forwarded unchanged to both the wechatPay and alipay order requests.
     */
    var emojiGroupId: Int = -1

    constructor(vipPriceBean: VipPriceBean, emojiGroupId: Int = -1) : this() {
        this.vipPriceBean = vipPriceBean
        this.emojiGroupId = emojiGroupId
    }

    private lateinit var binding: DialogPayWayBinding
    private lateinit var myVipViewModel: MyVipViewModel
    var loadingDialog: LoadingDialog? = null
    /**
     * Set from the order response before either SDK is launched and read by both payment callbacks
     * to query the order; while it is empty, onWechatPayEvent does nothing.
     */
    private var goodsId: String = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Paired with the unregister in onDestroy, so onWechatPayEvent receives WechatPayEvent for
        // as long as the fragment lives.
        EventBusHelper.register(this)
        myVipViewModel = ViewModelProvider(this).get(MyVipViewModel::class.java)
        // binding is assigned in onCreateView, which runs before this method, so it is initialised
        // here.
        binding.vipPriceBean = vipPriceBean
        // If there is no dialog, loadingDialog stays null and every later show or cancel is
        // skipped by the safe calls.
        dialog?.let {
            loadingDialog = LoadingDialog(it.context)
        }
        initListener()
        initResponseListener()
    }

    private fun initResponseListener() {
        myVipViewModel.alipayResult.observe(this, Observer {
            loadingDialog?.cancel()
            if (it == null) {
                return@Observer
            }
            // Only ret 200 with non-null data goes on to pay; any other ret shows the server
            // message, and null data ends quietly with the loading dialog already cancelled.
            if (it.ret == 200) {
                if (it.data == null) {
                    return@Observer
                }
                goodsId = it.data!!.goods_id
                alipay(it.data!!.paystring)
            } else {
                ToastUtil.showToast(it.msg)
            }
        })
        myVipViewModel.wechatPayResult.observe(this, Observer {
            loadingDialog?.cancel()
            if (it == null) {
                return@Observer
            }
            if (it.ret == 200) {
                if (it.data == null) {
                    return@Observer
                }
                goodsId = it.data!!.goods_id
                wechatPay(it.data!!.pay_array)
            } else {
                ToastUtil.showToast(it.msg)
            }
        })
        myVipViewModel.queryOrderStatusResult.observe(this, Observer {
            loadingDialog?.cancel()
            if (it == null) {
                return@Observer
            }
            if (it.ret == 200) {
                // Only status 1 dismisses the dialog and posts PaySuccessEvent; any other status
                // shows data.msg and leaves the dialog open for another try.
                if (it.data == null || it.data!!.status != 1) {
                    ToastUtil.showToast(it.data!!.msg)
                    return@Observer
                }
                dismiss()
                EventBusHelper.post(PaySuccessEvent())
            } else {
                ToastUtil.showToast(it.msg)
            }
        })
    }

    /**
     * The event's contents are not read, so any WechatPayEvent starts the order query once goodsId
     * has been set by an order response.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWechatPayEvent(wechatPayEvent: WechatPayEvent) {
        if (!TextUtils.isEmpty(goodsId)) {
            loadingDialog?.show()
            myVipViewModel.queryOrderStatus(goodsId)
        }
    }

    /**
     * payV2 blocks until the Alipay flow ends, so it runs on a new thread, and its result map goes
     * to mHandler to be handled on the handler's looper thread.
     */
    private fun alipay(orderInfo: String) {
        val runnable = Runnable {
            val alipay = PayTask(requireActivity())
            val result = alipay.payV2(orderInfo, true)
            val msg = Message()
            msg.what = SDK_PAY_FLAG
            msg.obj = result
            mHandler.sendMessage(msg)
        }
        val payThread: Thread = Thread(runnable)
        payThread.start()
    }

    private val SDK_PAY_FLAG = 1
    private val mHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                SDK_PAY_FLAG -> {
                    // The result map is wrapped in PayResult only to read resultStatus.
                    val result = PayResult(msg.obj as Map<String?, String?>)
                    val resultStatus = result.resultStatus
                    // These statuses are not taken as final; they hand over to queryOrderStatus,
                    // whose observer decides whether the purchase succeeded.
                    if (TextUtils.equals(resultStatus, "9000")
                        || TextUtils.equals(resultStatus, "6004")
                        || TextUtils.equals(resultStatus, "8000")
                    ) {//正在处理中或支付成功
                        loadingDialog?.show()
                        myVipViewModel.queryOrderStatus(goodsId)
                    } else if (TextUtils.equals(resultStatus, "6001")) {//用户中途取消
                        ToastUtil.showToast("支付取消")
                    } else if (TextUtils.equals(resultStatus, "4000")) {//支付失败
                        ToastUtil.showToast("支付失败")
                    } else {//其他原因支付失败
                        ToastUtil.showToast("支付失败")
                    }
                }
                else -> {

                }
            }
        }
    }

    /**
     * Every PayReq field is copied from the server's pay_array, and the app is registered under
     * that appid before sendReq.
     */
    private fun wechatPay(wechatPayBean: WechatPayBean) {
        val wechatAppId = wechatPayBean.appid
        val msgApi = WXAPIFactory.createWXAPI(context, null)
        // 将该app注册到微信
        msgApi.registerApp(wechatAppId)
        val req = PayReq()

        req.appId = wechatPayBean.appid
        req.partnerId = wechatPayBean.partnerid
        req.prepayId = wechatPayBean.prepayid
        req.packageValue = wechatPayBean.packageName
        req.nonceStr = wechatPayBean.noncestr
        req.timeStamp = wechatPayBean.timestamp
        req.sign = wechatPayBean.sign
        // Writes the appid into the shared PayConfig field, overwriting any earlier value.
        PayConfig.WECHAT_PAY_APP_ID = wechatPayBean!!.appid
        msgApi.sendReq(req)
    }

    private fun initListener() {
        // The two boxes mirror each other so that exactly one stays checked: checking Alipay
        // unchecks WeChat, whose listener sets Alipay to true again; that is no change, so no
        // further event fires.
        binding.cbAlipay.setOnCheckedChangeListener { compoundButton, b ->
            binding.cbWechatPay.isChecked = !b
        }
        binding.cbWechatPay.setOnCheckedChangeListener { compoundButton, b ->
            binding.cbAlipay.isChecked = !b
        }
        binding.llAlipay.setOnClickListener {
            binding.cbAlipay.isChecked = true
        }
        binding.llWechatPay.setOnClickListener {
            binding.cbWechatPay.isChecked = true
        }
        binding.setOnCloseListener {
            dismiss()
        }
        // Does nothing when SpUser.checkAutoLogin() is false; Alipay is used whenever the WeChat
        // box is not checked.
        binding.setOnPayClick {
            if (SpUser.checkAutoLogin()) {
                loadingDialog?.show()
                if (binding.cbWechatPay.isChecked) {
                    val isInstallWechat =
                        UmThreePlatformAuthManager(requireContext()).isWechatInstall
                    // When WeChat is missing, the loading dialog shown above is cancelled, because
                    // no request will reach an observer to cancel it.
                    if (isInstallWechat) {
                        myVipViewModel.wechatPay(vipPriceBean.paytype, emojiGroupId)
                    } else {
                        loadingDialog?.cancel()
                        ToastUtil.showToast("您没有安装微信，请先安装！")
                    }
                } else {
                    myVipViewModel.alipay(vipPriceBean.paytype, emojiGroupId)
                }
            }
        }
    }

    /**
     * 创建
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.MyDialog)
        // Brought back by the system without its bean: close it.
        if (savedInstanceState != null) dismiss()
    }

    /**
     * 将视图渲染为Dialog
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(true) //外部点击取消
        val window = dialog.window
        // ADJUST_NOTHING stops the window from resizing or panning when the soft keyboard opens.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        return dialog
    }

    /**
     * 创建并返回视图
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.dialog_pay_way, container, false
        )
        return binding.getRoot()
    }

    /***
     * 设置底部弹出
     */
    override fun onStart() {
        super.onStart()
        val dialog = dialog
        val window = dialog!!.window
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.DialogBottomAnim)
        // The height is computed as screen height / 3 * 2 in integer arithmetic: for example, 1000
        // gives 333 * 2 = 666 rather than 667.
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            context?.let { ScreenUtil.getScreenHeight() }!! / 3 * 2
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the subscription made in onViewCreated, so the event bus stops delivering to
        // this fragment after it is destroyed.
        EventBusHelper.unregister(this)
    }
}
