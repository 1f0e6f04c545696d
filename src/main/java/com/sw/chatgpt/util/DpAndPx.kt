package com.sw.chatgpt.util

import android.content.res.Resources

/**
 * Converts dp to pixels with the screen's density.
 */
object DpAndPx {

    /**
     * Adding 0.5f rounds to the nearest pixel: 10dp at density 2.75 is 27.5, which gives 28.
     */
    @JvmStatic
    fun dip2px(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun dp2px(dp: Float): Int = dip2px(dp)
}
