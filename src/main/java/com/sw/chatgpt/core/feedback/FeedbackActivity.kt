/*
 * Shows the feedback layout and sets up the toolbar titled 意见反馈; initToolBar runs before
 * initTitle, and no input is handled here.
 */
package com.sw.chatgpt.core.feedback

import android.os.Bundle
import com.sw.basiclib.base.BaseActivity
import com.sw.chatgpt.R

/** Feedback and reports (plainest form). */
class FeedbackActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feedback)
        initToolBar()
        initTitle("意见反馈")
    }
}
