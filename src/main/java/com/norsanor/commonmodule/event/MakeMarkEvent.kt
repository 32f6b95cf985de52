/*
 * Bundles a required markCate string with optional text, font path, color, image and Uri fields.
 * Its type defaults to 0, below the constants' range of 1 to 3.
 */
package com.norsanor.commonmodule.event

import android.net.Uri

class MakeMarkEvent(
    val markCate: String,
    val imgUrl: String? = null,
    val name:String?= null,
    val ttfPath: String? = null,
    val text: String? = null,
    val color: String? = null,
    val type: Int? = 0,
    val uri: Uri? = null,
    val imgId: Int? = null
){
    companion object{
        val TYPE_TEXT_TEXT = 1         //修改文字
        val TYPE_TEXT_FONT = 2         //设置字体
        val TYPE_TEXT_COLOR = 3         //设置字体颜色
    }
}
