package com.sw.basiclib.utils

import android.content.ClipboardManager
import android.content.Context

/**
 * Reads the system clipboard.
 */
object ClipboardUtil {

    /** The text of the clipboard's first item, "" when it holds none. */
    @JvmStatic
    fun getCopy(context: Context): String {
        val manager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Null when the clipboard is empty, and from Android 10 also when the app lacks input
        // focus.
        val clip = manager.primaryClip ?: return ""
        if (clip.itemCount == 0) return ""
        // URI and intent items become text here; a null result becomes an empty string.
        return clip.getItemAt(0).coerceToText(context)?.toString() ?: ""
    }
}
