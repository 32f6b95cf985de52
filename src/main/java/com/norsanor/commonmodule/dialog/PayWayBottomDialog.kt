/*
 * Shows a bottom-sheet payment chooser where the user picks Alipay or WeChat, asks PayViewModel
 * for a signed order, then hands that order to the chosen payment SDK. The two paths return
 * differently: the Alipay result comes back through mHandler, and the WeChat result comes back as
 * an EventBus WechatPayEvent. Either way, queryOrderStatus is called with the stored goodsId. Only
 * a true queryOrderStatusResult ends the flow, by posting PaySuccessEvent and dismissing. goodsId
 * is the state shared between the order observers and both result paths.
 */
package com.norsanor.commonmodule.dialog

import android.annotation.SuppressLint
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
import android.widget.CompoundButton

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.alipay.sdk.app.PayTask
import com.norsanor.commonmodule.R
import com.norsanor.commonmodule.bean.pay.PayContentBean
import com.norsanor.commonmodule.bean.pay.PayDialogBean
import com.norsanor.commonmodule.bean.pay.PayResult
import com.norsanor.commonmodule.bean.pay.WechatPayBean
import com.norsanor.commonmodule.common.pay.PayViewModel
import com.norsanor.commonmodule.databinding.DialogPayWayBottomBinding
import com.lanrotro.basicmodule.ad.AdViewModel
import com.lanrotro.basicmodule.db.user.SpUser
import com.lanrotro.basicmodule.event.EventBusHelper
import com.lanrotro.basicmodule.utils.ScreenUtil
import com.lanrotro.basicmodule.utils.ToastUtil
import com.lanrotro.basicmodule.widgets.dialog.LoadingDialog
import com.lanrotro.pay.PayConfig
import com.lanrotro.pay.PaySuccessEvent
import com.lanrotro.pay.wechat.WechatPayEvent
import com.lanrotro.umeng.login.UmThreePlatformAuthManager
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PayWayBottomDialog() : DialogFragment() {
    /**
     * Must be set through the secondary constructor before the view is created, because
     * onViewCreated binds it at once and the pay click and status observer read it later.
     */
    lateinit var payBean: PayDialogBean

    constructor(payBean: PayDialogBean) : this() {
        this.payBean = payBean
    }

    private lateinit var myPayViewModel: PayViewModel
    private lateinit var mAdViewModel: AdViewModel

    private val SDK_PAY_FLAG = 1
    /**
     * Stays empty until an order arrives from the view model; onWechatPayEvent ignores callbacks
     * while it is empty.
     */
    private var goodsId = ""

    private lateinit var binding: DialogPayWayBottomBinding

    var loadingDialog: LoadingDialog? = null


    /**
     * A no-argument Handler binds to the looper of the thread that builds the fragment, normally
     * the main thread. The Alipay result sent from the worker thread is therefore handled where
     * toasts and the view model can be used.
     */
    private val mHandler: Handler = @SuppressLint("HandlerLeak")
    object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                SDK_PAY_FLAG -> {
                    @Suppress("UNCHECKED_CAST") val payResult = PayResult(msg.obj as Map<String, String>)
                    // Statuses 9000, 6004 and 8000 do not decide the outcome here; each one asks
                    // the server for the order status instead. 6001, 4000 and any other value only
                    // show a toast and leave the dialog open.
                    val resultStatus = payResult.resultStatus
                    // 判断resultStatus 为9000则代表支付成功
                    //支付返回码：9000为支付成功，6001为支付取消，4000为支付失败
                    if (TextUtils.equals(resultStatus, "9000") ||
                            TextUtils.equals(resultStatus, "6004") ||
                            TextUtils.equals(resultStatus, "8000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知
                        myPayViewModel.queryOrderStatus(goodsId)
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        ToastUtil.showToast("支付取消")
                    } else if (TextUtils.equals(resultStatus, "4000")) {
                        ToastUtil.showToast("支付失败")
                    } else {
                        // 其他状态视为支付失败
                        ToastUtil.showToast("支付失败")

                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * Runs after onCreateView, so binding is already inflated here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBusHelper.register(this)
        myPayViewModel = ViewModelProvider(this).get(PayViewModel::class.java)
        mAdViewModel = ViewModelProvider(this).get(AdViewModel::class.java)
        binding.payBean = payBean
        if (dialog != null) {
            // loadingDialog stays null when there is no dialog, and the observers' safe calls then
            // skip show and cancel.
            loadingDialog = LoadingDialog(dialog!!.context)
        }
        initListener()
        initResponseListener()

    }

    private fun initResponseListener() {
        myPayViewModel.showLoading.observe(this, Observer { t: Boolean? ->
            if(t!!){
                loadingDialog?.show()
            }else{
                loadingDialog?.cancel()
            }
        })
        myPayViewModel.showMsg.observe(this, Observer { msg: String? ->
            ToastUtil.showToast(msg!!)
        })

        // Both order observers store goodsId before launching the SDK, so the later status query
        // from mHandler or onWechatPayEvent asks about this order.
        myPayViewModel.aliPayResult.observe(this, Observer { payContentBean: PayContentBean? ->
            payContentBean?.let {
                goodsId = it.goodsId
                alipay(it.payString)
            }
        })

        myPayViewModel.weChatPayResult.observe(this, Observer { payContentBean: PayContentBean? ->
            payContentBean?.let {
                goodsId = it.goodsId
                wechatPay(it.payArray)
            }
        })

        // A false result does nothing, so the dialog stays open with no message.
        myPayViewModel.queryOrderStatusResult.observe(this, Observer { isOk: Boolean ->
            if (isOk) {
                if (payBean.payType == 20) {//广告付费  关闭广告
                    SpUser.saveAdFree(1)
                    mAdViewModel.adOpenSwitch()
                }
                EventBusHelper.post(PaySuccessEvent())
                dismiss()
            }
        })
    }


    /**
     * Delivered on the main thread. The event's contents are not read, so any WechatPayEvent
     * triggers a query for the last stored goodsId.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWechatPayEvent(wechatPayEvent: WechatPayEvent) { //微信支付回调后查询订单状态
        if (!TextUtils.isEmpty(goodsId)) { //goodsId 不为空
            myPayViewModel.queryOrderStatus(goodsId)
        }
    }


    private fun alipay(orderInfo: String) {
        val payRunnable = Runnable {
            // payV2 blocks until the Alipay flow returns. That is why it runs on its own thread
            // and passes the result map back through mHandler, tagged with SDK_PAY_FLAG.
            val alipay = PayTask(requireActivity())
            val result = alipay.payV2(orderInfo, true)
            val msg = Message()
            msg.what = SDK_PAY_FLAG
            msg.obj = result
            mHandler.sendMessage(msg)
        }
        // 必须异步调用
        val payThread = Thread(payRunnable)
        payThread.start()
    }


    private fun wechatPay(wechatPayBean: WechatPayBean) {
        val api = WXAPIFactory.createWXAPI(context, null)
        api.registerApp(wechatPayBean.appid)

        val request = PayReq()
        request.appId = wechatPayBean.appid
        request.partnerId = wechatPayBean.partnerid
        request.prepayId = wechatPayBean.prepayid
        request.packageValue = wechatPayBean.packageName
        request.nonceStr = wechatPayBean.noncestr
        request.timeStamp = wechatPayBean.timestamp
        request.sign = wechatPayBean.sign

        // The server-supplied app id is also stored in the shared PayConfig field before the
        // request is sent.
        PayConfig.WECHAT_PAY_APP_ID = wechatPayBean.appid
        api.sendReq(request)
    }

    private fun initListener() {

        // After any change the two boxes hold opposite states. Checking Alipay unchecks WeChat;
        // WeChat's listener then sets Alipay to true, which is already true, so no further change
        // event fires.
        binding.cbAlipay.setOnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
            binding.cbWechatPay.isChecked = !isChecked
        }
        binding.cbWechatPay.setOnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
            binding.cbAlipay.isChecked =!isChecked
        }
        binding.llAlipay.setOnClickListener { binding.cbAlipay.isChecked = true }
        binding.llWechatPay.setOnClickListener { binding.cbWechatPay.isChecked = true }
        binding.setOnCloseListener {
            dismiss()
        }

        binding.setOnPayClick {
            // Nothing happens when checkAutoLogin is false. Otherwise, a checked WeChat box
            // creates a WeChat order only if WeChat is installed, and every other state goes to
            // Alipay, including neither box checked.
            if (SpUser.checkAutoLogin()) {
                if (binding.cbWechatPay.isChecked) {
                    val umAuthManager = UmThreePlatformAuthManager(requireContext())
                    if (umAuthManager.isWechatInstall) {
                        myPayViewModel.weChatPay(payBean.payType, payBean.cartoonId)
                    } else
                        ToastUtil.showToast("您没有安装微信，请先安装！")
                } else {
                    myPayViewModel.aliPay(payBean.payType, payBean.cartoonId)
                }
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.MyDialog) //设置Dialog的模式
        // Brought back by the system without its bean: close it.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog= super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(true)
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        //对应的dialog_pay_way_bottom.xml的布局
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_pay_way_bottom, container, false)

        return binding.getRoot()
    }


    override fun onStart() {
        super.onStart()
        val window = dialog!!.window
        window?.setGravity(Gravity.BOTTOM) //底部
        window?.setWindowAnimations(R.style.DialogBottomAnim)
        // The height is two thirds of the screen, with the integer division done first. For
        // example, a 1920 px screen gives 1920 / 3 = 640, then 640 * 2 = 1280 px.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, (context?.let { ScreenUtil.getScreenHeight() })!! / 3 * 2)
    }


    /**
     * The fragment stays subscribed to EventBus from onViewCreated until this point.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister(this)
    }
}
