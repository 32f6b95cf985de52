/*
 * Supplies the two pager pages by building a fresh fragment per position from a map of position to
 * factory; the map's size is also the page count.
 */
package com.lanrotro.head_portrait_module.core

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.lanrotro.head_portrait_module.core.newest.HeadPortraitNewestFragment
import com.lanrotro.head_portrait_module.core.original.HeadPortraitOriginalFragment

class HeadPortraitTabAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    private val tabFragmentsCreators: Map<Int, () -> Fragment> = mapOf(
            0 to { HeadPortraitNewestFragment.newInstance() },
            1 to { HeadPortraitOriginalFragment.newInstance() }
    )

    /**
     * Any position other than 0 or 1 finds no factory and throws IndexOutOfBoundsException instead
     * of yielding null.
     */
    override fun createFragment(position: Int): Fragment =
            tabFragmentsCreators[position]?.invoke() ?: throw IndexOutOfBoundsException()

    override fun getItemCount(): Int = tabFragmentsCreators.size

}
