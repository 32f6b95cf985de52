/*
 * Supplies ViewPager2 with two pages, original wallpapers at position 0 and video wallpapers at
 * position 1. It builds a new fragment from a position-keyed factory map on each request.
 */
package com.lanrotro.wallpapermodule.core

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.lanrotro.wallpapermodule.core.original.WallpaperOriginalFragment
import com.lanrotro.wallpapermodule.core.video.WallpaperVideoFragment

class WallpaperTabAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    private val tabFragmentsCreators: Map<Int, () -> Fragment> = mapOf(
        0 to { WallpaperOriginalFragment.newInstance() },
        1 to { WallpaperVideoFragment.newInstance() }
    )

    override fun createFragment(position: Int): Fragment {
        // getItemCount is the map size, 2, so any position outside 0..1 throws
        // IndexOutOfBoundsException.
        return tabFragmentsCreators[position]?.invoke() ?: throw IndexOutOfBoundsException()
    }

    override fun getItemCount(): Int {
        return tabFragmentsCreators.size
    }
}
