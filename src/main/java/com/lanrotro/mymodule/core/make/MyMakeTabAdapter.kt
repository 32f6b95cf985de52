/*
 * Feeds a ViewPager2 from a list of MyMakeFragment pages, and the page count follows the list
 * size. createFragment and getFragment read the same list, so the host can reach the shown page
 * directly to drive edit mode and selection.
 */
package com.lanrotro.mymodule.core.make

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class MyMakeTabAdapter(activity: FragmentActivity) :
    FragmentStateAdapter(activity) {

    /**
     * Holds a single tab of type 0, taken back from the fragment manager after recreation.
     */
    var mFragmentList: ArrayList<MyMakeFragment> =
        arrayListOf(
            activity.supportFragmentManager.findFragmentByTag("f0") as? MyMakeFragment
                ?: MyMakeFragment.newInstance(
                    0
                )
        )

    override fun createFragment(position: Int): Fragment = mFragmentList[position]

    override fun getItemCount() = mFragmentList.size

    fun getFragment(position: Int): MyMakeFragment {
        return mFragmentList[position]
    }

}
