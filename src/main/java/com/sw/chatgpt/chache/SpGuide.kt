package com.sw.chatgpt.chache

import com.sw.basiclib.utils.SPUtils

/**
 * Whether the guide was shown; it is shown once, over the first main screen.
 */
object SpGuide {
    private const val GUIDE = "guide"

    @JvmStatic
    fun getGuide(): Boolean = SPUtils.get(GUIDE, false) as Boolean

    @JvmStatic
    fun saveGuide(shown: Boolean) {
        SPUtils.put(GUIDE, shown)
    }
}
