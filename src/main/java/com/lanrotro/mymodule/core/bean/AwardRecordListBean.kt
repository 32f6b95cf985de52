package com.lanrotro.mymodule.core.bean

/**
 * 签到、抽奖记录列表（暂无页面读取其内容）
 */
class AwardRecordListBean
