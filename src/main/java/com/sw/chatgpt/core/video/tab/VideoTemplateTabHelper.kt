/*
 * Builds the template screen's tabs from the types list. A FragmentStateAdapter creates one
 * VideoTemplateListFragment per type, passing its position as the page along with the type's id.
 * TabLayoutMediator gives each tab a custom view showing the type's name. The selected tab gets
 * white text and a filled underline; the others get dimmed text and a transparent line. init
 * styles every tab once, and a listener keeps the styling in step with later selections.
 */
package com.sw.chatgpt.core.video.tab

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.sw.chatgpt.R
import com.sw.chatgpt.core.video.bean.VideoTemplateBean

/** The template types as tabs, one VideoTemplateListFragment page per type, in the given order. */
class VideoTemplateTabHelper(
    private val activity: FragmentActivity,
    private val types: ArrayList<VideoTemplateBean.Type>
) {

    fun init(tab_layout: TabLayout, view_pager: ViewPager2) {
        // With no types nothing is set up: the pager gets no adapter and the tabs stay empty.
        if (types.isEmpty()) return
        // Asks the pager to keep as many pages off screen as there are types, instead of
        // recreating them as the user moves between tabs.
        view_pager.offscreenPageLimit = types.size
        view_pager.adapter = object : FragmentStateAdapter(activity) {
            override fun getItemCount(): Int = types.size
            // The position doubles as the page tag in VideoTemplateEvent and
            // CleanVideoTemplateEvent, so it must match the tab order.
            override fun createFragment(position: Int): Fragment =
                VideoTemplateListFragment.start(position, types[position].id)
        }
        // Each custom view is inflated with no parent. tab_name is filled here, while tab_view is
        // only styled later.
        TabLayoutMediator(tab_layout, view_pager) { tab, i ->
            val view = LayoutInflater.from(activity).inflate(R.layout.tab_layout_text_bar_big, null)
            view.findViewById<TextView>(R.id.tab_name).text = types[i].name
            tab.customView = view
        }.attach()
        tab_layout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = updateTabTextView(tab, true)
            override fun onTabUnselected(tab: TabLayout.Tab) = updateTabTextView(tab, false)
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // The listener fires only on later changes, so every tab, including the one selected at
        // attach, is styled once here. getTabAt is non-null for any i below tabCount.
        for (i in 0 until tab_layout.tabCount) {
            updateTabTextView(tab_layout.getTabAt(i)!!, i == tab_layout.selectedTabPosition)
        }
    }

    private fun updateTabTextView(tab: TabLayout.Tab, isSelect: Boolean) {
        // Both views are looked up on the custom view and may be null, in which case that part is
        // left unchanged.
        val name = tab.customView?.findViewById<TextView>(R.id.tab_name)
        val line = tab.customView?.findViewById<View>(R.id.tab_view)
        name?.setTextColor(ContextCompat.getColor(activity, if (isSelect) R.color.white else R.color.white_99ffffff))
        if (isSelect) line?.setBackgroundResource(R.drawable.shape_7b59ff_radius_80dp)
        else line?.setBackgroundResource(R.color.transparent)
    }
}
