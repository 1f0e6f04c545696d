package com.sw.basiclib.utils

/**
 * String helpers.
 */
object StringUtil {

    /** The set's words joined by commas, in the set's order. */
    @JvmStatic
    fun set2String(set: Set<String>?): String = set?.joinToString(",") ?: ""
}
