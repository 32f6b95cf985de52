package com.norsanor.battlemodule.publish

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.norsanor.battlemodule.list.BattleListFragment

/**
 * Fragments are built once, or taken back from the fragment manager after recreation, and kept in a
 * list. createFragment returns those same instances, so the activity can call into the live pages
 * through getFragment.
 */
class MyPublishTabAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    var mFragmentList: ArrayList<BattleListFragment> = arrayListOf(
        activity.supportFragmentManager.findFragmentByTag("f0") as? BattleListFragment
            ?: BattleListFragment.newInstance(4),
        activity.supportFragmentManager.findFragmentByTag("f1") as? BattleListFragment
            ?: BattleListFragment.newInstance(5),

    )


    override fun createFragment(position: Int): Fragment {
        return mFragmentList[position]
    }

    override fun getItemCount(): Int {
        return mFragmentList.size
    }

    /**
     * Returns the instance the pager hosts. It throws for any position outside the list.
     */
    fun getFragment(position: Int): BattleListFragment {
        return mFragmentList[position]
    }


}
