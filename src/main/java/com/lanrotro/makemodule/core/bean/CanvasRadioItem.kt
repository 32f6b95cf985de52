/*
 * Holds one canvas size option with its text label and a selection flag.
 */
package com.lanrotro.makemodule.core.bean

import android.util.Size

data class CanvasRadioItem(
    var size: Size,
    var text: String,
    var selected: Boolean = false,
)
