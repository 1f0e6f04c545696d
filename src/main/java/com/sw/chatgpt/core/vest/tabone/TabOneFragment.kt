package com.sw.chatgpt.core.vest.tabone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sw.basiclib.base.BaseFragment
import com.sw.chatgpt.R

/** The main screen's "首页" page, in its plainest form: its layout. */
class TabOneFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_tab_one, container, false)
}
