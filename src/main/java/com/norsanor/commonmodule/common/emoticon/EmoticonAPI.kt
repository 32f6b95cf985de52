/*
 * Holds the relative request paths of the emoticon endpoints; each is a query string naming a
 * server action, and EmoticonService passes them as compile-time constants to its @POST
 * annotations.
 */
package com.norsanor.commonmodule.common.emoticon

/**
 * Constants only, so a changed path changes the request for every caller.
 */
object EmoticonAPI {

    /**
     * 单个表情的一些信息
     */
    const val EMOTICON_ONE_INFO = "/?s=V1.Emoticon.EmoticonOneInfo"

    /**
     * 设置头像
     */
    const val EMOTICON_SET_AVATAR = "/?s=V1.Emoticon.SetAvatar"

    /**
     * 表情包分享
     */
    const val EMOTICON_SHARE_GROUP = "/?s=V1.Emoticon.ShareGroup"

    /**
     * 单个表情分享
     */
    const val EMOTICON_SHARE_SINGLE = "/?s=V1.Emoticon.ShareSingle"

    /**
     * 表情包下载
     */
    const val EMOTICON_DOWNLOAD_GROUP = "/?s=V1.Emoticon.DownloadGroup"

    /**
     * 单个表情下载
     */
    const val EMOTICON_DOWNLOAD_SINGLE = "/?s=V1.Emoticon.DownloadSingle"

    /**
     * 表情包举报
     */
    const val EMOTICON_REPORT = "/?s=V1.Emoticon.EmoticonReport"

}
