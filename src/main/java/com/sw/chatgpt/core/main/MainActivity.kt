/*
 * Main screen: a ViewPager2 filled by DemoMainAdapter, with a TabLayout kept in step by
 * TabLayoutMediator. Tab titles come from the main_tab_titles string array by position, so the
 * array needs at least as many entries as the adapter has pages.
 */
package com.sw.chatgpt.core.main

import com.google.android.material.tabs.TabLayoutMediator
import com.sw.basiclib.base.mvvm.BaseMvvmActivity
import com.sw.basiclib.base.mvvm.BaseViewModel
import com.sw.chatgpt.R
import com.sw.chatgpt.core.main.tab.DemoMainAdapter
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
        binding.viewPagerMain.adapter = DemoMainAdapter(this)
        val titles = resources.getStringArray(R.array.main_tab_titles)
        // attach() needs the pager's adapter already set, which is why the adapter is assigned
        // first.
        TabLayoutMediator(binding.tabMain, binding.viewPagerMain) { tab, position ->
            tab.text = titles[position]
        }.attach()
    }

    override fun initListener() {
    }

    override fun initResume() {
    }
}
