/*
 * Holds the relative request paths for the module's server calls, each a query of the form
 * /?s=V1.<Group>.<Action>, so the server picks the action from the s parameter rather than from
 * the URL path. MyService reads them inside its @POST annotations, which is why they must stay
 * const val: annotation arguments only accept compile-time constants.
 */
package com.lanrotro.mymodule.core.model

/**
 * Every path starts with a slash, so Retrofit resolves it against the host of the base URL and
 * drops any path segment the base URL carries. FEEDBACK is shared by a plain call and a multipart
 * call in MyService, so changing it changes both.
 */
object MyAPI {

    //--------------------------------表情制作记录--------------------------------
    const val MAKER_LOG = "/?s=V1.Maker.MakerLog"

    //--------------------------------【表情制作】 批量删除--------------------------------
    const val MAKER_DELETE = "/?s=V1.Maker.BatchDelete"

    //--------------------------------QQ--------------------------------
    const val QQ_INDEX = "/?s=V1.Qq.Index"

    //--------------------------------意见反馈--------------------------------
    const val FEEDBACK = "/?s=V1.Feedback.AddFeedback"

    //--------------------------------签到--------------------------------
    //签到首页
    const val SIGN_INDEX = "/?s=V1.Sign.Index"

    //签到
    const val SIGN_SIGN = "/?s=V1.Sign.Sign"

    //签到记录列表
    const val SIGN_LOG_LIST = "/?s=V1.Sign.SignLogList"

    //--------------------------------商城兑换--------------------------------
    //列表
    const val INTEGRAL_SHOP_VIP_LIST = "/?s=V1.IntegralShop.Viplist"

    //详情
    const val INTEGRAL_SHOP_DETAILS = "/?s=V1.IntegralShop.Details"

    //兑换
    const val INTEGRAL_SHOP_EXCHANGE_VIP = "/?s=V1.IntegralShop.ExchangeVip"

    //--------------------------------导出用户信息--------------------------------
    const val USER_EXPORT_USER_INFO = "/?s=V1.User.ExportUserInfo"

    //--------------------------------修改昵称--------------------------------
    const val EDIT_NICKNAME = "/?s=V1.User.EditNickname"

    //--------------------------------修改头像--------------------------------
    const val EDIT_AVATAR = "/?s=V1.User.EditAvatar"

    //--------------------------------公告--------------------------------
    //列表
    const val NOTICE_NOTICE_LIST = "/?s=V1.Notice.NoticeList"

    //详情
    const val NOTICE_NOTICE_DETAIL = "/?s=V1.Notice.Detail"

    //删除
    const val NOTICE_NOTICE_DELETE = "/?s=V1.Notice.Delete"

    //--------------------------------VIP兑换码核销--------------------------------
    const val VIP_CODE_WRITE_OFF = "/?s=V1.Vipcode.WriteOff"

    //--------------------------------抽奖--------------------------------
    //抽奖
    const val TURNTABLE_DRAW = "/?s=V1.Turntable.Draw"

    //抽奖记录列表
    const val TURNTABLE_DRAW_LOG_LIST = "/?s=V1.Turntable.DrawLogList"

    //转盘首页
    const val TURNTABLE_INDEX = "/?s=V1.Turntable.Index"

    //累计领取奖励
    const val TURNTABLE_CUMULATIVE_REWARD = "/?s=V1.Turntable.CumulativeReward"
}
