/*
 * Shows the AI portrait guide screen by setting its layout and the base class's toolbar; nothing
 * else is loaded or listened to here.
 */
package com.sw.chatgpt.core.photo_album

import android.os.Bundle
import com.sw.basiclib.base.BaseActivity
import com.sw.chatgpt.R

/** AI写真, in its plainest form: its layout. */
class PaintPhotoGuideActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_paint_photo_guide)
        initToolBar()
    }
}
