/*
 * Wires a TabLayout to a ViewPager2. init registers a selection listener, sets up the pager with
 * GalleryTabAdapter and lets TabLayoutMediator give each page a custom tab view titled from the
 * gallery_type string array. It then selects the first tab. Selection events restyle a tab's text:
 * bold, 17sp and green when selected, normal, 15sp and gray otherwise. Titles are looked up by
 * pager position, so the array needs at least as many entries as the adapter has pages.
 */
package com.lanrotro.indexmodule.core.gallery

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lanrotro.indexmodule.R

class GalleryTabHelper(private val fragment: GalleryFragment) {

    /**
     * Read once at construction through fragment.resources, so the helper must be created while
     * the fragment is attached.
     */
    private val tabTitleList = fragment.resources.getStringArray(R.array.gallery_type)

    fun init(tab_layout : TabLayout, view_pager : ViewPager2) {

        tab_layout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab) {
                updateTabTextView(tab,true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                updateTabTextView(tab,false)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        // With a limit equal to the title count (2 pages, 2 titles), every page stays alive beside
        // the visible one and is not rebuilt on tab switches.
        view_pager.offscreenPageLimit = tabTitleList.size
        // Swiping is off, so pages change only through tab taps or code.
        view_pager.isUserInputEnabled = false
        view_pager.adapter = GalleryTabAdapter(fragment)
        val strategy = object : TabLayoutMediator.TabConfigurationStrategy{
            override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
                tab.customView = getTabItemLayout(position)
            }
        }
        // The listener was added before the mediator creates the tabs, so the tabs it builds are
        // styled through onTabSelected and onTabUnselected.
        TabLayoutMediator(tab_layout, view_pager, strategy).attach()
        tab_layout.selectTab(tab_layout.getTabAt(0))
    }

    private fun getTabItemLayout(i: Int): View {
        // Inflating with a null parent means the root's layout params from item_tab_gallery are
        // not applied.
        val view = LayoutInflater.from(fragment.context).inflate(R.layout.item_tab_gallery, null)
        val textView = view.findViewById<TextView>(R.id.tv_tab)
        textView.text = getTabTitle(i)
        return view
    }


    private fun getTabTitle(position: Int): String {
        return tabTitleList[position]
    }

    /**
     * Nothing changes when the tab has no custom view or no tv_tab. The color is applied only
     * while the fragment has a context. Sizes go through the textSize setter, so they are in sp.
     */
    private fun updateTabTextView(tab: TabLayout.Tab, isSelect: Boolean) {
        var tabTextView: TextView? = null
        if (isSelect) {
            tabTextView = tab.customView?.findViewById(R.id.tv_tab)
            tabTextView?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            tabTextView?.textSize = 17f
            fragment.context?.let {
                if (tabTextView != null) {
                    tabTextView.setTextColor(ContextCompat.getColor(it, R.color.green_primary))
                }
            }
        } else {
            tabTextView = tab.customView?.findViewById(R.id.tv_tab)
            tabTextView?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            tabTextView?.textSize = 15f
            fragment.context?.let {
                if (tabTextView != null) {
                    tabTextView.setTextColor(ContextCompat.getColor(it, R.color.gray_c4c4cf))
                }
            }
        }
    }
}
