package com.sw.chatgpt.core.video

import android.os.Bundle
import com.sw.basiclib.base.BaseActivity
import com.sw.chatgpt.R

/** The records of made videos (plainest form: its list comes with the face-swap screens). */
class VideoRecordActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_record)
        initToolBar()
        initTitle("作品记录")
    }
}
