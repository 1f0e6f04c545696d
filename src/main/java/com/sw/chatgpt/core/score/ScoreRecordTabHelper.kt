/*
 * Connects a TabLayout to a ViewPager2 of score-record pages. init sets the adapter, then attaches
 * a TabLayoutMediator that gives each tab an inflated custom view with its label. It then
 * registers a selection listener that restyles the label and underline. Because that listener is
 * added after attach, the already-selected first tab is styled by a direct call at the end of
 * init.
 */
package com.sw.chatgpt.core.score

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.sw.chatgpt.R
import com.sw.chatgpt.core.score.adapter.ScoreRecordTypeAdapter
import com.sw.textvideo.core.score.bean.ScoreRecordTypeBean

class ScoreRecordTabHelper(
    private val activity: ScoreRecordActivity,
    private val types: ArrayList<ScoreRecordTypeBean>
) {

    /**
     * Labels come only from the position. Any position past 1 throws, so more than two types makes
     * tab creation fail.
     */
    private fun getTabText(position: Int) = when (position) {
        0 -> "充值购买"
        1 -> "积分消耗"
        else -> throw IndexOutOfBoundsException()
    }

    private fun getTabItemLayout(i: Int): View {
        val inflate = LayoutInflater.from(activity).inflate(R.layout.tab_layout_text_bar_big, null)
        val tabName = inflate.findViewById<TextView>(R.id.tab_name)
        if (!TextUtils.isEmpty(getTabText(i))) {
            tabName.text = getTabText(i)
        }
        return inflate
    }

    fun init(tab_layout: TabLayout, view_pager: ViewPager2) {
        view_pager.isUserInputEnabled = true
        // With the two types the activity passes, this is 1, so the other page stays alive when it
        // is off screen.
        view_pager.offscreenPageLimit = types.size - 1
        val myPaintRecordAdapter = ScoreRecordTypeAdapter(activity, types)
        view_pager.adapter = myPaintRecordAdapter
        // autoRefresh is false, so tabs are not rebuilt if the adapter's data changes later.
        // smoothScroll is true, so tapping a tab animates the page change.
        TabLayoutMediator(tab_layout, view_pager, false, true) { tab, i ->
            tab.customView = getTabItemLayout(i)
        }.attach()
        tab_layout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab) {
                updateTabTextView(tab, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                updateTabTextView(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }

        })
        // The !! throws if there are no tabs, which happens when types is empty.
        val selectTab =
            tab_layout.getTabAt(0)!!
        updateTabTextView(selectTab, true)
    }

    /**
     * Selected tabs get white text and the shape_7b59ff_radius_80dp underline. Unselected tabs get
     * translucent white text and a transparent underline. Views missing from the custom layout are
     * skipped through the null checks.
     */
    private fun updateTabTextView(tab: TabLayout.Tab, isSelect: Boolean) {
        if (isSelect) {
            val view = tab.customView?.findViewById<TextView>(R.id.tab_name)
            val bLine = tab.customView?.findViewById<View>(R.id.tab_view)
            view?.setTextColor(ContextCompat.getColor(activity, R.color.white))
            bLine?.setBackgroundResource(R.drawable.shape_7b59ff_radius_80dp)
        } else {
            val view = tab.customView?.findViewById<TextView>(R.id.tab_name)
            val bLine = tab.customView?.findViewById<View>(R.id.tab_view)
            view?.setTextColor(ContextCompat.getColor(activity, R.color.white_99ffffff))
            bLine?.setBackgroundResource(R.color.transparent)
        }
    }
}
