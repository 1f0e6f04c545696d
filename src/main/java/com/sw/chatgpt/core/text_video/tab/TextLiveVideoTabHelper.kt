/*
 * Connects a TabLayout to a ViewPager2 backed by TextLiveVideoAdapter. Each tab gets a custom
 * label view, and labels are restyled as selection changes. The selected position is passed on
 * through OnViewPagePositionListener. Swiping is turned off, so tapping a tab is the only way to
 * change pages. init must run once, after both views exist: the adapter is set before the mediator
 * attaches, so one tab is created per page.
 */
package com.sw.chatgpt.core.text_video.tab

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.sw.chatgpt.R
import com.sw.chatgpt.core.text_video.TextLiveVideoActivity

class TextLiveVideoTabHelper(private val activity: TextLiveVideoActivity) {
    companion object {
        interface OnViewPagePositionListener{
            fun viewPage(position: Int)
        }
    }
    fun init(tab_layout: TabLayout, view_pager: ViewPager2,onViewPagePositionListener: OnViewPagePositionListener) {
        // Disables swiping between pages, so page changes come only from tab selection.
        view_pager.isUserInputEnabled = false
        // Keeps up to two pages on each side of the current one, which covers both pages here.
        view_pager.offscreenPageLimit = 2
        view_pager.setAdapter(TextLiveVideoAdapter(activity))
        // autoRefresh is false, so tabs are created once at attach and not rebuilt on adapter
        // changes. smoothScroll is true, so tapping a tab scrolls to its page with animation.
        TabLayoutMediator(tab_layout, view_pager, false, true) { tab: TabLayout.Tab, position: Int ->
            tab.setCustomView(getTabItemLayout(position))
        }.attach()
        tab_layout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                updateTabTextView(tab, true)
                // The tab position equals the page position, because the mediator creates one tab
                // per adapter item in order.
                onViewPagePositionListener.viewPage(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                updateTabTextView(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // Styles tab 0 as selected by hand, because the listener was added after the first tab was
        // already selected and receives no callback for that selection. The !! requires at least
        // one tab to exist.
        updateTabTextView(tab_layout.getTabAt(0)!!, true)
    }

    private fun getTabItemLayout(position: Int): View {
        val tab_view = LayoutInflater.from(activity).inflate(R.layout.tab_layout_text_live, null)
        val tab_name = tab_view.findViewById<TextView>(R.id.tab_name)
        // Positions 0 and 1 both have non-empty labels, so the text is always set. getTabText
        // throws for any other position.
        if (!TextUtils.isEmpty(getTabText(position))) {
            tab_name.text = getTabText(position)
        }
        return tab_view
    }

    private fun getTabText(position: Int): String {
        val text: String
        when (position) {
            0 -> text = "爆款作品"
            1 -> text = "推文创作"
            else -> throw IndexOutOfBoundsException()
        }
        return text
    }

    /**
     * Both branches look up the label inside the tab's custom view. A tab without a custom view is
     * left unchanged. Selected labels get white text and one rounded background, and unselected
     * labels get translucent white text and another.
     */
    private fun updateTabTextView(tab: TabLayout.Tab, isSelect: Boolean) {
        val tab_name: TextView?
        if (isSelect) {
            tab_name = if (tab.customView != null) tab.customView!!.findViewById(R.id.tab_name) else null
            tab_name?.setTextColor(ContextCompat.getColor(activity, R.color.white))
            tab_name?.setBackgroundResource(R.drawable.shape_tab_7b59ff_radius_20dp)
        } else {
            tab_name = if (tab.customView != null) tab.customView!!.findViewById(R.id.tab_name) else null
            tab_name?.setTextColor(ContextCompat.getColor(activity, R.color.white_99ffffff))
            tab_name?.setBackgroundResource(R.drawable.shape_paint_new_unselect_radius_20dp)
        }
    }
}
