package com.sw.chatgpt.core.vest.create

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.sw.chatgpt.core.main.create.bean.CreateTypeBean
import com.sw.chatgpt.core.main.create.tab.CreateTabHelper

/** The create tab's template types, paged as on the create page. */
class CreateTabVestHelper(private val fragment: Fragment, private val types: CreateTypeBean) {

    /**
     * Hands everything to CreateTabHelper, so tabs and pages match the create page exactly. A new
     * helper is built on every call.
     */
    fun init(tabLayout: TabLayout, viewPager: ViewPager2) = CreateTabHelper(fragment, types).init(tabLayout, viewPager)
}
