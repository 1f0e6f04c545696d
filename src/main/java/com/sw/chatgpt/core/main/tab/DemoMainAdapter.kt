/*
 * Supplies the four pages of a ViewPager2 from a map of position to fragment factory. The item
 * count and the fragment built for each position both come from this one table.
 */
package com.sw.chatgpt.core.main.tab

import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.sw.basiclib.base.BaseFragment
import com.sw.chatgpt.core.main.chat.ChatFragment
import com.sw.chatgpt.core.vest.create.CreateVestFragment
import com.sw.chatgpt.core.vest.tabmine.MineVestFragment
import com.sw.chatgpt.core.vest.tabone.TabOneFragment

class DemoMainAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    private val tabFragmentsCreators: Map<Int, () -> BaseFragment> = mapOf(
        0 to { TabOneFragment() },
        1 to { ChatFragment() },
        2 to { CreateVestFragment() },
        3 to { MineVestFragment() }
    )

    override fun getItemCount(): Int = tabFragmentsCreators.size

    /**
     * A new fragment is built on every call; for example, position 2 gives a fresh
     * CreateVestFragment. Any position outside 0..3 throws IndexOutOfBoundsException.
     */
    override fun createFragment(position: Int): BaseFragment =
        tabFragmentsCreators[position]?.invoke() ?: throw IndexOutOfBoundsException()

}
