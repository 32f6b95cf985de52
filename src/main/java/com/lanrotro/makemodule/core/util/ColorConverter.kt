/*
 * Turns color ints into hex strings prefixed with a hash sign.
 */
package com.lanrotro.makemodule.core.util

import android.graphics.Color

object ColorConverter {

    /**
     * toHexString drops leading zeros, so 0x00FFFFFF becomes #ffffff.
     */
    fun color2String(color: Int) = "#" + Integer.toHexString(color)

    fun color2String(color: Color) {

    }

}
