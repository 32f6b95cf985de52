/*
 * Builds a tab strip over a ViewPager2 in which each tab shows a custom view titled from the
 * my_make_type string array, and restyles the tab text whenever selection changes. The selection
 * listener is attached first. Then the pager is configured, the mediator fills in the tabs, and
 * the first tab is selected explicitly.
 */
package com.lanrotro.mymodule.core.make

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lanrotro.mymodule.R

class MyMakeTabHelper(private val activity: MyMakeActivity) {
    /**
     * Titles are read once, at construction, and the pager's page limit is sized from them.
     */
    private var tabTitleList: Array<String> = activity.resources.getStringArray(R.array.my_make_type)

    fun init(tab_layout: TabLayout, view_pager: ViewPager2, adpter: MyMakeTabAdapter) {
        // The listener is registered before the mediator attaches, so that selections made during
        // and after tab population reach updateTabTextView.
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

        // Keeps every page alive once created; with 3 titles the limit is 3.
        view_pager.offscreenPageLimit = tabTitleList.size
        // Swiping is disabled, so pages change only through tab taps.
        view_pager.isUserInputEnabled = false
        view_pager.adapter = adpter
        // The tab count comes from the adapter, but titles are indexed into tabTitleList. An
        // adapter with more items than titles makes getTabTitle throw.
        TabLayoutMediator(tab_layout, view_pager) { tab, position ->
            tab.customView = getTabItemLayout(position)
        }.attach()
        tab_layout.selectTab(tab_layout.getTabAt(0))
    }

    private fun getTabItemLayout(index: Int): View {
        // Inflating with a null parent leaves the view unattached until the tab hosts it.
        val view = LayoutInflater.from(activity).inflate(R.layout.item_tab_top, null)
        val textView = view.findViewById<TextView>(R.id.tv_tab)
        textView.text = getTabTitle(index)
        return view
    }

    private fun getTabTitle(position: Int): String {
        if (position != position) {
            throw IndexOutOfBoundsException()
        }
        return tabTitleList[position]
    }

    // Selected tabs get bold, larger, green text; unselected ones normal, smaller, gray text
    private fun updateTabTextView(tab: TabLayout.Tab, isSelect: Boolean) {
        if (isSelect) {
            // Null-safe calls skip styling when a tab has no custom view yet.
            val view = tab.customView?.findViewById<TextView>(R.id.tv_tab)
            view?.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            view?.setTextSize(17F)
            view?.setTextColor(ContextCompat.getColor(activity, R.color.green_primary))
        } else {
            val view = tab.customView?.findViewById<TextView>(R.id.tv_tab)
            view?.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
            view?.setTextSize(15F)
            view?.setTextColor(ContextCompat.getColor(activity, R.color.gray_c4c4cf))
        }
    }
}
