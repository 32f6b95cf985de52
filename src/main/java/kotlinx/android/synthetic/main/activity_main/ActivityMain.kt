package kotlinx.android.synthetic.main.activity_main

import android.app.Activity
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.lanrotro.core.R

/**
 * What kotlin-android-extensions would generate for layout activity_main: each view by id.
 */
val Activity.view_pager: ViewPager2 get() = findViewById(R.id.view_pager)
val Activity.tab_layout: TabLayout get() = findViewById(R.id.tab_layout)
val Activity.fl_make: FrameLayout get() = findViewById(R.id.fl_make)
