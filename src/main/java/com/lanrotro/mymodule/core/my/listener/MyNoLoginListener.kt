/*
 * Opens settings or customer service from the "my" page by view id, with no login check; any other
 * id is ignored.
 */
package com.lanrotro.mymodule.core.my.listener

import android.view.View
import com.lanrotro.mymodule.R
import com.lanrotro.mymodule.core.customerservice.CustomerServiceActivity
import com.lanrotro.mymodule.core.my.MyFragment
import com.lanrotro.mymodule.core.setting.SettingActivity

/**
 *    desc   : 我的页面不需要登录的 点击 listener
 */
class MyNoLoginListener(private val fragment: MyFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (v?.id) {
            // requireContext throws if the fragment is not attached when the click arrives.
            R.id.tv_setting -> SettingActivity.start(fragment.requireContext())  // 设置
            R.id.tv_customer_service -> CustomerServiceActivity.start(fragment.requireContext()) // 客服
        }
    }
}
