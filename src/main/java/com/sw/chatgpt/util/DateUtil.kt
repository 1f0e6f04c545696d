package com.sw.chatgpt.util

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Date helpers of the countdowns.
 */
object DateUtil {

    /** Milliseconds from now until the time written in date (pattern format); 0 once it has passed. */
    @JvmStatic
    fun calculateTime(date: String, format: String): Long {
        val end = SimpleDateFormat(format, Locale.getDefault()).parse(date)?.time ?: return 0
        // End 10:00:00 with now 09:59:30 gives 30000; an end already past gives 0, never a
        // negative value.
        return (end - System.currentTimeMillis()).coerceAtLeast(0)
    }

    /** A span of milliseconds as HH:mm:ss. */
    @JvmStatic
    fun formatLongToTimeStr(ms: Long): String {
        // Hours are not capped at 24, so 90000000 gives 25:00:00; part seconds are dropped, so
        // 1999 gives 00:00:01.
        val seconds = ms / 1000
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
    }

    /** A time in milliseconds as yyyy-MM-dd HH:mm. */
    @JvmStatic
    fun timeStampToDate(ms: Long): String = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(ms)
}
