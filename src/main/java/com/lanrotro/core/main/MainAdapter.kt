/*
 * Supplies the pager's four pages, each built on demand by a router lookup keyed by page index,
 * and the page count equals the size of the creator map.
 */
package com.lanrotro.core.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.lanrotro.basicmodule.router.RouterHelper

class MainAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    private val tabFragmentsCreators: Map<Int, () -> Fragment> = mapOf(
        INDEX_TAB_0 to { RouterHelper.getFragment("/wallpaper/WallpaperFragment")!! },
        INDEX_TAB_1 to { RouterHelper.getFragment("/index/GalleryFragment")!! },
        INDEX_TAB_2 to { RouterHelper.getFragment("/battle/BattleIndexFragment")!! },
        INDEX_TAB_3 to { RouterHelper.getMyFragment()}
    )


    /**
     * An index without a creator throws, and each call builds a new fragment that
     * FragmentStateAdapter then manages.
     */
    override fun createFragment(position: Int): Fragment {
        return tabFragmentsCreators[position]?.invoke() ?:
        throw IndexOutOfBoundsException()
    }


    override fun getItemCount(): Int {
        return tabFragmentsCreators.size
    }

}
