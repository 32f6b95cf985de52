/*
 * Supplies the three mark-category pages for the GIF mark pager, building a new MarkFragment for a
 * category each time the pager requests a position.
 */
package com.lanrotro.makemodule.core.gif.mark

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.lanrotro.makemodule.core.mark.MarkFragment

class GifMarkTabAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    /**
     * Key order must match GifMarkTabHelper's title array so that each tab label sits over its own
     * page.
     */
    private val tabFragmentsCreators: Map<Int, () -> Fragment> = mapOf(
        0 to { MarkFragment.newInstance("身体", false, 1) },
        1 to { MarkFragment.newInstance("表情", false, 1) },
        2 to { MarkFragment.newInstance("素材", false, 1) },
    )

    override fun getItemCount(): Int {
        return tabFragmentsCreators.size
    }

    override fun createFragment(position: Int): Fragment {
        // A position missing from the map throws IndexOutOfBoundsException instead of returning
        // null.
        return tabFragmentsCreators[position]?.invoke() ?: throw IndexOutOfBoundsException()
    }

}
