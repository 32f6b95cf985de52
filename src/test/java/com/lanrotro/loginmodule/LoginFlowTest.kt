/*
 * Tests the login module against ApiServer, starting from a collect attempt while logged out. It
 * covers password login, SMS-code login with the resend timer, WeChat authorisation then phone
 * binding, registration, password reset, and input errors. Each test opens LoginActivity through
 * CollectionViewModel.collect and builds the following pages with next(). SMS codes are read from
 * the server's smsCodes map once the "code sent" toast appears. Assertions check toasts, whether
 * pages are finishing, the user saved in SpUser and the records in ApiServer.state().
 */
package com.lanrotro.loginmodule

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import com.lanrotro.basicmodule.collection.CollectionViewModel
import com.lanrotro.basicmodule.db.user.SpUser
import com.lanrotro.basicmodule.event.EventBusHelper
import com.lanrotro.basicmodule.event.LoginStatusEvent
import com.lanrotro.loginmodule.core.bindphone.BindPhoneActivity
import com.lanrotro.loginmodule.core.forgetpassword.ForgetPasswordActivity
import com.lanrotro.loginmodule.core.login.LoginActivity
import com.lanrotro.loginmodule.core.phonelogin.PhoneLoginActivity
import com.lanrotro.loginmodule.core.register.RegisterActivity
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import server.ApiServer
import server.ServerTestSupport.registeredUser
import server.ServerTestSupport.waitFor
import java.util.concurrent.TimeUnit

/** 登录模块，从未登录时的受限操作打开的登录页开始，对替代服务器 */
@RunWith(RobolectricTestRunner::class)
class LoginFlowTest {

    /**
     * Records isLogin for each LoginStatusEvent received while this test object is registered with
     * EventBusHelper. Only j40 registers.
     */
    private val events = ArrayList<Boolean>()

    @Subscribe
    fun onLoginStatus(event: LoginStatusEvent) {
        events.add(event.isLogin)
    }

    @Before
    fun startServer() {
        ApiServer.start()
        // SharedPreferencesUtil keeps its instance between tests
        SpUser.clear()
    }

    /** 未登录时收藏：app 打开登录页（RouterHelper），在这里把它建出来 */
    private fun openLoginFromGatedAction(): LoginActivity {
        // collect returns false while logged out and starts the login page instead.
        assertFalse(CollectionViewModel().collect(101, false))
        // The login page is started through the application, so its intent is read from the
        // application's shadow, not from an activity's.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
    }

    /**
     * Takes the intent that from started, checks that it targets cls, and builds that activity
     * through resume. It fails if from started nothing.
     */
    private fun <T : Activity> next(from: Activity, cls: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, intent.component!!.className)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /**
     * Sets the text directly on the binding's field, without key events.
     */
    private fun type(view: TextView, text: String) = view.setText(text)

    /**
     * Clicks, then polls until the latest toast equals text, so a different message fails through
     * waitFor.
     */
    private fun toastAfter(click: TextView, text: String) {
        click.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == text }
    }

    /** 点“获取验证码”，等服务器打印出验证码 */
    private fun requestCode(phone: String, button: TextView): String {
        // Removes any older code for this phone, so the lookup below returns only the code from
        // this request. If no code is made, the !! fails.
        ApiServer.state().smsCodes.remove(phone)
        toastAfter(button, "验证码已发送，请查看手机")
        return ApiServer.state().smsCodes[phone]!!
    }

    @Test
    fun j40_passwordLogin() {
        val user = registeredUser("13900000040", "password40")
        EventBusHelper.register(this)
        val login = openLoginFromGatedAction()
        type(login.binding.etAccount, "13900000040")
        type(login.binding.etPassword, "password40")
        login.binding.tvLogin.performClick()
        // The login page finishes only after a successful login, so isFinishing serves as the
        // success signal.
        waitFor { login.isFinishing }

        assertEquals("登录成功", ShadowToast.getTextOfLatestToast())
        assertEquals(user.id, SpUser.getUserInfo().user_id)
        assertEquals(user.token, SpUser.getUserInfo().token)
        // Exactly one event was received, and its isLogin was true.
        assertEquals(listOf(true), events)
        EventBusHelper.unregister(this)
        // 登录后受限操作照常进行
        assertTrue(CollectionViewModel().collect(101, false))
    }

    @Test
    fun j41_smsCodeLoginWithTheTimer() {
        val login = openLoginFromGatedAction()
        login.binding.ivPhone.performClick()
        val phoneLogin = next(login, PhoneLoginActivity::class.java)
        type(phoneLogin.binding.etAccount, "13900000041")
        val code = requestCode("13900000041", phoneLogin.binding.tvGetSmsCode)
        // 60 秒内不能再要验证码
        assertFalse(phoneLogin.binding.tvGetSmsCode.isEnabled)
        assertTrue(phoneLogin.binding.tvGetSmsCode.text.startsWith("已发送("))
        // After 59 s the button is still disabled. One more second reaches 60 s, which enables it
        // again with the text "重新发送".
        ShadowLooper.idleMainLooper(59, TimeUnit.SECONDS)
        assertFalse(phoneLogin.binding.tvGetSmsCode.isEnabled)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertTrue(phoneLogin.binding.tvGetSmsCode.isEnabled)
        assertEquals("重新发送", phoneLogin.binding.tvGetSmsCode.text.toString())

        type(phoneLogin.binding.etSmsCode, code)
        phoneLogin.findViewById<TextView>(R.id.tv_phone_login).performClick()
        waitFor { phoneLogin.isFinishing }
        // The phone-login page finishes with result code 33, and the same code is passed to the
        // login page below.
        assertEquals(33, shadowOf(phoneLogin).resultCode)
        assertTrue(SpUser.checkLogin())
        // 登录页收到结果后关闭
        shadowOf(login).receiveResult(shadowOf(login).nextStartedActivityForResult.intent, 33, null)
        assertTrue(login.isFinishing)
    }

    @Test
    fun j42_wechatReportsCancelThenBindPhone() {
        val login = openLoginFromGatedAction()
        login.binding.ivWechat.performClick()
        // Drains the work the click posted, then checks that nothing happened.
        ShadowLooper.idleMainLooper()
        // 授权的替身答“取消”：什么都没发生
        assertFalse(login.isFinishing)
        assertNull(shadowOf(login).nextStartedActivity)
        assertFalse(SpUser.checkLogin())

        // 设了 wechat.user 时授权成功：以它的 openid 登录；新账号没有手机号，去绑定
        System.setProperty("wechat.user", "微信用户42")
        // The property is cleared in finally, so later taps and tests get the cancel answer again.
        try { login.binding.ivWechat.performClick() } finally { System.clearProperty("wechat.user") }
        waitFor { ShadowToast.getTextOfLatestToast() == "请先绑定手机" }
        // The server account is created with openid "wx_" plus the given name, and the name
        // becomes its nickname.
        assertEquals("微信用户42", ApiServer.state().users.values.single { it.openid == "wx_微信用户42" }.nickname)
        val bind = next(login, BindPhoneActivity::class.java)
        type(bind.binding.etAccount, "13900000042")
        type(bind.binding.etSmsCode, requestCode("13900000042", bind.binding.tvGetSmsCode))
        bind.binding.tvBindLogin.performClick()
        waitFor { bind.isFinishing }
        assertEquals("绑定登录成功", ShadowToast.getTextOfLatestToast())
        // After binding, the saved user is marked bound, and the server account holds the new
        // mobile number.
        assertTrue(SpUser.getUserInfo().is_bind)
        assertEquals("13900000042", ApiServer.state().users[SpUser.getUserInfo().user_id]!!.mobile)
    }

    @Test
    fun j43_register() {
        val login = openLoginFromGatedAction()
        login.binding.tvRegister.performClick()
        val register = next(login, RegisterActivity::class.java)
        type(register.binding.etAccount, "13900000043")
        type(register.binding.etSmsCode, requestCode("13900000043", register.binding.tvGetSmsCode))
        type(register.binding.etPassword, "password43")
        type(register.binding.etConfirmPassword, "password43")
        toastAfter(register.binding.tvRegister, "注册成功")
        assertTrue(register.isFinishing)
        // The password is stored on the server account with that mobile. single() fails if no
        // account has that mobile, or more than one does.
        assertEquals("password43", ApiServer.state().users.values.single { it.mobile == "13900000043" }.password)
    }

    @Test
    fun j44_resetPasswordThenLogIn() {
        registeredUser("13900000044", "oldpassword")
        val login = openLoginFromGatedAction()
        login.binding.tvForgetPassword.performClick()
        val reset = next(login, ForgetPasswordActivity::class.java)
        type(reset.binding.etAccount, "13900000044")
        type(reset.binding.etSmsCode, requestCode("13900000044", reset.binding.tvGetSmsCode))
        type(reset.binding.etPassword, "newpassword")
        type(reset.binding.etConfirmPassword, "newpassword")
        toastAfter(reset.binding.tvResetPassword, "密码重置成功")
        assertTrue(reset.isFinishing)

        // The login page stays open under the reset page, so the new password is typed back into
        // it.
        type(login.binding.etAccount, "13900000044")
        type(login.binding.etPassword, "newpassword")
        login.binding.tvLogin.performClick()
        waitFor { login.isFinishing }
        assertTrue(SpUser.checkLogin())
    }

    @Test
    fun errorsAreShownAndNothingIsStored() {
        registeredUser("13900000045", "password45")
        val login = openLoginFromGatedAction()
        // A ten-digit account number fails the phone-number check.
        type(login.binding.etAccount, "1390000004")
        type(login.binding.etPassword, "password45")
        toastAfter(login.binding.tvLogin, "请输入正确的手机号")
        type(login.binding.etAccount, "13900000045")
        // "short45" gets the password-format error.
        type(login.binding.etPassword, "short45")
        toastAfter(login.binding.tvLogin, "密码格式有误，请重新输入")
        // A well-formed but wrong password gets the account-or-password error, and the page stays
        // open.
        type(login.binding.etPassword, "wrongpassword")
        toastAfter(login.binding.tvLogin, "账号或密码错误")
        assertFalse(login.isFinishing)

        login.binding.ivPhone.performClick()
        val phoneLogin = next(login, PhoneLoginActivity::class.java)
        type(phoneLogin.binding.etAccount, "13900000045")
        val code = requestCode("13900000045", phoneLogin.binding.tvGetSmsCode)
        // Types a code that always differs from the real one: "111111" if the real code is
        // "000000", otherwise "000000".
        type(phoneLogin.binding.etSmsCode, if (code == "000000") "111111" else "000000")
        toastAfter(phoneLogin.findViewById(R.id.tv_phone_login), "验证码错误")
        assertFalse(phoneLogin.isFinishing)

        login.binding.tvRegister.performClick()
        val register = next(login, RegisterActivity::class.java)
        type(register.binding.etAccount, "13900000046")
        type(register.binding.etSmsCode, "123456")
        type(register.binding.etPassword, "password46")
        // The confirm password differs, so the page shows the mismatch toast, and the user is
        // still logged out afterwards.
        type(register.binding.etConfirmPassword, "password64")
        toastAfter(register.binding.tvRegister, "密码不一致，请重新输入")
        assertFalse(SpUser.checkLogin())
    }
}
