package com.lanrotro.basicmodule.utils

import android.util.Base64

object Base64Utils {
    fun encode(bytes: ByteArray): String = Base64.encodeToString(bytes, Base64.NO_WRAP)
}
