/*
 * Phone and SMS code login screen: taps reach getSmsCode or phoneLogin, which pass the typed
 * fields to the view model and show loading only when it accepts them. Observers on the view
 * model's LiveData hide loading and handle the server Result. A successful code request starts a
 * countdown and disables the button. A successful login saves the user, posts a login event and
 * finishes with result 33.
 */
package com.lanrotro.loginmodule.core.phonelogin

import android.app.Activity
import android.content.Intent
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.lifecycle.Observer

import com.lanrotro.basicmodule.base.mvvm.BaseMvvmActivity
import com.lanrotro.basicmodule.db.user.SpUser
import com.lanrotro.basicmodule.event.EventBusHelper
import com.lanrotro.basicmodule.event.LoginStatusEvent
import com.lanrotro.basicmodule.utils.CountDownTimerHelper
import com.lanrotro.loginmodule.R
import com.lanrotro.loginmodule.databinding.ActivityPhoneLoginBinding

class PhoneLoginActivity : BaseMvvmActivity<ActivityPhoneLoginBinding, PhoneLoginViewModel>() {

    /**
     * Built in initView from the send-code button, started after a code is sent and released in
     * onDestroy, so initView must run before any response arrives.
     */
    private lateinit var countDownTimerHelper: CountDownTimerHelper

    override fun getLayout(): Int {
        return R.layout.activity_phone_login
    }

    override fun initView() {
        initTitle("短信登录")
        countDownTimerHelper = CountDownTimerHelper(binding.tvGetSmsCode)
    }

    override fun initListener() {
        PhoneLoginListener(this).apply {
            findViewById<TextView>(R.id.tv_phone_login).setOnClickListener(this)
            findViewById<TextView>(R.id.tv_get_sms_code).setOnClickListener(this)
        }
    }

    override fun initResponseListener() {
        viewModel.phoneLoginData.observe(this,  Observer {
            hideLoading()
            // A null emission is dropped after loading is hidden.
            val data = it ?: return@Observer
            when(data.ret) {
                // ret 200 alone is not enough: the payload must also report is_login true,
                // otherwise a failure toast is shown and the screen stays open.
                200 -> if (data.data?.is_login == true) {
                    SpUser.saveUserInfo(data.data!!)
                    showToast("登录成功")
                    EventBusHelper.post(LoginStatusEvent(true))
                    setResult(33)
                    finish()
                } else showToast("登录失败")
                else -> showToast(data.msg)
            }
        })

        viewModel.smsCodeData.observe(this, Observer {
            hideLoading()
            val data = it ?: return@Observer
            when(data.ret) {
                200 -> {
                    showToast("验证码已发送，请查看手机")
                    countDownTimerHelper.start()
                    // Disabled here so no second code request can start while the countdown runs.
                    binding.tvGetSmsCode.isEnabled = false
                }
                else -> showToast(data.msg)
            }
        })
    }

    fun getSmsCode() {
        // showLoading runs only when validation passed and a request was triggered; on false the
        // view model has already shown a toast.
        if (viewModel.getSmsCode(getString(binding.etAccount))) showLoading()
    }

    fun phoneLogin() {
        if (viewModel.phoneLogin(getString(binding.etAccount), getString(binding.etSmsCode)))showLoading()
    }

    override fun onDestroy() {
        super.onDestroy()
        countDownTimerHelper.release()
    }

    override fun initViewModel(): PhoneLoginViewModel {
        return PhoneLoginViewModel()
    }

    override fun initData() {
    }

    override fun initSuperData() {

    }

    companion object {
        @JvmStatic
        fun start(activity: Activity) {
            Intent(activity, PhoneLoginActivity::class.java).apply {
                // Started for result with request code 33, the same value the login observer sets
                // as the result on success.
                ActivityCompat.startActivityForResult(activity, this, 33, null)
            }
        }
    }

}
