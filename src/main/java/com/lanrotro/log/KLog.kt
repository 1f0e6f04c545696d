package com.lanrotro.log

import android.util.Log
import kotlin.jvm.JvmStatic

/**
 * android.util.Log under one tag. Messages longer than one logcat entry holds are written in
 * pieces so nothing is cut off.
 */
object KLog {
    private const val TAG = "KLog"
    private const val MAX_LENGTH = 3000

    @JvmStatic
    fun e(msg: String?) {
        val text = msg ?: "null"
        var start = 0
        // The do-while writes one entry even for an empty message. A 7000-character message goes
        // out as 3000, 3000 and 1000.
        do {
            val end = minOf(start + MAX_LENGTH, text.length)
            Log.e(TAG, text.substring(start, end))
            start = end
        } while (start < text.length)
    }
}
