package com.sw.chatgpt.chache

import com.sw.basiclib.utils.SPUtils

/**
 * The app-store praise in progress: reception is set when the user went to the store to praise,
 * receptionTime once they stayed away long enough for it to count.
 */
object SpReception {
    private const val RECEPTION = "reception"
    private const val RECEPTION_TIME = "reception_time"

    @JvmStatic
    fun getReception(): Boolean = SPUtils.get(RECEPTION, false) as Boolean

    @JvmStatic
    fun setReception(reception: Boolean) = SPUtils.put(RECEPTION, reception)

    @JvmStatic
    fun getReceptionTime(): Boolean = SPUtils.get(RECEPTION_TIME, false) as Boolean

    @JvmStatic
    fun setReceptionTime(enough: Boolean) = SPUtils.put(RECEPTION_TIME, enough)
}
