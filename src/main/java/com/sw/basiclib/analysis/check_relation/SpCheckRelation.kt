package com.sw.basiclib.analysis.check_relation

import com.sw.basiclib.utils.SPUtils
import kotlin.jvm.JvmStatic

/**
 * Channel and child channel found by the install-relation check, kept in SPUtils. ChannelHelper
 * prefers them over the packaged channel for the app-store channels. Nothing in this version
 * stores them, so both read "".
 */
object SpCheckRelation {
    private const val CHECK_RELATION_CHANNEL = "check_relation_channel"
    private const val CHECK_RELATION_CHILD_CHANNEL = "check_relation_child_channel"

    @JvmStatic
    fun getChannel(): String {
        // The cast throws if something other than a String was stored under this key. A missing
        // key gives the default.
        return SPUtils.get(CHECK_RELATION_CHANNEL, "") as String
    }

    @JvmStatic
    fun getChildChannel(): String {
        return SPUtils.get(CHECK_RELATION_CHILD_CHANNEL, "") as String
    }
}
