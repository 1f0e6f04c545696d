package com.sw.chatgpt.util

import android.text.TextUtils
import com.sw.basiclib.utils.ChannelHelper

/** Whether this install came through Tencent's ad delivery: the qq channel with a sub-channel. */
object TencentTfHelper {

    /**
     * TextUtils.equals is null-safe, so a missing channel gives false.
     */
    @JvmStatic
    fun isTencentTf(): Boolean = TextUtils.equals("qq", ChannelHelper.getChannel()) && !TextUtils.isEmpty(ChannelHelper.getSubChannel())
}
