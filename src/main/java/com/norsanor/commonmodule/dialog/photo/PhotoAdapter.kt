/*
 * Feeds a ViewPager2 one PhotoFragment per image URL, handing each new page the URL at its
 * position and the tap listener held at that moment.
 */
package com.norsanor.commonmodule.dialog.photo

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class PhotoAdapter(
    fragment: Fragment,
    val imageList: List<String> = arrayListOf(),
    val mCurrentPosition: Int = 0
) : FragmentStateAdapter(fragment) {

    var onImageListener: PhotoFragment.OnImageListener? = null

    override fun createFragment(position: Int): Fragment {
        val fragment = PhotoFragment()
        // The listener is copied when the page is made, so setImageListener must run before pages
        // are created for their taps to reach it.
        fragment.onImageListener = onImageListener
        fragment.imageUrl = imageList[position]
        return fragment
    }

    /**
     * The count bounds the positions the pager asks for, which keeps imageList[position] in range.
     */
    override fun getItemCount(): Int = imageList.size

    private val tabFragmentsCreators: Map<Int, () -> Fragment> = mapOf(
        0 to { PhotoFragment() },
        1 to { PhotoFragment() },
        2 to { PhotoFragment() },
        3 to { PhotoFragment().apply { onImageListener = this@PhotoAdapter.onImageListener } },
    )

    fun setImageListener(l: () -> Unit) {
        onImageListener = object : PhotoFragment.OnImageListener {
            override fun onClick() {
                l()
            }
        }
    }
}
