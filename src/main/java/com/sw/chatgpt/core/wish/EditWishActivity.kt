/*
 * Shows the wish-editing screen: it sets the layout, then sets up the toolbar that BaseActivity
 * provides.
 */
package com.sw.chatgpt.core.wish

import android.os.Bundle
import com.sw.basiclib.base.BaseActivity
import com.sw.chatgpt.R

/** 许愿功能, in its plainest form: its layout. */
class EditWishActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_wish)
        initToolBar()
    }
}
