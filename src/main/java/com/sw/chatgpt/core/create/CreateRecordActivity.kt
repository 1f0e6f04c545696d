/*
 * Creation-record screen: it inflates its layout, then sets up the toolbar through the inherited
 * initToolBar.
 */
package com.sw.chatgpt.core.create

import android.os.Bundle
import com.sw.basiclib.base.BaseActivity
import com.sw.chatgpt.R

/** 我的创作, in its plainest form: its layout. */
class CreateRecordActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_record)
        initToolBar()
    }
}
