/*
 * Hosts the main screen, where a five-tab bar drives a four-page pager and a separate make button
 * opens a dialog. initView first requests a flow ad and then builds the pager and tabs. initData
 * starts a version check, and initResponseListener observes that result along with the login
 * result. Pages change only through tab selection, and the isExit flag times a two-press back
 * exit.
 */
package com.lanrotro.core.main

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.norsanor.commonmodule.dialog.InsertAdDialog
import com.google.android.material.tabs.TabLayout
import com.lanrotro.advertisement.bytedance.BytedanceAdPlug
import com.lanrotro.advertisement.callback.FlowAdCallBack
import com.lanrotro.basicmodule.ad.AdManager
import com.lanrotro.basicmodule.base.BaseActivity
import com.lanrotro.basicmodule.db.user.SpUser
import com.lanrotro.basicmodule.event.EventBusHelper
import com.lanrotro.basicmodule.event.LoginStatusEvent
import com.lanrotro.basicmodule.update.UpdateHelper
import com.lanrotro.basicmodule.update.http.UpdateAppViewModel
import com.lanrotro.basicmodule.utils.ChannelHelper
import com.lanrotro.basicmodule.utils.FastClickUtils
import com.lanrotro.basicmodule.widgets.dialog.DialogHelper
import com.lanrotro.core.R
import com.lanrotro.dialog.MakeDialog
import com.lanrotro.loginmodule.core.login.LoginViewModel
import kotlinx.android.synthetic.main.activity_main.*

class MainActivity : BaseActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, MainActivity::class.java))
        }
    }

    // True for EXIT_TIME ms after the first back press; a second press inside that window exits.
    private var isExit = false
    // Channel-dependent flags, filled once in initView from the getShow helpers below.
    var showWallpaperNow = false
    var showBattleNow = false
    var showMakeNow = false

    private val updateAppViewModel by lazy {
        ViewModelProvider(this)[UpdateAppViewModel::class.java]
    }

    private val loginViewModel by lazy {
        ViewModelProvider(this)[LoginViewModel::class.java]
    }

    override fun getLayout() = R.layout.activity_main
    override fun initData() {
        updateAppViewModel.checkVersion()
    }

    override fun initView() {
        showInsertAd()

        // With four pages, a limit of 3 keeps every created page alive, so switching tabs does not
        // rebuild fragments.
        view_pager.offscreenPageLimit = 3
        view_pager.adapter = MainAdapter(this)

        showWallpaperNow = getShowWallpaper()
        showBattleNow = getShowBattle()
        showMakeNow = getShowMake()

        // Builds five tabs, one more than the adapter's four pages, each with a custom title and
        // icon view.
        for (i in INDEX_TAB_0..INDEX_TAB_4) {
            tab_layout.newTab().let {
                it.customView = getTabItemLayout(i)
                tab_layout.addTab(it)
            }
        }

        tab_layout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            // Maps tabs to pages: tabs 0 and 1 open the same page index, tab 2 keeps the current
            // page, and tabs 3 and 4 shift down by one, so tab 4 shows page 3. Smooth scrolling is
            // off, so the switch is instant.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.run {
                    when {
                        position == INDEX_TAB_0 -> view_pager.setCurrentItem(position, false)
                        position == INDEX_TAB_1 -> view_pager.setCurrentItem(position, false)
                        // The middle tab has no page of its own
                        position == INDEX_TAB_2 -> {
                        }
                        position == INDEX_TAB_3 -> {
                            view_pager.setCurrentItem(position - 1, false)
                        }
                        else -> {
                            view_pager.setCurrentItem(position - 1, false)
                        }
                    }
                }
            }
        })
        // Swiping is off so the pager cannot drift out of step with the tab bar.
        view_pager.isUserInputEnabled = false
    }
    //显示壁纸
    private fun getShowWallpaper(): Boolean {
        // The oppo channel reads showWallpaper, the qq channel reads showBattle, and every other
        // channel gets true.
        return if (TextUtils.equals("oppo", ChannelHelper.channel)) {
            showWallpaper
        } else if (TextUtils.equals("qq", ChannelHelper.channel)) {
            showBattle
        } else {
            true
        }
    }

    //显示战令
    private fun getShowBattle(): Boolean {
        // Only the qq channel depends on showBattle, and getShowMake below follows the same rule.
        return if (TextUtils.equals("qq", ChannelHelper.channel)) {
            showBattle
        } else {
            true
        }
    }
    //显示制作
    private fun getShowMake(): Boolean {
        return if (TextUtils.equals("qq", ChannelHelper.channel)) {
            showBattle
        } else {
            true
        }
    }

    private fun getTabItemLayout(i: Int): View {
        val entranceView = LayoutInflater.from(this)
            .inflate(R.layout.tab_layout, null)
        val textView: TextView = entranceView.findViewById(R.id.tab_text)
        val imageView: ImageView = entranceView.findViewById(R.id.tab_image)
        textView.text = getTabTitle(i)
        if (getTabIcon(i) != 0) {
            imageView.setImageResource(getTabIcon(i))
        }
        return entranceView
    }

    // Positions outside INDEX_TAB_0..INDEX_TAB_4 throw, so callers must stay within the five tab
    // indexes.
    private fun getTabIcon(position: Int): Int {
        return when (position) {
            INDEX_TAB_0 -> R.drawable.main_tab_index
            INDEX_TAB_1 -> R.drawable.main_tab_wallpaper
            INDEX_TAB_2 -> R.drawable.main_tab_middle
            INDEX_TAB_3 -> R.drawable.main_tab_head_portrait
            INDEX_TAB_4 -> R.drawable.main_tab_my
            else -> throw IndexOutOfBoundsException()
        }
    }

    private fun getTabTitle(position: Int): String {
        return when (position) {
            INDEX_TAB_0 -> getString(R.string.tab_label_index)
            INDEX_TAB_1 -> getString(R.string.tab_label_gallery)
            // The middle tab has an icon but no text.
            INDEX_TAB_2 -> ""
            INDEX_TAB_3 -> getString(R.string.tab_label_battle)
            INDEX_TAB_4 -> getString(R.string.tab_label_my)
            else -> throw IndexOutOfBoundsException()
        }
    }

    override fun initListener() {
        // FastClickUtils drops rapid repeat taps before MakeDialog is shown.
        fl_make.setOnClickListener {
            if (FastClickUtils.isNormalClick())
                DialogHelper.show(MakeDialog(),this)
            }
    }

    override fun initResponseListener() {
        // Loading is hidden for every result, null included, and an update runs only when ret is
        // 200, data exists and its type is 1 or 2.
        updateAppViewModel.checkVersionData.observe(this) {
            hideLoading()
            if (it == null) return@observe
            if (it.ret == 200 && it.data != null) {
                if (it.data?.type == 1 || it.data?.type == 2) {
                    val updateHelper = UpdateHelper(this)
                    updateHelper.update(it.data!!)
                }
            }
        }

        // A ret of 200 with is_login saves the user and posts LoginStatusEvent(true), a 200
        // without a logged-in user shows msg, and any other ret is ignored.
        loginViewModel.loginData.observe(this) {
            if (it == null) return@observe
            if (it.ret == 200) {
                if (it.data !=null && it.data!!.is_login){
                    SpUser.saveUserInfo(it.data!!)
                    EventBusHelper.post(LoginStatusEvent(true))
                }else{
                    showToast(it.msg)
                }
            }
        }
    }

    // The first press only warns and sets isExit, and the delayed post clears it after EXIT_TIME.
    // A second press 1.5 s later exits, while one at 2.5 s warns again.
    override fun onBackPressed() {
        if (isExit) {
            super.onBackPressed()
        } else {
            showToast(getString(R.string.press_again_to_exit_application))
            isExit = true
            Handler().postDelayed({
                isExit = false
            }, EXIT_TIME)
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun initSuperData() {
    }

    private val EXIT_TIME = 2000L

    // Kept so that the click and dislike callbacks can dismiss the dialog they did not create.
    var mInsertAdDialog : InsertAdDialog? = null

    private fun showInsertAd(){
        // A flow ad is requested only when AdManager.isShow(11) is true, and nothing appears until
        // onAdViewLoad delivers views.
        if (AdManager.isShow(11)) {
            BytedanceAdPlug.getInstance()?.fetchFlowAd(this,"YOUR_AD_UNIT_ID", 300f,0f,1,object : FlowAdCallBack(){

                override fun onDisLikeSelected(view: View, enforce: Boolean) {
                }
                override fun onAdViewLoad(adViews: List<View>) {
                    // Only the first view is used. It goes into a non-cancelable dialog added with
                    // commitAllowingStateLoss, which does not throw if the activity state is
                    // already saved.
                    if (adViews.isNotEmpty()){
                        mInsertAdDialog = InsertAdDialog()
                        mInsertAdDialog?.let {
                            it.setAdView(adViews[0])
                            it.isCancelable = false
                            supportFragmentManager.beginTransaction().add(it,"ad11").commitAllowingStateLoss()
                        }
                    }
                }

                // Clicking the ad closes the dialog, and showing the dislike options below does
                // the same.
                override fun onAdClicked() {
                    super.onAdClicked()
                    mInsertAdDialog?.dismissAllowingStateLoss()
                }

                override fun onError(errorMessage: String) {
                    super.onError(errorMessage)
                }


                override fun onAdDismissed() {
                }

                override fun onDisLikeShow() {
                    super.onDisLikeShow()
                    mInsertAdDialog?.dismissAllowingStateLoss()
                }})
        }
    }

}
