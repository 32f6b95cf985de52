/*
 * Wires a TabLayout to a ViewPager2 for WallpaperFragment. Titles come from a string array, and
 * each tab gets an inflated custom view holding tv_tab. A selection listener styles tv_tab as
 * bold, 17sp and green when selected, and normal, 15sp and gray otherwise. init disables swiping,
 * sets the adapter, attaches the mediator and then selects the first tab.
 */
package com.lanrotro.wallpapermodule.core

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lanrotro.wallpapermodule.R

class WallpaperTabHelper(private val fragment: WallpaperFragment) {

    /**
     * Read at construction, so the fragment must already be attached. The array must have at least
     * as many entries as the adapter has pages, because getTabTitle indexes it by position.
     */
    private var tabTitleList = fragment.resources.getStringArray(R.array.wallpaper_type)

    fun init(
        tab_layout: TabLayout,
        view_pager: ViewPager2
    ) {
        // Registered before the mediator attaches, so selections made during and after attach are
        // styled by this listener.
        tab_layout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                updateTabTextView(tab, true);
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                updateTabTextView(tab, false);
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
        // Uses the title count as the limit, so with two titles every page stays alive once
        // created.
        view_pager.offscreenPageLimit = tabTitleList.size //这个不要漏掉奥
        view_pager.isUserInputEnabled = false //禁止ViewPager手动滑动

        view_pager.adapter = WallpaperTabAdapter(fragment) //java.lang.IllegalArgumentException: Pager adapter should be set before tabs are attached
        TabLayoutMediator(
            tab_layout,
            view_pager,
            TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                //为TabItem设置自定义的布局(tab)，tab对应TabItem
                tab.customView = getTabItemLayout(position)
            }).attach()

        // Runs after attach, when every tab already has its custom view for the listener to style.
        tab_layout.selectTab(tab_layout.getTabAt(0))
    }

    //自定义Tab布局
    private fun getTabItemLayout(position: Int): View {
        val inflate =
            LayoutInflater.from(fragment.context).inflate(R.layout.item_tab_wallpaper, null)
        val tab_title = inflate.findViewById<TextView>(R.id.tv_tab)
        tab_title.text = getTabTitle(position)
        return inflate
    }

    private fun getTabTitle(position: Int): String {
        return tabTitleList[position]
    }

    //自定义设置TabLayout中item的属性
    private fun updateTabTextView(tab: TabLayout.Tab, isSelect: Boolean) {
        var tv_tab: TextView? = null
        // Both branches look up tv_tab in the custom view, so a tab without one is left unchanged.
        // The text color is set only while the fragment has a context.
        if (isSelect) {
            tv_tab = tab.customView?.findViewById(R.id.tv_tab)
            tv_tab?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            tv_tab?.textSize = 17f
            fragment.context?.apply {
                tv_tab?.setTextColor(ContextCompat.getColor(this, R.color.green_primary))
            }
        } else {
            tv_tab = tab.customView?.findViewById(R.id.tv_tab)
            tv_tab?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            tv_tab?.textSize = 15f
            fragment.context?.apply {
                tv_tab?.setTextColor(ContextCompat.getColor(this, R.color.gray_c4c4cf))
            }
        }
    }


}
