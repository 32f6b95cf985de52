/*
 * Hosts the gallery screen. initView builds a GalleryTabHelper that links the tab strip to the
 * pager. initListener opens the classification screen through the router when the search icon is
 * tapped. Both look up views with view!!, so they must run only after the fragment's view exists.
 */
package com.lanrotro.indexmodule.core.gallery

import android.widget.ImageView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.lanrotro.basicmodule.base.BaseFragment
import com.lanrotro.basicmodule.router.RouterHelper
import com.lanrotro.basicmodule.utils.FastClickUtils
import com.lanrotro.indexmodule.R

class GalleryFragment : BaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance() = GalleryFragment()
    }

    override fun getLayout() = R.layout.fragment_gallery

    override fun initView() {

        val galleryTabHelper = GalleryTabHelper(this)
        galleryTabHelper.init(view!!.findViewById<TabLayout>(R.id.tab_layout),view!!.findViewById<ViewPager2>(R.id.view_pager))
    }

    override fun initData() {}

    override fun initListener() {
        view!!.findViewById<ImageView>(R.id.iv_search).setOnClickListener {
            if (FastClickUtils.isNormalClick()) {
                // The pager index doubles as the classification type: 0 while the Hot page is
                // shown, 1 for the original head-portrait page, matching GalleryTabAdapter's
                // positions.
                val currentItem = view!!.findViewById<ViewPager2>(R.id.view_pager).currentItem

                RouterHelper
                    .build("/classification/ClassificationActivity")
                    .withInt("KEY_CLASSIFICATION_TYPE",currentItem)
                    .navigation()
            }
        }
    }

    override fun initSuperData() {}

    override fun initResponseListener() {}

}
