package com.sw.chatgpt.util

import android.util.Base64

/**
 * Base64 of a text's UTF-8 bytes, on one line (for URL parameters such as the auth state).
 */
object Base64Util {

    /**
     * NO_WRAP keeps the output on one line, without the line breaks and trailing newline that
     * DEFAULT adds.
     */
    @JvmStatic
    fun encodeBase64(text: String): String =
        Base64.encodeToString(text.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
}
