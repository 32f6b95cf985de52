/*
 * Runs the account-creation screen. Taps on the register and code buttons go through
 * RegisterListener to register() and getSmsCode(), which pass the field text to RegisterViewModel.
 * The observers in initResponseListener hide the loading state and treat a ret of 200 as success;
 * any other ret shows the server's msg.
 */
package com.lanrotro.loginmodule.core.register

import android.content.Context
import android.content.Intent
import com.lanrotro.basicmodule.base.mvvm.BaseMvvmActivity
import com.lanrotro.basicmodule.utils.CountDownTimerHelper
import com.lanrotro.loginmodule.R
import com.lanrotro.loginmodule.databinding.ActivityRegisterBinding

/**
 * 注册
 */
class RegisterActivity : BaseMvvmActivity<ActivityRegisterBinding, RegisterViewModel>() {
    /**
     * Built in initView from the code button, so it is usable only after initView has run; the SMS
     * observer and onDestroy both rely on it.
     */
    private lateinit var countDownTimerHelper: CountDownTimerHelper

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, RegisterActivity::class.java))
        }
    }

    override fun getLayout(): Int {
        return R.layout.activity_register
    }

    override fun initView() {
        initTitle("创建账号")

        countDownTimerHelper = CountDownTimerHelper(binding.tvGetSmsCode)
    }

    override fun initListener() {
        val viewListener = RegisterListener(this)
        binding.tvRegister.setOnClickListener(viewListener)
        binding.tvGetSmsCode.setOnClickListener(viewListener)
    }

    /**
     * showLoading runs only when the view model returns true, meaning every check passed and a
     * request started; a failed check shows its own toast and leaves the screen idle.
     */
    fun register() {
        if (viewModel.register(
                getString(binding.etAccount),
                getString(binding.etPassword),
                getString(binding.etConfirmPassword),
                getString(binding.etSmsCode)
            )
        ) {
            showLoading()
        }
    }

    fun getSmsCode() {
        if (viewModel.getSmsCode(getString(binding.etAccount))) {
            showLoading()
        }
    }

    override fun initViewModel(): RegisterViewModel {
        return RegisterViewModel()
    }

    override fun initResponseListener() {
        viewModel.registerData.observe(this, androidx.lifecycle.Observer {
            hideLoading()

            // A null result is skipped, but only after the loading state has been hidden.
            it ?: return@Observer
            if (it.ret == 200) {
                showToast("注册成功")
                finish()
            } else {
                showToast(it.msg)
            }

        })
        viewModel.smsCodeData.observe(this, androidx.lifecycle.Observer {
            hideLoading()

            it ?: return@Observer
            if (it.ret == 200) {
                showToast("验证码已发送，请查看手机")
                // On success the countdown starts on the code button and the button is disabled,
                // so it cannot request another code meanwhile.
                countDownTimerHelper.start()
                binding.tvGetSmsCode.isEnabled = false
            } else {
                showToast(it.msg)
            }

        })
    }

    override fun initData() {
    }

    override fun initSuperData() {
    }

    override fun onDestroy() {
        super.onDestroy()
        countDownTimerHelper.release()
    }

}
