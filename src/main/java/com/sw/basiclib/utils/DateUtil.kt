/*
 * Formats dates and computes day boundaries and offsets with SimpleDateFormat and Calendar, using
 * the device's default time zone and locale. Each formatting call builds its own SimpleDateFormat,
 * so no formatter is shared between calls.
 */
package com.sw.basiclib.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlin.jvm.JvmStatic

object DateUtil {

    @JvmStatic
    fun format(format: String, date: Date): String {
        val simpleDateFormat = SimpleDateFormat(format)
        return simpleDateFormat.format(date)
    }

    @JvmStatic
    fun getTimeString(format: String, time: String): String {
        val simpleDateFormat = SimpleDateFormat(format)
        // The time argument is epoch milliseconds written as a decimal string; a non-numeric value
        // makes toLong throw NumberFormatException.
        return simpleDateFormat.format(Date(time.toLong()))
    }

    fun before(format: String, date: Date, before: Int): String {
        val simpleDateFormat = SimpleDateFormat(format)
        val calendar = Calendar.getInstance()
        calendar.time = date
        // Subtracts the given number of days, rolling over month and year boundaries; a negative
        // value moves the date forward.
        calendar.add(Calendar.DAY_OF_MONTH, -before)
        val newDate = calendar.time
        return simpleDateFormat.format(newDate)
    }

    //毫秒转天时分秒
    fun longTimeToDay(ms: Long): String {
        // Example: 90061000 ms gives day 1, hour 1, minute 1 and second 1, so the result is "1天
        // 01:01:01"; 3723000 ms has no day part and gives "01:02:03".
        var day = ms / (24 * 60 * 60 * 1000)
        var hour = (ms - day * 24 * 60 * 60 * 1000) / (60 * 60 * 1000)
        var minute = (ms - day * 24 * 60 * 60 * 1000 - hour * 60 * 60 * 1000) / (60 * 1000)
        var second =
            (ms - day * 24 * 60 * 60 * 1000 - hour * 60 * 60 * 1000 - minute * 60 * 1000) / 1000
        val stringBuffer = StringBuffer()
        //开头加上天
        if (day > 0) {
            stringBuffer.append("${day}天 ")
        }
        if (hour >= 0) {
            // Each part that has a single digit is padded with a leading zero to two digits.
            stringBuffer.append(if (hour.toString().length == 1) "0$hour:" else "$hour:")
        }
        if (minute >= 0) {
            stringBuffer.append(if (minute.toString().length == 1) "0$minute:" else "$minute:")
        }
        if (second >= 0) {
            stringBuffer.append(if (second.toString().length == 1) "0$second" else "$second")
        }
        return stringBuffer.toString()
    }

    /**
     * 获取当天的开始时间
     */
    fun getBeginTime(): Date {
        val calendar = Calendar.getInstance()
        calendar.time = Date()
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        return calendar.time
    }

    /**
     * 在给定日期上加上指定天数
     */
    fun addDay(date: Date?, days: Int): Date {
        val calendar = Calendar.getInstance()
        calendar.time = date
        // Adding to DAY_OF_YEAR carries into the month and year, so 31 December plus one day
        // becomes 1 January.
        calendar.add(Calendar.DAY_OF_YEAR, days)
        return calendar.time
    }

    /**
     * 获取当天的结束时间
     */
    fun getEndTime(): Date {
        val calendar = Calendar.getInstance()
        calendar.time = Date()
        calendar[Calendar.HOUR_OF_DAY] = 23
        calendar[Calendar.MINUTE] = 59
        calendar[Calendar.SECOND] = 59
        // Milliseconds are not reset, so the result keeps the current millisecond and falls
        // between 23:59:59.000 and 23:59:59.999.
        return calendar.time
    }

    /**
     * 距离当天0点的秒
     */
    fun getOffsetBegin(): Long {
        // Whole seconds since today's begin time, rounded down.
        return (System.currentTimeMillis() - getBeginTime().time) / 1000
    }
}
