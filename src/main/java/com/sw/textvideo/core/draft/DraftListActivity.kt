/*
 * Shows the drafts screen: it sets the layout, sets up the toolbar from BaseActivity and titles it
 * 草稿箱.
 */
package com.sw.textvideo.core.draft

import android.os.Bundle
import com.sw.basiclib.base.BaseActivity
import com.sw.chatgpt.R

/** The drafts of text videos (plainest form). */
class DraftListActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_draft_list)
        initToolBar()
        initTitle("草稿箱")
    }
}
