package com.sw.basiclib.advertisement.cache

import com.sw.basiclib.utils.SPUtils

/**
 * The time of the first launch that got past the disclaimer (the register time), kept for the
 * retention reports; it is written once.
 */
object SpRetained {
    private const val REGISTER_TIME = "register_time"

    @JvmStatic
    fun isSaveRegisterTime(): Boolean = (SPUtils.get(REGISTER_TIME, 0L) as Long) > 0L

    /**
     * This overwrites any earlier time. Callers check isSaveRegisterTime first to keep it written
     * once.
     */
    @JvmStatic
    fun saveRegisterTime() {
        SPUtils.put(REGISTER_TIME, System.currentTimeMillis())
    }
}
