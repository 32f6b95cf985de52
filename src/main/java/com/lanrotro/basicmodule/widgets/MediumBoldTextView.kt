/*
 * TextView whose paint is set to fake bold at construction, thickening the strokes of its current
 * typeface rather than switching to a bold face.
 */
package com.lanrotro.basicmodule.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * 中粗字体的TextView
 */
class MediumBoldTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {
    init {
        paint.isFakeBoldText = true
    }
}
