package com.sw.chatgpt.chache

import com.sw.basiclib.utils.SPUtils

/**
 * Whether the user accepted the disclaimer on a first launch; later launches skip it.
 */
object SpFirst {
    private const val IS_KNOW = "is_know"

    @JvmStatic
    fun getIsKnow(): Boolean = SPUtils.get(IS_KNOW, false) as Boolean

    @JvmStatic
    fun saveIKnow(know: Boolean) {
        SPUtils.put(IS_KNOW, know)
    }
}
