/*
 * Tells phone makers apart by comparing fixed names with Build.MANUFACTURER or Build.BRAND,
 * ignoring case.
 */
package com.norsanor.commonmodule.util

import android.os.Build

/**
 * 判断手机 ROM：按 Build 的厂商与品牌字段
 */
object RomUtils {

    fun checkIsHuaweiRom(): Boolean = isRom("huawei", "honor")

    fun checkIsMiuiRom(): Boolean = isRom("xiaomi", "redmi")

    fun checkIsOppoRom(): Boolean = isRom("oppo", "realme")

    fun checkIsVivoRom(): Boolean = isRom("vivo")

    /**
     * A match on either field is enough. For example, brand "Redmi" satisfies "redmi" whatever the
     * maker.
     */
    private fun isRom(vararg names: String): Boolean =
        names.any { it.equals(Build.MANUFACTURER, true) || it.equals(Build.BRAND, true) }
}
