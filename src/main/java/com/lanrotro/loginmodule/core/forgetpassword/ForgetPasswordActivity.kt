/*
 * Screen for resetting a forgotten password with a phone number and an SMS code. Button clicks go
 * through ForgetPasswordListener to getSmsCode or forgetPassword, which pass the field text to
 * ForgetPasswordViewModel. A loading dialog is shown only when the view model accepts the input.
 * The two observers set in initResponseListener hide that dialog, then report success or show the
 * server's msg. The countdown helper made in initView starts after a code is sent and is released
 * in onDestroy.
 */
package com.lanrotro.loginmodule.core.forgetpassword

import android.content.Context
import android.content.Intent
import androidx.lifecycle.Observer
import com.lanrotro.basicmodule.base.mvvm.BaseMvvmActivity
import com.lanrotro.basicmodule.utils.CountDownTimerHelper
import com.lanrotro.loginmodule.R
import com.lanrotro.loginmodule.databinding.ActivityForgetPasswordBinding

/**
 * 忘记密码
 */
class ForgetPasswordActivity : BaseMvvmActivity<ActivityForgetPasswordBinding, ForgetPasswordViewModel>() {

    /**
     * Bound to the get-code button; it must be set in initView before the SMS observer calls start
     * or onDestroy calls release.
     */
    private lateinit var countDownTimerHelper: CountDownTimerHelper

    override fun initViewModel(): ForgetPasswordViewModel {
        return ForgetPasswordViewModel()
    }

    override fun initSuperData() {

    }

    override fun getLayout(): Int {
        return R.layout.activity_forget_password
    }

    override fun initView() {
        initTitle("忘记密码")
        countDownTimerHelper = CountDownTimerHelper(binding.tvGetSmsCode)
    }

    override fun initData() {

    }

    override fun initListener() {
        // One listener instance serves both buttons and tells them apart by view id.
        val listener = ForgetPasswordListener(this)
        binding.tvGetSmsCode.setOnClickListener(listener)
        binding.tvResetPassword.setOnClickListener(listener)
    }

    override fun initResponseListener() {
        // Hides the loading dialog on every emission, null included, so the dialog shown by
        // forgetPassword does not stay up. A ret of 200 counts as success and closes the screen.
        viewModel.forgetPasswordResult.observe(this, Observer {
            hideLoading()
            if (it == null) return@Observer
            if (it.ret == 200) {
                showToast("密码重置成功")
                // 关闭当前界面
                finish()
            } else {
                this.showToast(it.msg)
            }
        })
        viewModel.smsCodeData.observe(this, Observer {
            hideLoading()
            if (it == null) return@Observer
            // Only ret 200 starts the countdown and disables the button. Otherwise the button
            // stays enabled, so the user can retry after reading the server message.
            if (it.ret == 200) {
                this.showToast("验证码已发送，请查看手机")
                // 倒计时开始
                countDownTimerHelper.start()
                // 倒计时结束前，不可再点击
                binding.tvGetSmsCode.isEnabled = false
            } else {
                this.showToast(it.msg)
            }
        })
    }

    /**
     * 获取短信验证码
     */
    fun getSmsCode() {
        // A false return means validation failed and the view model already showed a toast, so no
        // dialog is shown and no request is sent.
        if (viewModel.getSmsCode(getString(binding.etAccount))) {
            // 显示加载框
            showLoading()
        }
    }

    /**
     * 忘记密码
     */
    fun forgetPassword() {
        if (viewModel.forgetPassword(
                getString(binding.etAccount),
                getString(binding.etPassword),
                getString(binding.etConfirmPassword),
                getString(binding.etSmsCode))) {
            // 显示加载框
            showLoading()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        countDownTimerHelper.release()
    }

    companion object {
        /**
         * Lets Java callers write ForgetPasswordActivity.start(context).
         */
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, ForgetPasswordActivity::class.java)
            context.startActivity(intent)
        }
    }
}
