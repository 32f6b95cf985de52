/*
 * Supplies the three guide pages to a ViewPager2, building a fresh GuideFragment for each position
 * on demand.
 */
package com.lanrotro.core.guide

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Guide界面，ViewPager适配器
 */
class GuideAdapter(activity: FragmentActivity)
    : FragmentStateAdapter(activity) {

    /**
     * Holds lambdas rather than instances, so the adapter gets a new fragment whenever it
     * recreates a page.
     */
    private val tabFragmentsCreators: Map<Int, () -> Fragment> = mapOf(
        0 to { GuideFragment.newInstance(0) },
        1 to { GuideFragment.newInstance(1) },
        2 to { GuideFragment.newInstance(2) }
    )

    override fun createFragment(position: Int): Fragment {
        // Positions outside 0 to 2 have no creator and throw instead of returning null.
        return tabFragmentsCreators[position]?.invoke() ?: throw IndexOutOfBoundsException()
    }

    override fun getItemCount(): Int {
        return tabFragmentsCreators.size
    }

}
