package kotlinx.android.synthetic.main.fragment_photo

import androidx.fragment.app.Fragment
import com.github.chrisbanes.photoview.PhotoView
import com.norsanor.commonmodule.R

/**
 * What the synthetic-views plugin generates for fragment_photo: the view with id ivPhoto in the
 * fragment's view.
 */
val Fragment.ivPhoto: PhotoView
    get() = requireView().findViewById(R.id.ivPhoto)
