/*
 * Sets up the paint screen's pager with two pages and binds the tab titles from TITLES. The size
 * of TITLES also fixes the page count, so the two stay in step.
 */
package com.sw.chatgpt.core.paint.draw

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.sw.chatgpt.core.paint.bean.PaintBean

/**
 * The paint screen's two pages, tab 0 painting from words and tab 1 from a picture, kept in step
 * with their tabs.
 */
class PaintNewTabHelper(private val activity: FragmentActivity) {

    fun init(tabLayout: TabLayout, viewPager: ViewPager2, paintBean: PaintBean) {
        viewPager.adapter = object : FragmentStateAdapter(activity) {
            override fun getItemCount(): Int = TITLES.size

            override fun createFragment(position: Int): Fragment =
                if (position == 0) WordPaintFragment.start(paintBean) else PicturePaintFragment()
        }
        TabLayoutMediator(tabLayout, viewPager) { tab, position -> tab.text = TITLES[position] }.attach()
    }

    companion object {
        /**
         * Order matters: createFragment picks the page by position, so entry 0 must stay the words
         * title.
         */
        val TITLES = arrayOf("文字作画", "以图作画")
    }
}
