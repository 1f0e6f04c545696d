/*
 * Feeds a ViewPager2 two fixed pages. Each time createFragment is called, it builds a new fragment
 * from a lambda keyed by position, and the page count is the number of map entries.
 */
package com.sw.chatgpt.core.text_video.tab

import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.sw.basiclib.base.BaseFragment
import com.sw.chatgpt.core.text_video.tab_fragment.HotSellWorkFragment
import com.sw.chatgpt.core.text_video.text_fragment.TextVideoContentFragment

class TextLiveVideoAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    /**
     * Keys must be exactly 0 to size-1, because the pager asks for every position below
     * getItemCount.
     */
    private val tabFragmentsCreators: Map<Int, () -> BaseFragment> = mapOf(0 to {
        HotSellWorkFragment()
    }, 1 to {
        TextVideoContentFragment()
    })

    override fun getItemCount() = tabFragmentsCreators.size

    override fun createFragment(position: Int): BaseFragment {
        // Any position missing from the map throws, which here means any position outside 0 and 1.
        return tabFragmentsCreators[position]?.invoke() ?: throw IndexOutOfBoundsException()
    }
}
