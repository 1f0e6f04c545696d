package com.sw.basiclib.utils

import android.content.Context

/**
 * The app's own name and package as the system knows them.
 */
object AppInfoUtils {

    /**
     * The manifest label, or the package name when no label is set.
     */
    @JvmStatic
    fun getAppName(context: Context): String =
        context.packageManager.getApplicationLabel(context.applicationInfo).toString()

    @JvmStatic
    fun getPackageName(context: Context): String = context.packageName
}
