package com.sw.chatgpt.core.vest.tabmine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sw.basiclib.base.BaseFragment
import com.sw.chatgpt.R

/** The main screen's "我的" page, in its plainest form: its layout. */
class MineVestFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_mine_vest, container, false)
}
