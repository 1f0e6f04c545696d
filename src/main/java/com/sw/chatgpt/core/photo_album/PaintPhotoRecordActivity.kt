package com.sw.chatgpt.core.photo_album

import android.os.Bundle
import com.sw.basiclib.base.BaseActivity
import com.sw.chatgpt.R

/** 写真记录 (the user's portraits), in its plainest form: its layout. */
class PaintPhotoRecordActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_paint_photo_record)
        // The toolbar is set up after setContentView, once the layout's views exist.
        initToolBar()
    }
}
