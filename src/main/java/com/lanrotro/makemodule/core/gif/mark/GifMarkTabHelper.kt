/*
 * Connects a TabLayout to a ViewPager2 for the mark categories. init adds the selection listener,
 * configures the pager with GifMarkTabAdapter, then attaches a TabLayoutMediator that builds each
 * tab's custom view. Tab titles come from a fixed three-entry array, which must stay in step with
 * the adapter's three pages.
 */
package com.lanrotro.makemodule.core.gif.mark

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lanrotro.basicmodule.base.BaseFragment
import com.lanrotro.makemodule.R

object GifMarkTabHelper {
    fun init(tab_layout: TabLayout, view_pager: ViewPager2, fragment: BaseFragment) {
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

        // A limit of 3 exceeds the two neighbours any page can have, so all three pages stay
        // alive; with swiping off, only tab taps change the page.
        view_pager.offscreenPageLimit = 3
        view_pager.isUserInputEnabled = false
        view_pager.adapter = GifMarkTabAdapter(fragment)

        view_pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
            }
        })

        // autoRefresh true rebuilds the tabs when the adapter's data changes; smoothScroll false
        // makes a tab tap jump straight to its page without scrolling through the ones between.
        TabLayoutMediator(tab_layout, view_pager, true, false) { tab, position ->
            tab.customView = getTabItemLayout(position, fragment.requireContext())
        }.attach()

        tab_layout.selectTab(tab_layout.getTabAt(0))

    }

    internal fun getTabItemLayout(i: Int, context: Context): View {
        // Inflated with no parent, so the XML root's layout params are not applied at this point.
        val view = LayoutInflater.from(context).inflate(R.layout.tab_layout_make, null)
        val tv_tab_text = view.findViewById<TextView>(R.id.tab_text)
        tv_tab_text.text = getTabTitle(i)
        return view
    }

    private fun getTabTitle(position: Int): String {
        // 这里定义一个常量数组来管理 Tab 的标题
        val tabTitles = arrayOf("身体", "表情", "素材")
        // Only 0 to 2 are valid; a position such as 3 or -1 throws rather than giving a blank
        // title.
        return if (position in tabTitles.indices) {
            tabTitles[position]
        } else {
            throw IndexOutOfBoundsException()
        }
    }

    internal fun updateTabTextView(tab: TabLayout.Tab, isSelect: Boolean) {
    }
}
