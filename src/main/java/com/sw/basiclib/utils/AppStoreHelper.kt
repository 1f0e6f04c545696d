package com.sw.basiclib.utils

import android.text.TextUtils

/**
 * Whether this build is distributed through an app store (the store channels that ChannelHelper
 * knows); such builds skip the early permission prompt and offer the account login.
 */
object AppStoreHelper {
    private val STORES = arrayOf("vivo", "huawei", "oppo", "xiaomi", "qq", "honor")

    @JvmStatic
    fun isAppStore(): Boolean {
        val channel = ChannelHelper.getChannel()
        // An exact, case-sensitive match; a null or unlisted channel counts as no store.
        return STORES.any { TextUtils.equals(it, channel) }
    }
}
