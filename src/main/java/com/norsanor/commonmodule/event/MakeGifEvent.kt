/*
 * Pairs an integer type code with an untyped value whose meaning depends on that code. The type
 * defaults to -1, which matches none of the constants.
 */
package com.norsanor.commonmodule.event

class MakeGifEvent(
    val type: Int? = -1,
    val value: Any? = null
){
    /**
     * The codes run from 0 to 7 with no gaps.
     */
    companion object{
        val TYPE_CLOSE_GIF_CANVAS = 0                  //关闭gif制作画布
        val TYPE_GIF_CANVAS_SIZE = 1                   //制作画布尺寸
        val TYPE_GIF_CANVAS_COLOR = 2                  //制作画布颜色
        val TYPE_GIF_CROP_SUCEESS = 3                  //裁剪制作图成功
        val TYPE_CLOSE_GIF_MARK = 4                    //打标gif
        val TYPE_CLOSE_GIF_DRAWING = 5                 //涂鸦gif
        val TYPE_GIF_DRAWING_PNG = 6
        val TYPE_GIF_SORT_IMAGE_SUCEESS = 7                 //图片排序成功
    }
}
