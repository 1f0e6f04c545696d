package com.sw.chatgpt.view.marquee

import android.content.Context
import android.util.AttributeSet
import android.widget.ViewFlipper

/**
 * The subscription screen's scrolling line of user comments: the comments are its children and it
 * flips from one to the next.
 */
class MyMarqueeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewFlipper(context, attrs)
