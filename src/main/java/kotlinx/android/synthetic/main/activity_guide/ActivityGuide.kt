package kotlinx.android.synthetic.main.activity_guide

import android.app.Activity
import androidx.viewpager2.widget.ViewPager2
import com.lanrotro.core.R

/**
 * What kotlin-android-extensions would generate for layout activity_guide: each view by id.
 */
val Activity.view_pager: ViewPager2 get() = findViewById(R.id.view_pager)
