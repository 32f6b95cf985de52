/*
 * Supplies the gallery pager's pages by position from a map of creator lambdas, so each
 * createFragment call builds a new fragment; the page count equals the map size, currently 2.
 */
package com.lanrotro.indexmodule.core.gallery

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.lanrotro.head_portrait_module.core.original.HeadPortraitOriginalFragment
import com.lanrotro.indexmodule.core.hot.HotFragment

class GalleryTabAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    private val tabFragmentsCreators : Map<Int,() ->Fragment> = mapOf(
        0 to {HotFragment.newInstance()},
        1 to {HeadPortraitOriginalFragment.newInstance()}
    )

    override fun createFragment(position: Int): Fragment {
        // A position with no creator, such as 2, throws IndexOutOfBoundsException instead of
        // returning null.
        return tabFragmentsCreators[position]?.invoke() ?: throw IndexOutOfBoundsException()
    }

    override fun getItemCount() = tabFragmentsCreators.size

}
