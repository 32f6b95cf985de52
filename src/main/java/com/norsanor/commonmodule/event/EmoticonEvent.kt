/*
 * Carries an integer type code that defaults to 0, outside the constants below.
 */
package com.norsanor.commonmodule.event

class EmoticonEvent(
    val type: Int? = 0
){
    companion object{
        val TYPE_SET_AVATAR = 1         //设置头像
        val TYPE_TEXT_FONT = 2         //设置字体
        val TYPE_TEXT_COLOR = 3         //设置字体颜色
    }
}
