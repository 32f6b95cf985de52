/*
 * Holds the query-string paths of the maker endpoints; each constant serves as the relative URL of
 * one POST call in MakeEmojiService.
 */
package com.lanrotro.makemodule.core.model

object MakeEmojiAPI {

    //公共素材
    const val MAKER_MATERIAL = "/?s=V1.Maker.Material"
    //保存制作的表情
    const val MAKER_MAKER_UPLOAD = "/?s=V1.Maker.MakerUpload"
    //添加常用
    const val MAKER_ADD_COMMONLY = "/?s=V1.Maker.AddCommonly"
    //常用列表
    const val MAKER_COMMONLY_USED_LIST = "/?s=V1.Maker.CommonlyUsedList"
    //取消常用
    const val MAKER_DEL_COMMONLY = "/?s=V1.Maker.DelCommonly"


}
