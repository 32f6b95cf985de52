/*
 * Hosts the head-portrait section. BaseFragment's hooks supply the layout and let
 * HeadPortraitTabHelper join the tab strip to the pager. They also send taps on the search icon
 * through the router to the search screen, but only when FastClickUtils.isNormalClick() allows it.
 */
package com.lanrotro.head_portrait_module.core

import com.lanrotro.basicmodule.base.BaseFragment
import com.lanrotro.basicmodule.router.RouterHelper
import com.lanrotro.basicmodule.utils.FastClickUtils
import com.lanrotro.head_portrait_module.R
import kotlinx.android.synthetic.main.fragment_head_portrait.*

class HeadPortraitFragment : BaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance(): HeadPortraitFragment {
            return HeadPortraitFragment()
        }
    }

    override fun getLayout(): Int {
        return R.layout.fragment_head_portrait
    }

    override fun initView() {
        // The helper reads string resources as soon as it is built, so initView must run while the
        // fragment is attached, or reading resources throws.
        val headPortraitTabHelper = HeadPortraitTabHelper(this)
        headPortraitTabHelper.init(tab_layout, view_pager)
    }

    override fun initData() {
    }

    override fun initListener() {
        iv_search.setOnClickListener {
            if (FastClickUtils.isNormalClick()) {
                RouterHelper.start("/search/SearchActivity")
            }
        }
    }

    override fun initResponseListener() {
    }

    override fun initSuperData() {
    }

}
