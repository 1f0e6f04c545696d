package com.sw.basiclib.cache

import com.sw.basiclib.utils.SPUtils

/**
 * When the splash last asked for its permissions. It asks again only once INTERVAL has passed, so
 * a refusal is not met with the same prompt at every launch.
 */
object SpPermission {
    private const val SHOW_PERMISSION_TIME = "show_permission_time"
    /**
     * 48 h is 172,800,000 ms. With nothing stored the saved time reads 0, so the first launch
     * asks.
     */
    private const val INTERVAL = 48 * 60 * 60 * 1000L

    @JvmStatic
    fun isShowPermission(): Boolean =
        System.currentTimeMillis() - (SPUtils.get(SHOW_PERMISSION_TIME, 0L) as Long) > INTERVAL

    @JvmStatic
    fun saveShowPermissionTime() {
        SPUtils.put(SHOW_PERMISSION_TIME, System.currentTimeMillis())
    }
}
