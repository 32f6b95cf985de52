/*
 * Runs the login screen: a shared click listener calls the password, phone or WeChat methods here,
 * which pass input to LoginViewModel, and two observers turn its responses into saved user data, a
 * login event and closing the screen. Loading is shown before a request starts and hidden on every
 * response. WeChat accounts without a bound phone are sent to the bind-phone screen instead of
 * logging in.
 */
package com.lanrotro.loginmodule.core.login

import android.content.Intent
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.lanrotro.basicmodule.ad.AdViewModel
import com.lanrotro.basicmodule.base.mvvm.BaseMvvmActivity
import com.lanrotro.basicmodule.db.user.SpUser
import com.lanrotro.basicmodule.event.EventBusHelper
import com.lanrotro.basicmodule.event.LoginStatusEvent
import com.lanrotro.loginmodule.R
import com.lanrotro.loginmodule.core.bindphone.BindPhoneActivity
import com.lanrotro.loginmodule.core.phonelogin.PhoneLoginActivity
import com.lanrotro.loginmodule.databinding.ActivityLoginBinding
import com.lanrotro.umeng.login.LoginPlatform
import com.lanrotro.umeng.login.ThreePlatformAuthListener
import com.lanrotro.umeng.login.ThreePlatformUserInfoEntity
import com.lanrotro.umeng.login.UmThreePlatformAuthManager

class LoginActivity : BaseMvvmActivity<ActivityLoginBinding, LoginViewModel>() {

    private lateinit var adViewModel: AdViewModel

    override fun getLayout(): Int = R.layout.activity_login

    override fun initSuperData() {

    }

    override fun initData() {

    }

    override fun initView() {

    }

    override fun initListener() {
        // One listener instance serves all seven views and tells them apart by view id.
        val listener = LoginListener(this)
        binding.tvRegister.setOnClickListener(listener)
        binding.tvForgetPassword.setOnClickListener(listener)
        binding.tvLogin.setOnClickListener(listener)
        binding.ivWechat.setOnClickListener(listener)
        binding.ivPhone.setOnClickListener(listener)
        binding.tvUserAgreement.setOnClickListener(listener)
        binding.tvPrivacyAgreement.setOnClickListener(listener)
    }

    fun login() {
        // Consent is passed as true, so the view model's agreement dialog is never shown from
        // here; loading is shown only on a true return, because false means validation failed and
        // nothing will reach loginData.
        if (viewModel.login(
                this,
                getString(binding.etAccount),
                getString(binding.etPassword),
                true
            )
        ) {
            showLoading()
        }
    }

    fun phoneLogin() {
        PhoneLoginActivity.start(this)
    }

    fun wechatLogin() {
        // A new auth manager is made per tap; cancel and error do nothing, and loading is only
        // shown once a non-null entity supplies id, name and avatar URL.
        UmThreePlatformAuthManager(this).login(
            LoginPlatform.Wechat,
            object : ThreePlatformAuthListener {
                override fun onAuthComplete(entity: ThreePlatformUserInfoEntity?) {
                    entity?.let {
                        showLoading()
                        viewModel.wechatLogin(it.id, it.name, it.iconUrl)
                    }
                }

                override fun onAuthCancel() {

                }

                override fun onAuthError() {

                }
            })
    }

    override fun initResponseListener() {
        // Loading is hidden before the null check so no response leaves it showing; only ret 200
        // with is_login true counts as success, ret 200 otherwise gets a generic failure, and any
        // other ret shows the server message.
        viewModel.loginData.observe(this, Observer {
            hideLoading()
            if (it == null) return@Observer
            if (it.ret == 200) {
                if (it.data?.is_login == true) {
                    SpUser.saveUserInfo(it.data!!)
                    adViewModel.adOpenSwitch()
                    showToast("登录成功")
                    EventBusHelper.post(LoginStatusEvent(true))
                    finish()
                } else {
                    showToast("登录失败")
                }
            } else {
                showToast(it.msg)
            }
        })

        viewModel.wechatLoginData.observe(this, Observer {
            hideLoading()
            if (it == null) return@Observer
            if (it.ret == 200) {
                if (it.data?.is_login == true) {
                    // WeChat success needs both is_login and is_bind; an unbound account keeps
                    // this screen open and opens the bind-phone screen with the returned user_id.
                    if (it.data!!.is_bind) {
                        SpUser.saveUserInfo(it.data!!)
                        adViewModel.adOpenSwitch()
                        showToast("登录成功")
                        EventBusHelper.post(LoginStatusEvent(true))
                        finish()
                    } else {
                        showToast("请先绑定手机")
                        BindPhoneActivity.start(this, it.data!!.user_id)
                    }
                } else {
                    showToast("登录失败")
                }
            } else {
                showToast(it.msg)
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result goes to a fresh auth manager first so the third-party login flow can
        // complete.
        UmThreePlatformAuthManager(this).onActivityResult(requestCode, resultCode, data)
        // Only when both request and result codes are 33 does the screen refresh the ad switch and
        // close.
        if (requestCode == 33 && resultCode == 33) {
            adViewModel.adOpenSwitch()
            finish()
        }
    }

    override fun initViewModel(): LoginViewModel {
        // Sets the lateinit adViewModel as a side effect, scoped to this activity, while
        // LoginViewModel is built directly.
        adViewModel = ViewModelProvider(this).get(AdViewModel::class.java)
        return LoginViewModel()
    }

}
