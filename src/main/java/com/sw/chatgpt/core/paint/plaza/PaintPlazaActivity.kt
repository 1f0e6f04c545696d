/*
 * Shows the painting plaza screen by setting its layout and the base class's toolbar; it has no
 * data or listeners of its own.
 */
package com.sw.chatgpt.core.paint.plaza

import android.os.Bundle
import com.sw.basiclib.base.BaseActivity
import com.sw.chatgpt.R

/** AI绘画广场, in its plainest form: its layout. */
class PaintPlazaActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_paint_plaza)
        initToolBar()
    }
}
