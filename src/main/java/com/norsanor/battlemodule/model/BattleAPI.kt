/*
 * Holds relative endpoint paths as compile-time constants. Each path is a query string whose s
 * parameter selects a server action, such as V1.Doutu.Avatar. BattleService uses these constants
 * in its @POST annotations, so a path is edited only here.
 */
package com.norsanor.battlemodule.model

object BattleAPI {

    /**
     * 斗图上传
     */
    const val DOUTU_RELEASE_DOUTU = "/?s=V1.Doutu.ReleaseDoutu"

    /**
     * 斗图头像
     */
    const val DOUTU_AVATAR = "/?s=V1.Doutu.Avatar"

    /**
     * 斗图表情
     */
    const val DOUTU_EMOTICON = "/?s=V1.Doutu.Emoticon"

    /**
     * 我的头像
     */
    const val DOUTU_USER_AVATAR = "/?s=V1.DoutuUser.Avatar"

    /**
     * 我的斗图
     */
    const val DOUTU_USER_EMOTICON = "/?s=V1.DoutuUser.Emoticon"

    /**
     * 删除斗图或头像
     */
    const val DOUTU_USER_DELETE_DOUTU = "/?s=V1.DoutuUser.DeleteDoutu"

    /**
     * 单个斗图详情
     */
    const val DOUTU_DOUTU_DETAIL = "/?s=V1.Doutu.DoutuDetail"

    /**
     * 点赞或点踩
     */
    const val DOUTU_LIKE_DOUTU = "/?s=V1.Doutu.LikeDoutu"

    /**
     * Path that BattleService.getNewest posts to for the newest list.
     */
    const val NEWEST = "/?s=V1.Avatar.Newly"

    /**
     * Path that BattleService.getOriginalList posts to for the original-image list.
     */
    const val ORIGINAL_LIST = "/?s=V1.Avatar.OriginalList"

    /**
     * 常用列表接口
     */
    const val MAKER_COMMONLY_USED_LIST = "/?s=V1.Maker.CommonlyUsedList"

    /**
     * 制作上传
     */
    const val MAKER_MAKER_UPLOAD = "/?s=V1.Maker.MakerUpload"

    /**
     * 素材接口
     */
    const val MAKER_MATERIAL = "/?s=V1.Maker.Material"

    /**
     * 添加常用
     */
    const val MAKER_ADD_COMMONLY = "/?s=V1.Maker.AddCommonly"

    /**
     * 删除常用
     */
    const val MAKER_DEL_COMMONLY = "/?s=V1.Maker.DelCommonly"
}
