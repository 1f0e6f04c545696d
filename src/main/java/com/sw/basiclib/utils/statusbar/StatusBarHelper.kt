package com.sw.basiclib.utils.statusbar

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.WindowManager

/**
 * Lays screens under a transparent status bar: the view given takes the bar's height as top
 * padding, so its content starts below the bar while its background runs under it.
 */
object StatusBarHelper {

    @JvmStatic
    fun initFragmentStatusBar(activity: Activity, paddingView: View) {
        transparent(activity)
        // Sets the top padding rather than adding to it: a second call does not double it, but any
        // top padding from the layout is lost.
        paddingView.setPadding(
            paddingView.paddingLeft, statusBarHeight(activity), paddingView.paddingRight, paddingView.paddingBottom
        )
    }

    /** For a screen whose toolbar has a gradient: the toolbar runs under the bar and is padded below it. */
    @JvmStatic
    fun initGradientStatusBar(activity: Activity, toolbar: View) {
        initFragmentStatusBar(activity, toolbar)
    }

    private fun transparent(activity: Activity) {
        val window = activity.window
        // A translucent status bar draws its own shade over the color set below, so that flag is
        // cleared.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // statusBarColor takes effect only with this flag.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // Replaces any other systemUiVisibility flags the window had, such as light status bar
        // icons.
        @Suppress("DEPRECATION")
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT
    }

    private fun statusBarHeight(activity: Activity): Int {
        val id = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
        // Without that system resource the padding is 0 and the content starts under the bar.
        return if (id > 0) activity.resources.getDimensionPixelSize(id) else 0
    }
}
