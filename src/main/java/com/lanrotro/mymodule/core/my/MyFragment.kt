package com.lanrotro.mymodule.core.my

import android.annotation.SuppressLint
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.norsanor.commonmodule.bean.common.ActivityVersionBean
import com.norsanor.commonmodule.common.common.CommonViewModel
import com.norsanor.commonmodule.event.EmoticonEvent
import com.norsanor.commonmodule.event.NoticeEvent
import com.norsanor.commonmodule.event.SimpleEvent
import com.norsanor.commonmodule.event.VipCodeEvent
import com.lanrotro.basicmodule.ad.AdViewModel
import com.lanrotro.basicmodule.base.mvvm.BaseMvvmFragment
import com.lanrotro.basicmodule.db.user.SpUser
import com.lanrotro.basicmodule.entity.PersonalInfoBean
import com.lanrotro.basicmodule.event.LoginStatusEvent
import com.lanrotro.basicmodule.http.Result
import com.lanrotro.basicmodule.router.RouterHelper
import com.lanrotro.basicmodule.utils.image.ImageLoaderUtils
import com.lanrotro.mymodule.R
import com.lanrotro.mymodule.core.my.listener.MyNeedLoginListener
import com.lanrotro.mymodule.core.my.listener.MyNoLoginListener
import com.lanrotro.mymodule.core.vip.MyVipActivity
import com.lanrotro.mymodule.databinding.FragmentMyBinding
import com.lanrotro.pay.PaySuccessEvent

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyFragment : BaseMvvmFragment<FragmentMyBinding, MyViewModel>() {
    private lateinit var mCommonViewModel: CommonViewModel
    private lateinit var adViewModel: AdViewModel

    override fun initViewModel(): MyViewModel {
        return MyViewModel()
    }

    //是否使用EventBus
    override fun useEventBus(): Boolean {
        return true
    }

    override fun getLayout(): Int {
        return R.layout.fragment_my
    }

    override fun setupPresenterOrViewModel() {
        super.setupPresenterOrViewModel()
        mCommonViewModel = ViewModelProvider(this)[CommonViewModel::class.java]
        adViewModel = ViewModelProvider(this)[AdViewModel::class.java]
    }

    override fun initSuperData() {

    }

    override fun initView() {

    }

    override fun initListener() {
        val needLoginListener = MyNeedLoginListener(this)
        binding.clHead.setOnClickListener(needLoginListener)
        binding.ivBecomeVip.setOnClickListener(needLoginListener)
        binding.ivVip.setOnClickListener(needLoginListener)
        binding.tvMyMake.setOnClickListener(needLoginListener)
        binding.tvMyCollection.setOnClickListener(needLoginListener)
        binding.tvMyNotice.setOnClickListener(needLoginListener)
        binding.tvMyPublish.setOnClickListener(needLoginListener)
        binding.tvModifyProfile.setOnClickListener(needLoginListener)  // 编辑资料监听

        val noLoginListener = MyNoLoginListener(this)
        binding.tvCustomerService.setOnClickListener(noLoginListener)
        binding.tvSetting.setOnClickListener(noLoginListener)
    }

    override fun initData() {
        if (SpUser.userInfo.is_login) {
            viewModel.getPersonalInfo()
        }
    }

    fun startVip() {
        if (SpUser.checkAutoLogin() && personalInfoBean != null) {
            context?.let {
                MyVipActivity.start(it)
            }
        }
    }

    fun startLuckyWheel() {
        mCommonViewModel.activityShow()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPayEvent(paySuccessEvent: PaySuccessEvent) {
        initData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVipCodeEvent(vipCodeEvent: VipCodeEvent) {
        initData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEmoticonEvent(event: EmoticonEvent) {
        initData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNoticeEvent(noticeEvent: NoticeEvent) {
        if (noticeEvent.type == 1) {
            initData()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSimpleEvent(event: SimpleEvent) {
        if (event.type == SimpleEvent.TYPE_PROFILE_REFRESH) {
            initData()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginStatusEvent(loginStatusEvent: LoginStatusEvent) {
        if (loginStatusEvent.isLogin) {
            viewModel.getPersonalInfo()
        } else {
            updatePersonalInfo(null)
        }
    }

    private var personalInfoBean: PersonalInfoBean? = null

    @SuppressLint("SetTextI18n")
    private fun updatePersonalInfo(personalInfoBean: PersonalInfoBean?) {
        this.personalInfoBean = personalInfoBean
        if (personalInfoBean == null) {
            binding.ivHead.setImageResource(R.mipmap.ic_head_default)
            binding.tvNickname.text = getString(R.string.login)
            binding.tvId.text = ""
            binding.ivVip.visibility = View.GONE
            binding.tvNoRead.visibility = View.GONE
            binding.tvModifyProfile.visibility = View.GONE  // 隐藏编辑按钮
            SpUser.userName = ""
        } else {
            ImageLoaderUtils.loadRoundImage(
                binding.ivHead,
                personalInfoBean.avatar,
                R.mipmap.ic_head_default,
                R.mipmap.ic_head_default
            )
            SpUser.userName = personalInfoBean.nickname
            binding.tvNickname.text = personalInfoBean.nickname
            binding.tvId.text = "ID：${personalInfoBean.id}"
            SpUser.saveUserType(personalInfoBean.user_type)
            SpUser.saveAdFree(personalInfoBean.adfree)
            when (personalInfoBean.user_type) {
                0 -> {
                    binding.ivVip.setImageResource(R.mipmap.ic_vip_default)
                    binding.ivBecomeVip.setImageResource(R.mipmap.ic_my_banner_become_vip)
                    binding.ivBecomeVip.visibility = View.VISIBLE
                }
                4 -> {
                    binding.ivVip.setImageResource(R.mipmap.ic_vip_forever)
                    binding.ivBecomeVip.visibility = View.GONE
                }
                else -> {
                    binding.ivVip.setImageResource(R.mipmap.ic_vip)
                    binding.ivBecomeVip.setImageResource(R.mipmap.ic_my_banner_renew_vip)
                    binding.ivBecomeVip.visibility = View.VISIBLE
                }
            }
            binding.tvNoRead.visibility =
                if (personalInfoBean.noread.isEmpty() || personalInfoBean.noread == "0") View.GONE else View.VISIBLE
            binding.tvNoRead.text =
                if (personalInfoBean.noread.length >= 3) "99+" else personalInfoBean.noread
            binding.ivVip.visibility = View.VISIBLE
            binding.tvModifyProfile.visibility = View.VISIBLE  // 显示编辑按钮
        }
        adViewModel.adOpenSwitch()
    }

    override fun initResponseListener() {
        viewModel.personalInfoData.observe(this, object : Observer<Result<UserProfileBean?>> {
            override fun onChanged(t: Result<UserProfileBean?>?) {
                hideLoading()
                t ?: return
                when (t.ret) {
                    200 -> {
                        t.data?.let { data ->
                            updatePersonalInfo(data.profile)
                        }
                    }
                    else -> {
                        showToast(t.msg)
                    }
                }
            }
        })
        mCommonViewModel.activityShowResult.observe(this, object : Observer<ActivityVersionBean> {
            override fun onChanged(t: ActivityVersionBean?) {
                when (t!!.version) {
                    1 -> {
                        RouterHelper.build("/my/LuckyWheelActivity").navigation()
                    }
                    else -> {
                        showToast("活动已截止")
                    }
                }
            }
        })
    }

}
