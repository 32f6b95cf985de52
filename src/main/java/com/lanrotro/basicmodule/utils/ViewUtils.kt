/*
 * Puts a drawable resource above or to the left of a TextView's text; each call replaces all four
 * compound drawables, so the other three sides are cleared.
 */
package com.lanrotro.basicmodule.utils

import android.content.Context
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

object ViewUtils {
    fun setDrawTop(context: Context, @DrawableRes res: Int, tv: TextView) {
        val drawable = ContextCompat.getDrawable(context, res)
        // setCompoundDrawables uses the bounds as given, so they are set to the drawable's minimum
        // size first; a null drawable just clears that side.
        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        tv.setCompoundDrawables(null, drawable, null, null)
    }

    fun setDrawLeft(context: Context, @DrawableRes res: Int, tv: TextView) {
        val drawable = ContextCompat.getDrawable(context, res)
        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        tv.setCompoundDrawables(drawable, null, null, null)
    }
}
