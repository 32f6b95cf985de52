/*
 * Supplies the battle pager with two list pages, created per position. Positions 0 and 1 each
 * build a BattleListFragment with that index, and any other position throws
 * IndexOutOfBoundsException.
 */
package com.norsanor.battlemodule

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.norsanor.battlemodule.list.BattleListFragment

class BattleTabAdapter(
    fragment: Fragment
) : FragmentStateAdapter(fragment) {
    private val tabFragmentsCreators: Map<Int, () -> Fragment> = mapOf(
        0 to { BattleListFragment.newInstance(0) },
        1 to { BattleListFragment.newInstance(1) }
    )

    override fun getItemCount(): Int = tabFragmentsCreators.size

    override fun createFragment(position: Int): Fragment {
        return tabFragmentsCreators[position]?.invoke() ?: throw IndexOutOfBoundsException()
    }
}
