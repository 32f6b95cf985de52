/*
 * Screen that binds a phone number with an SMS code and then logs the user in. It reads the user
 * id from the launch intent and sends both button clicks through BindPhoneListener into getSmsCode
 * and bindLogin. Those two methods ask BindPhoneViewModel to validate the input and start a
 * request. Results come back through the view model's LiveData observers. Depending on the
 * response, an observer hides the loading indicator, starts the resend countdown, or saves the
 * user and finishes the screen with result 33.
 */
package com.lanrotro.loginmodule.core.bindphone

import android.app.Activity
import android.content.Intent
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Observer
import com.lanrotro.basicmodule.base.mvvm.BaseMvvmActivity
import com.lanrotro.basicmodule.db.user.SpUser
import com.lanrotro.basicmodule.event.EventBusHelper
import com.lanrotro.basicmodule.event.LoginStatusEvent
import com.lanrotro.basicmodule.utils.CountDownTimerHelper
import com.lanrotro.loginmodule.R
import com.lanrotro.loginmodule.databinding.ActivityBindPhoneBinding

/**
 * 绑定手机号界面
 */
class BindPhoneActivity :
        BaseMvvmActivity<ActivityBindPhoneBinding, BindPhoneViewModel>() {

    /**
     * Id of the account to bind, read from the USER_ID extra. It stays 0 when the extra is
     * missing.
     */
    private var userId: Int = 0

    /**
     * Created in initView around the get-code button, started after a successful send, and
     * released in onDestroy.
     */
    private lateinit var countDownTimerHelper: CountDownTimerHelper

    /**
     * 布局
     */
    override fun getLayout(): Int = R.layout.activity_bind_phone

    /**
     * 解析intent传入的数据
     */
    override fun initSuperData() {
        intent.run {
            userId = getIntExtra(USER_ID, 0)
        }
    }

    /** 基本信息 */
    override fun initView() {
        initTitle("绑定手机号")

        countDownTimerHelper = CountDownTimerHelper(binding.tvGetSmsCode)
    }

    /** 其他数据 */
    override fun initData() {
    }

    /**
     * 初始化组件监听
     */
    override fun initListener() {
        // One listener serves both buttons and picks the action by view id.
        val listener = BindPhoneListener(this)
        binding.tvGetSmsCode.setOnClickListener(listener)
        binding.tvBindLogin.setOnClickListener(listener)
    }

    /** 数据返回 */
    override fun initResponseListener() {
        viewModel?.run {

            /** 获取验证码结果 */
            smsCodeData.observe(this@BindPhoneActivity, Observer {
                // Hidden before the null check, so the loading indicator is dismissed for every
                // emission, including a null one.
                hideLoading()
                if (it == null) {
                    return@Observer
                }
                // Only ret 200 counts as sent. In that case the button stays disabled while the
                // countdown runs; any other code shows the server's message.
                if (it.ret == 200) {
                    showToast("验证码已发送，请查看手机")
                    countDownTimerHelper.start()
                    binding.tvGetSmsCode.isEnabled = false
                } else {
                    showToast(it.msg)
                }
            })

            /** 绑定登录结果 */
            bindLoginData.observe(this@BindPhoneActivity, Observer {
                hideLoading()
                if (it == null) {
                    return@Observer
                }
                if (it.ret == 200) {
                    // A 200 response is a success only when data reports is_login true. Then the
                    // user is saved, a logged-in event is posted and the screen closes; otherwise
                    // a failure toast is shown.
                    if (it.data?.is_login == true) {
                        // 用户数据库操作
                        SpUser.saveUserInfo(it.data!!)

                        showToast("绑定登录成功")
                        EventBusHelper.post(LoginStatusEvent(true))

                        // Result code 33 goes back to the caller that launched this screen through
                        // start, which also uses 33 as its request code.
                        setResult(33)
                        finish()
                    } else {
                        showToast("绑定登录失败")
                    }
                } else {
                    showToast(it.msg)
                }
            })
        }
    }

    /**
     * 获取验证码
     */
    fun getSmsCode() {
        viewModel?.let {
            // The view model returns false when validation fails, after showing its own toast. So
            // loading is shown only when a request was actually triggered.
            if (it.getSmsCode(getString(binding.etAccount))) {
                showLoading()
            }
        }
    }

    /**
     * 绑定登录
     */
    fun bindLogin() {
        viewModel?.let {
            // Passes the raw text of both fields. The phone number and the code are checked in the
            // view model before anything is sent.
            if (it.bindLogin(userId, getString(binding.etAccount), getString(binding.etSmsCode))) {
                showLoading()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        countDownTimerHelper.release()
    }

    /** 对象实例化 */
    override fun initViewModel(): BindPhoneViewModel = BindPhoneViewModel()

    companion object {

        const val USER_ID = "USER_ID"

        /**
         * 绑定手机号界面
         */
        @JvmStatic
        fun start(activity: Activity, userId: Int) {

            val intent = Intent(activity, BindPhoneActivity::class.java).apply {
                putExtra(USER_ID, userId)
            }
            // Launched for a result with request code 33, so the caller receives the result that
            // is set after a successful bind.
            ActivityCompat.startActivityForResult(activity, intent, 33, null)
        }
    }
}
