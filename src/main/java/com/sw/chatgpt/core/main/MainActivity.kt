package com.sw.chatgpt.core.main

import com.sw.basiclib.base.mvvm.BaseMvvmActivity
import com.sw.basiclib.base.mvvm.BaseViewModel
import com.sw.chatgpt.R
import com.sw.chatgpt.databinding.ActivityMainBinding

/**
 * The main screen, which the splash and the logins open; it hosts the app's tabs.
 */
class MainActivity : BaseMvvmActivity<ActivityMainBinding, BaseViewModel>() {

    override fun getLayout(): Int = R.layout.activity_main

    override fun initIntentData() {
    }

    override fun initData() {
    }

    override fun initView() {
    }

    override fun initListener() {
    }

    override fun initResume() {
    }
}
