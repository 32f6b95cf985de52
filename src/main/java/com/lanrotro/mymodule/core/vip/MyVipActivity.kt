/*
 * Shows the user's VIP status and a horizontal row of price options, and opens a payment-way
 * dialog for the chosen option. initViewModel assigns the personal-info and ad view models next to
 * the returned MyVipViewModel, so it has to run before initData, the observers or the payment
 * event touch them. initData requests profile and prices together, and the two LiveData observers
 * fill the header and the adapter. A PaySuccessEvent, delivered through EventBus because
 * useEventBus returns true, updates the stored user type from the selected option and closes the
 * screen.
 */
package com.lanrotro.mymodule.core.vip

import android.content.Context
import android.content.Intent
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.lanrotro.basicmodule.ad.AdViewModel
import com.lanrotro.basicmodule.base.mvvm.BaseMvvmActivity
import com.lanrotro.basicmodule.db.user.SpUser
import com.lanrotro.basicmodule.utils.DpAndPx
import com.lanrotro.basicmodule.utils.TimeUtils
import com.lanrotro.basicmodule.utils.ToastUtil
import com.lanrotro.basicmodule.utils.decoration.ltemDecoration
import com.lanrotro.basicmodule.utils.image.ImageLoaderUtils
import com.lanrotro.basicmodule.router.RouterHelper
import com.lanrotro.mymodule.R
import com.lanrotro.mymodule.core.my.MyViewModel
import com.lanrotro.mymodule.core.vip.entity.VipPriceBean
import com.lanrotro.mymodule.databinding.ActivityMyVipBinding
import com.lanrotro.pay.PaySuccessEvent

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyVipActivity : BaseMvvmActivity<ActivityMyVipBinding, MyVipViewModel>() {
    var isfirst = false
    private lateinit var mMyViewModel: MyViewModel
    private lateinit var mAdapter: MyVipAdapter
    private var mList = arrayListOf<VipPriceBean>()
    //会员类型：0 非会员，1~3 有期限会员，4 永久会员
    private var mVipType = 0
    /**
     * Expiry timestamp formatted by TimeUtils.getStrTime and shown only for types 1 to 3.
     */
    private var mVipExpiresTime = 0L
    private var head = ""
    private var nickname = ""
    private lateinit var adViewModel: AdViewModel

    override fun getLayout(): Int {
        return R.layout.activity_my_vip
    }

    override fun initSuperData() {
    }

    override fun initData() {
        // Each observer calls hideLoading, so the indicator goes away with whichever response
        // comes first, not when both are done.
        showLoading()
        mMyViewModel.getPersonalInfo()
        viewModel.getVipPrice()
    }

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * Runs on the main thread after payment. user_type is only raised, never lowered: a stored 1
     * with paytype 3 becomes 3, while a stored 4 with paytype 2 stays 4. The screen finishes even
     * when nothing is selected.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPaySuccessEvent(paySuccessEvent: PaySuccessEvent) {
        ToastUtil.showToast("恭喜您，已经成为会员~")
        val select = mAdapter.getSelect()
        if (select != null) {
            val userInfo = SpUser.getUserInfo()
            if (userInfo.user_type < select.paytype) {
                userInfo.user_type = select.paytype
                SpUser.saveUserInfo(userInfo)
                // Called only when the type actually changed, right after the new type is saved.
                adViewModel.adOpenSwitch()
            }
        }
        finish()
    }

    override fun initView() {
        initTitle("我的VIP")
        // The adapter starts on the empty mList; setList later replaces its contents with the
        // loaded prices.
        mAdapter = MyVipAdapter(mList)
        binding.rvPrice.adapter = mAdapter
        binding.rvPrice.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        // Adds 8 dp of spacing, converted to pixels, as the item decoration.
        binding.rvPrice.addItemDecoration(ltemDecoration(0, DpAndPx.dp2px(8f), 0, 0))
    }

    override fun initListener() {
        binding.tvPay.setOnClickListener {
            // Nothing happens without a selection; a permanent member (type 4) gets a toast
            // instead of the dialog.
            val select = mAdapter.getSelect()
            if (select != null) {
                if (mVipType != 4) {
                    val dialog = PayWayDialog(select)
                    dialog.show(supportFragmentManager, "comment")
                } else {
                    showToast("您已是永久会员")
                }
            }
        }
        mAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // The adapter keeps the selection that getSelect later returns to the pay button
                // and the payment event.
                mAdapter.select(position)
            }
        })
        mAdapter.setOnRefreshListener(object : MyVipAdapter.OnRefreshListener {
            // Lets the adapter ask for the prices again; the result comes back through the
            // vipPriceData observer.
            override fun refresh() {
                viewModel.getVipPrice()
            }
        })
        binding.tvVipAgreement.setOnClickListener {
            // Opens the agreement page through the basic module's H5 route, passing the address as
            // the url extra.
            RouterHelper.build("/basic_module/H5Activity")
                .withString("url", "https://agreement.example/?s=V1.Agreement.Vip")
                .navigation()
        }
    }

    override fun initResponseListener() {
        viewModel.vipPriceData.observe(this, Observer {
            hideLoading()
            // A null emission is ignored. ret 200 with data replaces the list, and any other ret
            // shows the server message.
            if (it == null) return@Observer
            if (it.ret == 200) {
                if (it.data != null) {
                    mAdapter.setList(it.data)
                }
            } else {
                showToast(it.msg)
            }
        })

        mMyViewModel.personalInfoData.observe(this, Observer {
            hideLoading()
            if (it == null) return@Observer
            if (it.ret == 200) {
                if (it.data != null) {
                    mVipType = it.data!!.profile.user_type
                    mVipExpiresTime = it.data!!.profile.vip_expires_time
                    head = it.data!!.profile.avatar
                    nickname = it.data!!.profile.nickname
                    // Values outside 0 to 4 leave icon and texts as laid out. Type 4 also swaps
                    // the pay button to a gray background.
                    when (mVipType) {
                        0 -> {
                            binding.ivVip.setImageResource(R.mipmap.ic_vip_default)
                            binding.tvVipInfo.text = "开通VIP立享特权"
                            binding.tvPay.text = "立即开通"
                        }
                        1, 2, 3 -> {
                            binding.ivVip.setImageResource(R.mipmap.ic_vip)
                            binding.tvVipInfo.text =
                                "会员到期时间：" + TimeUtils.getStrTime(mVipExpiresTime)
                            binding.tvPay.text = "续费"
                        }
                        4 -> {
                            binding.ivVip.setImageResource(R.mipmap.ic_vip_forever)
                            binding.tvVipInfo.text = "您已是永久会员"
                            binding.tvPay.text = "您已是永久会员"
                            binding.tvPay.setBackgroundResource(R.drawable.shape_rect_gray_dedede_corners5)
                        }
                    }
                    // Avatar and nickname are set for every type, with the default head image as
                    // placeholder and error image.
                    ImageLoaderUtils.loadRoundImage(
                        binding.ivAvatar,
                        head,
                        R.mipmap.ic_head_default,
                        R.mipmap.ic_head_default
                    )
                    binding.tvNickname.text = nickname
                }
            } else {
                showToast(it.msg)
            }
        })
    }

    override fun initViewModel(): MyVipViewModel {
        // Both come from ViewModelProvider, but MyVipViewModel is created directly and returned to
        // the base class.
        mMyViewModel = ViewModelProvider(this).get(MyViewModel::class.java)
        adViewModel = ViewModelProvider(this).get(AdViewModel::class.java)
        return MyVipViewModel()
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, MyVipActivity::class.java)
            context.startActivity(intent)
        }
    }
}
