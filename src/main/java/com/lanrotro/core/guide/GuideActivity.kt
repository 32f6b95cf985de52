/*
 * Hosts the guide pages in a ViewPager2 fed by GuideAdapter, and clears the guide flag in SpGuide
 * when its data is initialised.
 */
package com.lanrotro.core.guide

import android.content.Context
import android.content.Intent
import com.lanrotro.basicmodule.base.BaseActivity
import com.lanrotro.basicmodule.db.guide.SpGuide
import com.lanrotro.core.R
import kotlinx.android.synthetic.main.activity_guide.*

class GuideActivity : BaseActivity() {
    companion object {
        @JvmStatic
        fun start(context: Context){
            context.startActivity(Intent(context, GuideActivity::class.java))
        }
    }

    override fun initSuperData() {

    }

    override fun initView() {
        // A limit of 3 keeps every page of the three-page adapter alive, so swiping back does not
        // rebuild them.
        view_pager.offscreenPageLimit = 3
        view_pager.adapter = GuideAdapter(this)
        view_pager.isUserInputEnabled = true
    }

    override fun initData() {
        // Written on opening, not on finishing, so the flag is false even if the user leaves
        // early.
        SpGuide.saveShowGuide(false)
    }

    override fun getLayout(): Int {
        return R.layout.activity_guide
    }

    override fun initListener() {

    }

    override fun initResponseListener() {

    }
}
