/*
 * Wires a TabLayout to a ViewPager2 that is backed by MakeTabAdapter. It sets up the pager first,
 * then attaches a TabLayoutMediator that gives each tab an inflated custom view titled by
 * getTabTitle, and finally selects the first tab. The titles in getTabTitle and the strings passed
 * to the fragments in MakeTabAdapter are separate lists. Adding or reordering a page means
 * changing both at the same positions.
 */
package com.lanrotro.makemodule.core.emoji

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lanrotro.basicmodule.base.BaseActivity
import com.lanrotro.makemodule.R

object MakeTabHelper {

    fun init(tab_layout: TabLayout, view_pager: ViewPager2, activity: BaseActivity) {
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
        // With 4 pages and a limit of 3 on each side of the current page, every page stays
        // attached once it has been created.
        view_pager.offscreenPageLimit = 3 //预加载页面数量
        // Swiping is turned off, so the page changes only when the mediator reacts to a tab being
        // selected.
        view_pager.isUserInputEnabled = false
        view_pager.adapter = MakeTabAdapter(activity)
        view_pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
            }
        })

        // The flags are autoRefresh = true, which rebuilds the tabs when the adapter's data
        // changes, and smoothScroll = false, which jumps to the page without animation. attach()
        // needs the adapter already set, which is why this runs after the adapter is assigned
        // above.
        TabLayoutMediator(
            tab_layout, view_pager, true, false,
            object : TabLayoutMediator.TabConfigurationStrategy {
                override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
                    tab.customView = getTabItemLayout(position, activity)
                }
            }).attach()
        tab_layout.selectTab(tab_layout.getTabAt(0))
    }

    private fun getTabItemLayout(position: Int, context: Context): View {
        // Inflating with a null parent means the layout's root layout parameters from the XML are
        // not applied.
        val view = LayoutInflater.from(context).inflate(R.layout.tab_layout_make, null)
        val tvTitle = view.findViewById<TextView>(R.id.tab_text)
        tvTitle.text = getTabTitle(position)
        return view
    }

    private fun updateTabTextView(tab: TabLayout.Tab, isSelect: Boolean) {
    }

    /**
     * 获取tab的title
     */
    private fun getTabTitle(position: Int) = when (position) {
        // Positions mirror the keys of MakeTabAdapter's map. Any position beyond 3 throws, just as
        // the adapter does.
        0 -> {
            "身体"
        }
        1 -> {
            "表情"
        }
        2 -> {
            "素材"
        }
        3 -> {
            "文字"
        }
        else -> throw IndexOutOfBoundsException()
    }
}
