/*
 * Feeds a ViewPager2 with four pages, building each page's fragment on demand from a map of
 * factory lambdas keyed by position. Each call to createFragment runs the factory again, so every
 * call returns a new fragment.
 */
package com.lanrotro.makemodule.core.emoji

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.lanrotro.makemodule.core.mark.MarkFragment
import com.lanrotro.makemodule.core.mark.text.MarkTextFragment

class MakeTabAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    //Tab页对应的Fragment
    private val tabFragmentsCreators: Map<Int, () -> Fragment> = mapOf(
        0 to { MarkFragment.newInstance("身体", true) },
        1 to { MarkFragment.newInstance("表情") },
        2 to { MarkFragment.newInstance("素材") },
        3 to { MarkTextFragment.newInstance("文字") })

    override fun getItemCount(): Int = tabFragmentsCreators.size

    override fun createFragment(position: Int): Fragment {
        // A position with no key in the map has no factory and throws. The keys must therefore
        // stay contiguous from 0, so that they match the count that getItemCount reports.
        return tabFragmentsCreators[position]?.invoke() ?: throw IndexOutOfBoundsException()
    }

}
