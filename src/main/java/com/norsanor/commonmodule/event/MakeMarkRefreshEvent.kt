/*
 * Declares only type code constants; instances carry no fields at all.
 */
package com.norsanor.commonmodule.event

class MakeMarkRefreshEvent{
    companion object{
        val TYPE_TEXT_TEXT = 1         //修改文字
        val TYPE_TEXT_FONT = 2         //设置字体
        val TYPE_TEXT_COLOR = 3         //设置字体颜色
    }
}
