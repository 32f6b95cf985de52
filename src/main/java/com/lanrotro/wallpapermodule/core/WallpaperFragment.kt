/*
 * Shows the wallpaper tabs, a search entry and a purchase button for permanent ad removal whose
 * visibility follows the user's VIP and ad-free state. countdown(1f) is requested on start, on
 * login and after a successful payment, and its result makes changeNoAd reread SpUser. Tapping the
 * button requests the ad-free price; that result opens NoAdDialog, and its pay button opens the
 * pay-way sheet only when the user is logged in. EventBus delivery is enabled through useEventBus
 * so the login and payment handlers receive events.
 */
package com.lanrotro.wallpapermodule.core

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.norsanor.commonmodule.bean.pay.PayDialogBean
import com.norsanor.commonmodule.common.pay.PayViewModel
import com.norsanor.commonmodule.dialog.PayWayBottomDialog
import com.lanrotro.basicmodule.base.BaseFragment
import com.lanrotro.basicmodule.db.user.SpUser
import com.lanrotro.basicmodule.event.LoginStatusEvent
import com.lanrotro.basicmodule.router.RouterHelper
import com.lanrotro.basicmodule.utils.FastClickUtils
import com.lanrotro.basicmodule.widgets.dialog.DialogHelper
import com.lanrotro.basicmodule.widgets.dialog.NoAdDialog
import com.lanrotro.pay.PaySuccessEvent
import com.lanrotro.wallpapermodule.R
import kotlinx.android.synthetic.main.fragment_wallpaper.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 壁纸
 */
class WallpaperFragment : BaseFragment() {

    /**
     * Assigned in initSuperData; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mPayViewModel: PayViewModel

    override fun getLayout(): Int {
        return R.layout.fragment_wallpaper
    }

    override fun initSuperData() {
        mPayViewModel = ViewModelProvider(this)[PayViewModel::class.java]
    }

    override fun initData() {
        // The answer comes back through countdownResult, whose observer refreshes tv_no_ad.
        mPayViewModel.countdown(1f) //更新价值
    }

    override fun initView() {
        WallpaperTabHelper(this).init(tab_layout, view_pager)
    }

    override fun initListener() {
        iv_search.setOnClickListener {
            if (FastClickUtils.isNormalClick()) {
                RouterHelper.start("/search/SearchActivity")
            }
        }
        //免广告
        tv_no_ad.setOnClickListener {
            // The price arrives asynchronously on adFreePriceResult, which opens the dialog.
            mPayViewModel.adFreePrice()
        }
    }

    /**
     * 显示免广告弹框
     */
    private fun showNoAd(money: Int) {
        // For money 30 this gives "30元永久免广告", which is embedded in the body and also passed to
        // setRedText.
        val noAdText = "${money}元永久免广告"
        val noAdDialog = NoAdDialog()
        noAdDialog.setContentText("尊敬的用户您好，如您只想要免除广告，您可以充值${noAdText}。但无其他功能，" +
                "如您想要更多特权，请前往我的开通VIP会员。"
        ).setRedText(noAdText)
            .setPositiveText("支付")
            .setOnPositiveClickListener(object : NoAdDialog.OnPositiveClickListener {
                override fun onClick() {
                    // When checkAutoLogin returns false the click does nothing further here.
                    if (SpUser.checkAutoLogin()) { //判断有没有登录
                        showPayWay(money)
                    }
                }
            })
        DialogHelper.show(noAdDialog, this)
    }

    private fun showPayWay(money: Int) {
        // The integer price becomes the dialog amount as a Float, e.g. 30 becomes 30.0f.
        val dialogBean = PayDialogBean(money.toFloat(), 20, "永久免广告", null, null, "永久免广告")
        PayWayBottomDialog(dialogBean).show(requireActivity().supportFragmentManager, "comment")
    }

    override fun initResponseListener() {
        mPayViewModel.adFreePriceResult.observe(this) {
            showNoAd(it.money)
        }
        // The emitted value is ignored; the event only triggers a reread of SpUser state.
        mPayViewModel.countdownResult.observe(this) {
            changeNoAd()
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginStatusEvent(loginStatusEvent: LoginStatusEvent) {
        if (loginStatusEvent.isLogin) {
            mPayViewModel.countdown(1f) //更新价值
        } else {//退出/过期
            // On logout or expiry the button is shown directly, without rechecking SpUser.
            tv_no_ad.visibility = View.VISIBLE
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPayEvent(paySuccessEvent: PaySuccessEvent) {
        mPayViewModel.countdown(1f) //更新价值
    }

    fun changeNoAd() {
        // Either flag hides the button; INVISIBLE keeps its layout space.
        if (SpUser.checkVip() || SpUser.checkAdFree()) {
            tv_no_ad.visibility = View.INVISIBLE
        } else {
            tv_no_ad.visibility = View.VISIBLE
        }
    }

    override fun useEventBus(): Boolean {
        return true
    }

    companion object {
        @JvmStatic
        fun newInstance(): WallpaperFragment {
            return WallpaperFragment()
        }
    }
}
