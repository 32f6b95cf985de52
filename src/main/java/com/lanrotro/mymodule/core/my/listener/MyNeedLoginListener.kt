/*
 * Opens the account-bound entries of the "my" page, but only after SpUser.checkAutoLogin() returns
 * true; when it returns false the click does nothing here. onClick does that check, then
 * onNeedLoginClick picks the target by view id. Targets are the fragment's startVip,
 * MyCollectionActivity, or a router path.
 */
package com.lanrotro.mymodule.core.my.listener

import android.view.View
import com.lanrotro.basicmodule.db.user.SpUser
import com.lanrotro.basicmodule.router.RouterHelper
import com.lanrotro.mymodule.R
import com.lanrotro.mymodule.core.collection.MyCollectionActivity
import com.lanrotro.mymodule.core.my.MyFragment

/**
 *    desc   : 我的页面需要登录的 点击 listener
 */
class MyNeedLoginListener(private val fragment: MyFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (SpUser.checkAutoLogin()) {
            onNeedLoginClick(v)
        }
    }

    private fun onNeedLoginClick(v: View?) {
        when (v?.id) {
            // The head area is matched but has no action, so a tap on it only runs the login
            // check.
            R.id.cl_head -> { }
            R.id.iv_vip, R.id.iv_become_vip -> fragment.startVip() // 成为会员
            R.id.tv_modify_profile -> RouterHelper.build("/my/ProfileActivity").navigation() // 修改资料
            R.id.tv_my_make -> RouterHelper.build("/my/MyMakeActivity").navigation() // 我参与的
            // If the fragment has no context, nothing is started.
            R.id.tv_my_collection -> fragment.context?.let { MyCollectionActivity.start(it) } // 我的收藏
            R.id.tv_my_publish -> RouterHelper.build("/battle/MyPublishActivity").navigation() // 我的发布
            R.id.tv_my_notice -> RouterHelper.build("/my/MyNoticeActivity").navigation() // 消息
        }
    }
}
