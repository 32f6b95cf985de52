/*
 * Carries a type code that defaults to -1, matching no constant, plus an isAllSelect flag that
 * defaults to false.
 */
package com.norsanor.commonmodule.event

/**
 * 我的制作列表事件
 */

class MyMakeEvent(
    val type: Int? = -1,
    val isAllSelect: Boolean = false
) {
    companion object {
        val TYPE_LIST_REFRESH = 0                  //列表刷新
        val TYPE_LIST_ALL_SELECTED = 1              //列表全选/反选
        val TYPE_TEXT_COLOR = 2                   //设置字体颜色
    }
}
