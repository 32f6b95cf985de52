/*
 * Extension properties on Activity that find the settings screen's views by id. Each read calls
 * findViewById again and keeps no cached reference. They must be read only after a layout with
 * these ids is set, since the types are non-null.
 */
package kotlinx.android.synthetic.main.activity_setting

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.lanrotro.mymodule.R

/**
 * What kotlin-android-extensions would generate for layout activity_setting: each view by id.
 */
val Activity.iv_logo: ImageView get() = findViewById(R.id.iv_logo)
val Activity.tv_version: TextView get() = findViewById(R.id.tv_version)
val Activity.tv_cache_size: TextView get() = findViewById(R.id.tv_cache_size)
val Activity.tv_update_app: TextView get() = findViewById(R.id.tv_update_app)
val Activity.fl_clear_cache: FrameLayout get() = findViewById(R.id.fl_clear_cache)
val Activity.tv_logout: TextView get() = findViewById(R.id.tv_logout)
val Activity.tv_logout_account: TextView get() = findViewById(R.id.tv_logout_account)
