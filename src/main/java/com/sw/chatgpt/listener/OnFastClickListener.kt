package com.sw.chatgpt.listener

/**
 * The app's name for the basic library's OnFastClickListener: the same repeated-tap guard, so
 * onViewClick runs at most once per interval.
 */
abstract class OnFastClickListener : com.sw.basiclib.listener.OnFastClickListener()
