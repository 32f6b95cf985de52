/*
 * Pairs a general-purpose type code, defaulting to -1, with an untyped value. Codes 0 to 6 are
 * unique here, and the comments below group them by screen.
 */
package com.norsanor.commonmodule.event

/**
 * 通用事件
 */

class SimpleEvent(
    val type: Int? = -1,
    val value: Any? = null
) {
    companion object {
        // 我的发布
        val TYPE_MY_PUBLISH_LIST_REFRESH = 0                  //列表刷新
        val TYPE_MY_PUBLISH_ALL_SELECTED = 1              //列表全选/反选
        val TYPE_TEXT_COLOR = 2       //设置字体颜色

        // 首页
        val TYPE_MAIN_TAB_TAG = 3

        // 斗图墙
        val TYPE_BATTLE_LIKE = 4
        val TYPE_BATTLE_REFRESH = 5

        // 个人主页
        val TYPE_PROFILE_REFRESH = 6
    }


}
