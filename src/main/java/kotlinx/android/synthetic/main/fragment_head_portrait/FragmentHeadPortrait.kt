package kotlinx.android.synthetic.main.fragment_head_portrait

import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.lanrotro.head_portrait_module.R

/**
 * What the synthetic-views plugin generates for fragment_head_portrait: the views with these ids
 * in the fragment's view.
 */
val Fragment.tab_layout: TabLayout
    get() = requireView().findViewById(R.id.tab_layout)

val Fragment.view_pager: ViewPager2
    get() = requireView().findViewById(R.id.view_pager)

val Fragment.iv_search: ImageView
    get() = requireView().findViewById(R.id.iv_search)
