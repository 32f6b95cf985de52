/*
 * Formats counts and phone numbers for display, logging each input and result through KLog; the
 * methods share no state.
 */
package com.norsanor.commonmodule.util

import com.lanrotro.log.KLog

object StringUtil {

    val TAG: String = javaClass.simpleName

    /**
     * 获取用户后续点赞数
     *
     * @param likeNum
     * @return
     */
    fun getLikeNumStr(likeNum: Int): String {
        var result = likeNum.toString()
        // Values from 10000 up are scaled to one decimal: 12345 gives "1.2w" and 150000000 gives
        // "1.5亿"; smaller values stay as plain digits.
        if (likeNum >= 10000) {
            result = if (likeNum < 100000000) {
                String.format("%.1fw", likeNum / 10000f)
            } else {
                String.format("%.1f亿", likeNum / 100000000f)
            }
        }
        KLog.debug(TAG, "likeNum=$likeNum=result=$result")
        return result
    }

    /**
     * 展示发布的内容
     *
     * @param num
     * @param time
     * @return
     */
    fun getNumTimeStr(num: Int, time: Float): String {
        val result = String.format("%d张/%.2fs", num, time)
        KLog.debug(TAG, "num=$num=time=$time=result=$result")
        return result
    }

    /**
     * 获取隐藏的手机号
     *
     * @param phone
     * @return
     */
    fun getSecretPhoneNumber(phone: String): String {
        // The first run of 11 digits keeps its first three and last four, so "12345678901" becomes
        // "123****8901"; strings without such a run come back unchanged.
        val result = phone.replace("(\\d{3})\\d{4}(\\d{4})".toRegex(), "$1****$2")
        KLog.debug(TAG, "隐藏后的手机号：$result")
        return result
    }

}
