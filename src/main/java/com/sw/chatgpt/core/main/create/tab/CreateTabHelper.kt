/*
 * Builds the create page's type tabs. The ViewPager2 gets a FragmentStateAdapter sized to
 * types.list, and TabLayoutMediator names each tab from the same list.
 */
package com.sw.chatgpt.core.main.create.tab

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.sw.chatgpt.core.main.create.CreateListFragment
import com.sw.chatgpt.core.main.create.bean.CreateTypeBean

/** One tab per template type, each page a CreateListFragment of that type. */
class CreateTabHelper(private val fragment: Fragment, private val types: CreateTypeBean) {

    fun init(tabLayout: TabLayout, viewPager: ViewPager2) {
        viewPager.adapter = object : FragmentStateAdapter(fragment) {
            // Count, pages and titles all read types.list when they are called, so the list should
            // stay unchanged once init has run.
            override fun getItemCount(): Int = types.list.size

            // Each page receives its type item and its position.
            override fun createFragment(position: Int): Fragment = CreateListFragment.start(types.list[position], position)
        }
        TabLayoutMediator(tabLayout, viewPager) { tab, position -> tab.text = types.list[position].name }.attach()
    }
}
