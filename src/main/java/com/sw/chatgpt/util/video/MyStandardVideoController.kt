package com.sw.chatgpt.util.video

import android.content.Context
import xyz.doikki.videocontroller.StandardVideoController

/**
 * The app's video controller: the player's standard one (play, progress, full screen, ...).
 */
class MyStandardVideoController(context: Context) : StandardVideoController(context)
