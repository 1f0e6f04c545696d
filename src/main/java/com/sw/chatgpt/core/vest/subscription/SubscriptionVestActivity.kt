package com.sw.chatgpt.core.vest.subscription

import android.os.Bundle
import com.sw.basiclib.base.BaseActivity
import com.sw.chatgpt.R

/** The membership screen of the vest ("mine") part, in its plainest form: its layout. */
class SubscriptionVestActivity : BaseActivity() {

    /**
     * No view model and no data: only the layout and the toolbar.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_subscription_vest)
        initToolBar()
    }
}
