package kotlinx.android.synthetic.main.dialog_photo.view

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.norsanor.commonmodule.R

/**
 * What the synthetic-views plugin generates for dialog_photo (.view form): the view with id
 * vpPhoto under this view.
 */
val View.vpPhoto: ViewPager2
    get() = findViewById(R.id.vpPhoto)
