/*
 * Shows the settings screen: app icon, version text, cache size, and the logout and
 * account-cancellation entries. A SettingListener receives the taps, asks for confirmation where
 * needed, and calls back into the public methods at the end of this class. A version check or a
 * cancellation shows a loading indicator and triggers its ViewModel. The matching observer in
 * initResponseListener then hides the indicator and acts on the result's ret code. A successful
 * cancellation ends in the same logout path as a plain logout.
 */
package com.lanrotro.mymodule.core.setting

import android.content.Context
import android.content.Intent
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.lanrotro.basicmodule.base.mvvm.BaseMvvmActivity
import com.lanrotro.basicmodule.db.user.SpUser
import com.lanrotro.basicmodule.event.EventBusHelper
import com.lanrotro.basicmodule.event.LoginStatusEvent
import com.lanrotro.basicmodule.router.RouterHelper
import com.lanrotro.basicmodule.update.UpdateHelper
import com.lanrotro.basicmodule.update.http.UpdateAppViewModel
import com.lanrotro.basicmodule.utils.DataCleanManagerUtils
import com.lanrotro.basicmodule.utils.VersionUtils
import com.lanrotro.mymodule.R
import com.lanrotro.mymodule.databinding.ActivitySettingBinding
import com.lanrotro.umeng.login.UmThreePlatformAuthManager
import kotlinx.android.synthetic.main.activity_setting.*

class SettingActivity : BaseMvvmActivity<ActivitySettingBinding, SettingViewModel>() {

    // Late-initialised, so initViewModel must assign it before checkVersion runs or the observer
    // in initResponseListener reads it; otherwise access throws.
    private lateinit var updateAppViewModel: UpdateAppViewModel

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, SettingActivity::class.java))
        }
    }

    override fun getLayout(): Int = R.layout.activity_setting

    override fun initSuperData() {

    }

    override fun initData() {

    }

    override fun initView() {
        initTitle("设置")
        iv_logo.setImageResource(VersionUtils.appIcon)
        tv_version.text = String.format(getString(R.string.setting_version), VersionUtils.versionName)
        tv_cache_size.text = DataCleanManagerUtils.getTotalCacheSize(this)
        // Both account entries need a stored login, so they are hidden for guests; this check runs
        // only when initView runs.
        if (SpUser.checkLogin()) {
            tv_logout.visibility = View.VISIBLE
            tv_logout_account.visibility = View.VISIBLE
        } else {
            tv_logout.visibility = View.GONE
            tv_logout_account.visibility = View.GONE
        }
    }

    override fun initViewModel(): SettingViewModel {
        // Taken from ViewModelProvider so it is scoped to this activity, while SettingViewModel is
        // built directly and handed to the base class.
        updateAppViewModel = ViewModelProvider(this).get(UpdateAppViewModel::class.java)
        return SettingViewModel()
    }

    override fun initResponseListener() {
        viewModel.cancelAccountResult.observe(this, Observer {
            hideLoading()
            // Loading is hidden before the null check, so a null result still clears the spinner.
            if (it == null) return@Observer
            // ret 200 is success; any other code shows the server's msg instead.
            if (it.ret == 200) {
                showToast("账号注销成功")
                clearLoginStatus()
            } else {
                showToast(it.msg)
            }
        })

        updateAppViewModel.checkVersionData.observe(this, Observer {
            hideLoading()
            if (it == null) return@Observer
            if (it.ret == 200) {
                if (it.data != null) {
                    // type 0 means no newer version; any other type hands the data to
                    // UpdateHelper. If data is null nothing is shown.
                    if (it.data?.type == 0) {
                        showToast("当前已是最新版本")
                    } else {
                        UpdateHelper(this).update(it.data!!)
                    }
                }
            } else {
                showToast(it.msg)
            }
        })
    }

    override fun initListener() {
        val listener = SettingListener(this)
        tv_update_app.setOnClickListener(listener)
        fl_clear_cache.setOnClickListener(listener)
        tv_logout.setOnClickListener(listener)
        tv_logout_account.setOnClickListener(listener)
        iv_logo.setOnClickListener(listener)
    }

    // Called only after the user confirms in the dialog; the size is read again so the label shows
    // what remains.
    fun clearCache() {
        DataCleanManagerUtils.clearAllCache(this)
        tv_cache_size.text = DataCleanManagerUtils.getTotalCacheSize(this)
    }


    fun checkVersion() {
        showLoading()
        updateAppViewModel.checkVersion()
    }

    // Shared by plain logout and successful cancellation. Stored user data is wiped before
    // LoginStatusEvent(false) is posted, so receivers reacting to it would already find SpUser
    // empty.
    fun clearLoginStatus() {
        SpUser.clear()
        finish()
        RouterHelper.start("/login/LoginActivity")
        EventBusHelper.post(LoginStatusEvent(false))
        UmThreePlatformAuthManager(this).deleteWechatOauth(this, null)
    }

    // The outcome arrives through the cancelAccountResult observer, which hides the loading
    // indicator.
    fun logoutAccount() {
        showLoading()
        viewModel.cancelAccount()
    }
}
