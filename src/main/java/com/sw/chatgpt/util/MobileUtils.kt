package com.sw.chatgpt.util

/**
 * Checks a mainland China mobile number: 11 digits, starting 13 to 19.
 */
object MobileUtils {
    /**
     * 13812345678 matches; 12812345678 does not, and neither does any number that is not exactly
     * 11 digits.
     */
    private val MOBILE = Regex("^1[3-9]\\d{9}$")

    @JvmStatic
    fun isMobile(number: String?): Boolean = number != null && MOBILE.matches(number)
}
