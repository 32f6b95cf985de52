/*
 * Formats times as strings: absolute dates, a stamp of the current moment, day-and-clock
 * countdowns and relative "ago" labels. Its methods do not share one unit: getStrTime expects
 * seconds, getDifferentStrTime expects milliseconds, and getCountDown expects a number of seconds.
 */
package com.lanrotro.basicmodule.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object TimeUtils {
    /**
     * 获取时间
     */
    fun getStrTime(time: Long, pattern: String = "yyyy年MM月dd日"): String {

        // Input is in seconds and is multiplied by 1000 for Date, and zero or negative input gives
        // "".
        return if (time <= 0) {
            ""
        } else SimpleDateFormat(pattern, Locale.getDefault()).format(Date(time * 1000))
            .toString()
    }

    /**
     * 获取当前时间
     */
    fun getNowStrTime(): String {
        val timestamp = System.currentTimeMillis()

        return if (timestamp <= 0) {
            ""
        } else SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.getDefault()).format(Date(timestamp))
            .toString()
    }

    /**
     * 倒计时
     */
    fun getCountDown(time: Long): String {

        val stringBuilder = StringBuilder()
        // For example 90061 s gives day 1, hour 1, minute 1, second 1, which prints as "1
        // 01:01:01".
        val day = time / (24 * 3600)
        val hour = time % (24 * 3600) / 3600
        val minute = time % 3600 / 60
        val second = time % 60
        if (day > 0) {
            stringBuilder.append("$day ")
        }
        if (hour < 10) {
            stringBuilder.append("0")
        }
        stringBuilder.append("$hour:")
        if (minute < 10) {
            stringBuilder.append("0")
        }
        stringBuilder.append("$minute:")
        if (second < 10) {
            stringBuilder.append("0")
        }
        stringBuilder.append("$second")
        return stringBuilder.toString()
    }


    /**
     * 获取相对时间
     */
    fun getDifferentStrTime(time: Long): String {
        // Here time is in milliseconds; a future time gives a negative difference and so falls
        // into "刚刚".
        if (time <= 0) {
            return ""
        } else {
            val nowCalendar: Calendar = Calendar.getInstance()
            val oldCalendar: Calendar = Calendar.getInstance()
            oldCalendar.timeInMillis = time
            val different: Long = nowCalendar.timeInMillis - oldCalendar.timeInMillis
            return when {
                different < 1000 * 60 -> {
                    //1分钟内
                    ("刚刚")
                }

                different < 1000 * 60 * 60 -> {
                    // For example 150000 ms is 150 s, which gives "2分钟前"; the hour branch below
                    // truncates the same way.
                    val allSeconds = different / 1000 //相差的秒数
                    val mill: Long = allSeconds / 60
                    "${mill}分钟前"
                }

                different < 1000 * 60 * 60 * 24 -> { //24小时内
                    val allSeconds = different / 1000 //相差的秒数
                    val mill: Long = allSeconds / (60 * 60)
                    "${mill}小时前"
                }

                else -> {
                    var format = "yyyy年MM月dd日 HH:mm"

                    //判断是否是同一年
                    if (nowCalendar.get(Calendar.YEAR) == oldCalendar.get(Calendar.YEAR)) {
                        format = "MM月dd日 HH:mm"
                    }

                    return SimpleDateFormat(format, Locale.getDefault())
                        .format(Date(time)).toString()
                }
            }
        }
    }
}
