/*
 * Joins a TabLayout to a ViewPager2 for HeadPortraitFragment. The pager gets
 * HeadPortraitTabAdapter, and a mediator gives each tab a custom view titled from the
 * head_portrait_type array. A listener restyles that view bold, larger and green when selected,
 * and plain, smaller and gray when unselected.
 */
package com.lanrotro.head_portrait_module.core

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lanrotro.head_portrait_module.R

/**
 * Tab setup
 */
class HeadPortraitTabHelper(private val fragment: HeadPortraitFragment) {

    /**
     * Titles are matched to pages by index, so the array needs at least as many entries as the
     * adapter has pages, or getTabTitle throws.
     */
    private var tabTitleList = fragment.resources.getStringArray(R.array.head_portrait_type)

    fun init(tab_layout: TabLayout, view_pager: ViewPager2) {
        // Keep all tab pages alive
        view_pager.offscreenPageLimit = tabTitleList.size
        // Disable swiping between pages
        view_pager.isUserInputEnabled = false
        // The adapter is given this fragment, so the pages live in its child fragment manager.
        view_pager.adapter = HeadPortraitTabAdapter(fragment)
        // Only selection changes restyle a tab; reselecting the current tab leaves its look
        // unchanged.
        tab_layout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
                // Don't care
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                // Unselected
                updateTabTextView(tab, false)
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                // Selected
                updateTabTextView(tab, true)
            }
        })
        // attach() creates one tab per adapter page and runs the strategy for each, so every tab
        // owns its own inflated title view.
        TabLayoutMediator(
                tab_layout,
                view_pager,
                TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                    tab.customView = getTabItemLayout(position)
                }
        ).attach()
        // Select the first tab by default
        tab_layout.selectTab(tab_layout.getTabAt(0))
    }

    private fun getTabItemLayout(position: Int): View {
        val view = LayoutInflater.from(fragment.context).inflate(R.layout.item_tab_head_portrait, null)
        val tv_tab = view.findViewById<TextView>(R.id.tv_tab)
        tv_tab.text = getTabTitle(position)
        return view
    }


    private fun getTabTitle(position: Int): String {
        return tabTitleList[position]
    }

    /**
     * Both branches find tv_tab inside the tab's custom view. Safe calls skip a tab that has none,
     * and colour is set only while the fragment has a context. Example: moving from tab 0 to tab 1
     * gives tab 0 15sp normal gray text and tab 1 17sp bold green text.
     */
    private fun updateTabTextView(tab: TabLayout.Tab, isSelect: Boolean) {
        if (isSelect) {
            // Selected
            val tv_tab = tab.customView?.findViewById<TextView>(R.id.tv_tab)
            tv_tab?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            tv_tab?.textSize = 17F
            fragment.context?.let { mContext ->
                tv_tab?.setTextColor(ContextCompat.getColor(mContext, R.color.green_primary))
            }
        } else {
            // Unselected
            val tv_tab = tab.customView?.findViewById<TextView>(R.id.tv_tab)
            tv_tab?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            tv_tab?.textSize = 15F
            fragment.context?.let { mContext ->
                tv_tab?.setTextColor(ContextCompat.getColor(mContext, R.color.gray_c4c4cf))
            }
        }
    }
}
