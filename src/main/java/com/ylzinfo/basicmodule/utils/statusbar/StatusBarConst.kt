/*
 * Holds one string constant for a lookup of a dimen by name.
 */
package com.ylzinfo.basicmodule.utils.statusbar

object StatusBarConst {
    /**
     * 系统状态栏高度的 dimen 名
     */
    const val STATUS_BAR_HEIGHT = "status_bar_height"
}
