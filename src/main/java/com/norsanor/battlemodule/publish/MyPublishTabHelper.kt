/*
 * Links a TabLayout to a ViewPager2 and gives each tab a custom view titled from the battle_type
 * string array. The selected tab is shown bold at 17sp in green; the others are normal at 15sp in
 * gray. Swiping is disabled and all pages are kept alive. Inside init, the styling listener is
 * added first, the adapter is set before the mediator attaches, and the first tab is selected
 * last.
 */
package com.norsanor.battlemodule.publish

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2

import com.norsanor.battlemodule.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class MyPublishTabHelper(private val activity: MyPublishActivity) {

    /**
     * Indexed by tab position, so the array needs at least as many entries as the adapter has
     * pages, or getTabTitle throws.
     */
    private var tabTitleList: Array<out String>

    init {
        tabTitleList = activity.resources.getStringArray(R.array.battle_type)
    }


    fun init(tab_layout: TabLayout, view_pager: ViewPager2, adpter: MyPublishTabAdapter) {
        // Added before the mediator builds the tabs, so selection changes during and after attach
        // reach updateTabTextView.
        tab_layout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                updateTabTextView(tab, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                updateTabTextView(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })

        (view_pager).offscreenPageLimit = tabTitleList.size
        (view_pager).isUserInputEnabled = false

        // TabLayoutMediator.attach throws IllegalStateException when the pager has no adapter, so
        // this must come first.
        view_pager.adapter = adpter

        // The mediator calls this lambda once per adapter position when building the tabs.
        TabLayoutMediator(tab_layout, view_pager) { tab, i ->
            tab.customView = getTabItemLayout(i)
        }.attach()

        // Selects the first tab explicitly, once the tabs exist.
        tab_layout.selectTab(tab_layout.getTabAt(0))
    }

    private fun getTabItemLayout(i: Int): View {
        val layout_inflater = LayoutInflater.from(activity)
        // Inflated with no parent, so the tab supplies the layout params when it attaches the
        // view.
        val layout_tab = layout_inflater.inflate(R.layout.item_tab_top, null)
        val tv_tab = layout_tab.findViewById<TextView>(R.id.tv_tab)
        tv_tab.text = getTabTitle(i)
        return layout_tab
    }

    private fun getTabTitle(position: Int): String {
        return tabTitleList[position]
    }

    /**
     * Tabs without a custom view or without tv_tab are skipped by the safe calls.
     * setTextSize(float) takes sp units.
     */
    private fun updateTabTextView(tab: TabLayout.Tab, isSelect: Boolean) {
        if (isSelect) {
            val tv_tab_title = tab.customView?.findViewById<TextView>(R.id.tv_tab)
            tv_tab_title?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            tv_tab_title?.setTextSize(17f)
            (activity)?.let {
                tv_tab_title?.setTextColor(ContextCompat.getColor(it, R.color.green_primary))
            }
        } else {
            val tv_tab_title = tab.customView?.findViewById<TextView>(R.id.tv_tab)
            tv_tab_title?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            tv_tab_title?.setTextSize(15f)
            (activity)?.let {
                tv_tab_title?.setTextColor(ContextCompat.getColor(it, R.color.gray_c4c4cf))
            }

        }
    }
}
