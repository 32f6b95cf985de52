/*
 * Holds app-wide constants: key strings, integer codes for battle, user, sign-in, reward,
 * turntable and list item types, request codes, upload limits, and AVATAR_LIST, which pairs two
 * labels with AVATAR_LIST_VALUE_GALLERY and AVATAR_LIST_VALUE_CAMERA. Most groups number their
 * codes from 0, so a bare int only has meaning together with its group. Several groups reuse the
 * same small values for unrelated meanings, and a few request codes share one value.
 */
package com.norsanor.commonmodule

import com.norsanor.commonmodule.common.bottomList.BottomListBean

//类型：0 表情 1 头像
const val BATTLE_TYPE_EMOJI = 0
/**
 * BATTLE_TYPE_* run from 0 to 5 with no gaps; the user and WITH_EDIT variants are separate codes,
 * not flags added to the first two.
 */
const val BATTLE_TYPE_AVATAR = 1
const val BATTLE_TYPE_USER_EMOJI = 2
const val BATTLE_TYPE_USER_AVATAR = 3
const val BATTLE_TYPE_EMOJI_WITH_EDIT = 4
const val BATTLE_TYPE_AVATAR_WITH_EDIT = 5

//查看、编辑
const val BATTLE_DETAIL_TYPE_DETAIL = 0
const val BATTLE_DETAIL_TYPE_EDIT = 1

/**
 * Each key string equals its own constant name, so any changed value must match wherever the key
 * is both written and read.
 */
const val KEY_BATTLE_FILE_PATH = "KEY_BATTLE_FILE_PATH"
const val KEY_BATTLE_TYPE = "KEY_BATTLE_TYPE"
const val KEY_BATTLE_DETAIL_TYPE = "KEY_BATTLE_DETAIL_TYPE"

//相册 拍照
const val AVATAR_LIST_VALUE_GALLERY = 0
const val AVATAR_LIST_VALUE_CAMERA = 1

//android版本
const val ACTIVITY_VERSION = 1

//请求码
const val REQUEST_CODE_GALLERY = 1025
const val REQUEST_CODE_GALLERY_FEEDBACK = 1026
const val REQUEST_CODE_GALLERY_BATTLE = 1027
/**
 * Same value, 1027, as REQUEST_CODE_GALLERY_BATTLE, so that code alone does not show which of the
 * two requests returned.
 */
const val REQUEST_CODE_GALLERY_PROFILE = 1027
const val REQUEST_CODE_U_CROP_BATTLE = 1028
const val REQUEST_CODE_U_CROP_PROFILE = 1029
/**
 * Same value, 1028, as REQUEST_CODE_U_CROP_BATTLE, so the crop result and the camera result arrive
 * under one code.
 */
const val REQUEST_CODE_CAMERA_PROFILE = 1028

//喜好标签来源
const val KEY_MARK_WHERE = "KEY_MARK_WHERE"
const val MARK_WHERE_IN_EMOJI = 0
const val MARK_WHERE_IN_GIF = 1

//喜好标签类型
const val KEY_MARK_CATE = "KEY_MARK_CATE"
/**
 * Unlike most groups these categories are string values rather than ints, so anything matching
 * them must use exactly the same characters.
 */
const val MARK_CATE_EMOJI = "表情"
const val MARK_CATE_MATERIAL = "素材"
const val MARK_CATE_BG = "身体"
const val MARK_CATE_TEXT = "文字"
const val MARK_CATE_TEXT_COPY = "文案"
const val MARK_CATE_TEXT_FONT = "字体"
const val MARK_CATE_TEXT_COLOR = "字色"
const val MARK_CATE_TEXT_EMOJI = "颜文字"

//常用分类
const val COMMONLY_CATE_BG = 0
const val COMMONLY_CATE_EMOJI = 1
const val COMMONLY_CATE_MATERIAL = 2

//是否首次喜好
const val KEY_MARK_SEND_FIRST = "KEY_MARK_SEND_FIRST"

//首页通知点击跳转的tab标识
const val KEY_NOTICE_POSITION = "KEY_NOTICE_POSITION"
const val KEY_NOTICE_ID = "KEY_NOTICE_ID"
const val INDEX_TAB_0 = 0
const val INDEX_TAB_1 = 1
const val INDEX_TAB_2 = 2
const val INDEX_TAB_3 = 3

//GIF相关
const val KEY_GIF_VIDEO_PATH = "KEY_GIF_VIDEO_PATH"
const val KEY_GIF_GIF_PATH = "KEY_GIF_GIF_PATH"
const val KEY_GIF_TYPE = "KEY_GIF_TYPE"

//视频相关
const val TIME_VIDEO_DURATION_CAN_UPLOAD = 60
/**
 * 26214400 equals 25 × 1024 × 1024.
 */
const val TIME_VIDEO_SIZE_CAN_UPLOAD = 26214400
/**
 * 5242880 equals 5 × 1024 × 1024, one fifth of the video size limit.
 */
const val TIME_GIF_SIZE_CAN_UPLOAD = 5242880

//分页相关
const val PER_PAGE = 20

//图库分类
const val GALLERY_CATEGORY_HOT = 0
const val GALLERY_CATEGORY_ORIGINAL = 1
const val GALLERY_CATEGORY_NEWEST = 2
const val GALLERY_CATEGORY_CATEGORY = 3

/**
 * 上传图片类型
 */
const val KEY_IMAGE_LIST_TYPE: String = "KEY_IMAGE_LIST_TYPE"
const val KEY_IMAGE_FILE_PATH: String = "KEY_IMAGE_FILE_PATH"
const val IMAGE_LIST_TYPE_ADD: Int = 0
const val IMAGE_LIST_TYPE_EDIT: Int = 1
const val IMAGE_LIST_TYPE_GIF: Int = 2
const val IMAGE_LIST_TYPE_MY_GIF: Int = 3

/**
 * 分类
 */
const val EMOTICON_CAT_ID_EMOJI = 1
/**
 * Category ids start at 1, not 0.
 */
const val EMOTICON_CAT_ID_HEAD = 2
const val EMOTICON_CAT_ID_WALLPAPER = 3

/**
 * 壁纸列表数据类型
 */
const val ITEM_TYPE_WALLPAPER_LIST_DEFAULT = 0
const val ITEM_TYPE_WALLPAPER_LIST_AD = 1

/**
 * 表情数据类型
 */
const val KEY_EMOJI_NEED_PAY = "need_pay"
const val EMOTICON_IS_GIF_NO = 0//普通
const val EMOTICON_IS_GIF_YES = 1//GIF
const val EMOTICON_IS_CHARGE_FREE = 0//免费
const val EMOTICON_IS_CHARGE_PAY = 1//付费

/**
 * 签到列表数据类型
 */
const val ITEM_TYPE_LIST_DEFAULT = 0
const val ITEM_TYPE_SIGN_IN_LIST_POINTS = 1
const val ITEM_TYPE_SIGN_IN_LIST_BIG_GIFT = 2
const val ITEM_TYPE_SIGN_IN_LIST_LUCKY_WHEEL = 3

/**
 * 用户类型
 */
const val USER_TYPE_NORMAL = 0
const val USER_TYPE_VIP_MONTH = 1
const val USER_TYPE_VIP_SEASON = 2
const val USER_TYPE_VIP_YEAR = 3
const val USER_TYPE_VIP_FOREVER = 4
/**
 * Trial users use 9, leaving 5 to 8 without a user type.
 */
const val USER_TYPE_VIP_TRY = 9//试用会员

/**
 * VIP兑换码
 */
const val KEY_VIP_CODE = "KEY_VIP_CODE"

/**
 * 积分明细
 */
const val KEY_INTEGRAL_DETAIL_ID = "KEY_INTEGRAL_DETAIL_ID"

/**
 * 签到处每天签到状态
 */
const val TYPE_SIGN_STATUS_SIGN = 0//每天签到未签到
const val TYPE_SIGN_STATUS_VIDEO = 1//每天签到未签到，有广告
const val TYPE_SIGN_STATUS_LATE = 2//每天签到未签到
const val TYPE_SIGN_STATUS_SIGNED = 3//每天签到已签到

const val SIGN_IN_STATUS_NOT = 0//等待签到
const val SIGN_IN_STATUS_AD = 1//去开启超级签

/**
 * 签到数据类型
 */
const val TYPE_SIGN_TYPE_POINTS = 0//积分
const val TYPE_SIGN_TYPE_BIG_GIFT = 1//大礼包
const val TYPE_SIGN_TYPE_WHEEL = 2//转盘

/**
 * 签到结果类型
 */
const val SIGN_RESULT_TYPE_SIGN = 0
const val SIGN_RESULT_TYPE_BIG_GIFT = 1
const val SIGN_RESULT_TYPE_POINT = 2
const val SIGN_RESULT_TYPE_WHEEL = 3
const val SIGN_RESULT_TYPE_VIP_CODE = 4

/**
 * 作品详情、我的作品点击分类
 */
const val KEY_MY_MAKE_TYPE = "KEY_MY_MAKE_TYPE"
const val MY_MAKE_TYPE_EMOJI = 0
const val MY_MAKE_TYPE_GIF = 1
const val MY_MAKE_TYPE_QR = 2

/**
 * 广告类型
 */
const val PAY_TYPE_NO_AD = 20

/**
 * 累积奖励类型
 */
const val TYPE_CUMULATIVE_REWARD_3 = 0
const val TYPE_CUMULATIVE_REWARD_5 = 1
const val TYPE_CUMULATIVE_REWARD_10 = 2

/**
 * 转盘
 */
const val WHEEL_TYPE_GOT = 0//已转
const val WHEEL_TYPE_CAN = 1//可转
const val WHEEL_TYPE_NOT = 2//不能转
/**
 * These values differ from TYPE_SIGN_TYPE_*: the wheel is 1 here but 2 there, and 2 here means a
 * VIP code rather than the wheel, so the two groups cannot be swapped.
 */
const val SIGN_TYPE_POINT = 0//积分
const val SIGN_TYPE_WHEEL = 1//转盘
const val SIGN_TYPE_VIP = 2//VIP兑换码

const val KEY_AWARD_RECORD_TYPE = "KEY_AWARD_RECORD_TYPE"
const val AWARD_RECORD_TYPE_SIGN = 0//签到记录
const val AWARD_RECORD_TYPE_WHEEL = 1//转盘记录

const val TRY_VIP_ON_TRIAL = 1//是试用会员
const val TRY_VIP_ON_TRIAL_NOT = 0

/**
 * 转盘记录类型(0:今日记录 1:广告记录)
 */
const val TURNTABLE_TYPE_RIGHT_NOW = 0
const val TURNTABLE_TYPE_AFTER_AD = 1

/**
 * Log types start at 1, unlike TURNTABLE_TYPE_* just above, which start at 0.
 */
const val TURNTABLE_LOG_TYPE_POINTS_1 = 1//1000积分
const val TURNTABLE_LOG_TYPE_POINTS_3 = 2//3000积分
const val TURNTABLE_LOG_TYPE_VIP_1 = 3//1天VIP
const val TURNTABLE_LOG_TYPE_VIP_3 = 4//3天VIP
const val TURNTABLE_LOG_TYPE_VIP_7 = 5//7天VIP
const val TURNTABLE_LOG_TYPE_MOBILE_CHIP = 6

/**
 * 举报类型（1偷窃）
 */
const val TYPE_REPORT_STEAL = 1
/**
 * Report types also start at 1.
 */
const val TYPE_REPORT_YELLOW = 2

/**
 * 头像列表数据
 */
val AVATAR_LIST = arrayListOf(
    BottomListBean("相册选个", AVATAR_LIST_VALUE_GALLERY),
    BottomListBean("现场拍一张", AVATAR_LIST_VALUE_CAMERA)
)

/**
 * 签到列表状态类型
 */
const val TYPE_SIGN_LIST_NOT = 0
/**
 * A three-value list status, kept apart from the four-value TYPE_SIGN_STATUS_* codes.
 */
const val TYPE_SIGN_LIST_NOT_AD = 1
const val TYPE_SIGN_LIST_SIGNED = 2
