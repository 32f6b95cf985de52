/*
 * Wires the battle tab bar to its pager. Titles come from the battle_type string array, the pager
 * gets a BattleTabAdapter, and TabLayoutMediator gives each tab a custom view holding its title. A
 * selection listener restyles that view: bold green 17sp for the selected tab and normal gray 15sp
 * for the others. Tab 0 is then selected explicitly.
 */
package com.norsanor.battlemodule

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class BattleTabHelper(private val fragment: BattleIndexFragment) {
    private var tabTitleList = fragment.resources.getStringArray(R.array.battle_type)

    fun init(tab_layout: TabLayout, view_pager: ViewPager2) {
// add tab listener 切换字体放大
        tab_layout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {}
            override fun onTabUnselected(tab: TabLayout.Tab) {
                updateTabTextView(tab, false)
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                updateTabTextView(tab, true)
            }
        })
        // Keeping as many offscreen pages as there are titles keeps every list page alive, and
        // disabling swipes means only tab taps change pages.
        view_pager.offscreenPageLimit = tabTitleList.size
        view_pager.isUserInputEnabled = false
        view_pager.adapter = BattleTabAdapter(fragment)
        // getTabTitle indexes the title array by pager position, so the array needs at least as
        // many entries as the adapter's two pages.
        TabLayoutMediator(tab_layout, view_pager) { tab, position ->
            tab.customView = getTabItemLayout(position)
        }.attach()
        tab_layout.selectTab(tab_layout.getTabAt(0))
    }

    private fun getTabItemLayout(position: Int): View {
        // Inflating with a null parent means layout params on the item root are not applied.
        val itemView = LayoutInflater.from(fragment.context).inflate(R.layout.item_tab_battle, null)
        itemView.findViewById<TextView>(R.id.tv_tab).text = getTabTitle(position)
        return itemView
    }

    private fun getTabTitle(position: Int): String {
        return tabTitleList[position]
    }

    private fun updateTabTextView(tab: TabLayout.Tab, isSelect: Boolean) {
        if (isSelect) {
            val tabTitle = tab.customView?.findViewById<TextView>(R.id.tv_tab)
            tabTitle?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            tabTitle?.textSize = 17f
            fragment.context?.let { tabTitle?.setTextColor(ContextCompat.getColor(it, R.color.green_primary)) }
        } else {
            val tabTitle = tab.customView?.findViewById<TextView>(R.id.tv_tab)
            tabTitle?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            tabTitle?.textSize = 15f
            fragment.context?.let { tabTitle?.setTextColor(ContextCompat.getColor(it, R.color.gray_c4c4cf)) }
        }
    }
}
