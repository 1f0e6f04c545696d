package com.sw.chatgpt.core.user

import android.os.Bundle
import com.sw.basiclib.base.BaseActivity
import com.sw.chatgpt.R

/**
 * 个人中心, in its plainest form: its layout and title.
 */
class UserCenterActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_center)
        // This runs after setContentView, so the toolbar and title find the layout's views.
        initToolBar()
        initTitle("个人中心")
    }
}
