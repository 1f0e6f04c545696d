/*
 * Wires a TabLayout to a ViewPager2 of music-type pages for a SetMusicDialog. init must run first:
 * it builds the adapter with one page per type bean, attaches custom tab views titled from the
 * beans, and restyles tabs on selection. destroy only passes on to the adapter and does nothing
 * before init.
 */
package com.sw.textvideo.core.text_video.tab

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.sw.chatgpt.R
import com.sw.chatgpt.core.text_video.bean.MusicTypeBean
import com.sw.textvideo.core.text_video.dialog.SetMusicDialog

class SetMusicTabHelper(private val dialog: SetMusicDialog, private val typeBeans : ArrayList<MusicTypeBean>, var selectBeanId : Int) {

    private var adapter : SetMusicTypeAdapter? =  null

    fun init(tab_layout: TabLayout, view_pager: ViewPager2) {
        adapter =  SetMusicTypeAdapter(dialog.requireActivity(), typeBeans,selectBeanId)
        view_pager.isUserInputEnabled = true
        //设置ViewPager2最大缓存的页面个数
        view_pager.offscreenPageLimit = 1
        // In the mediator below, autoRefresh is false, so tabs are not rebuilt if the adapter data
        // changes later, and smoothScroll is true for tab clicks.
        view_pager.adapter = adapter
        // 往TabItem上添加自定义view
        TabLayoutMediator(
            tab_layout,
            view_pager,
            false,
            true
        ) { tab, i -> tab.customView = getTabItemLayout(i) }.attach()

        // Registered after attach, so it does not see any selection made while the tabs were
        // built; the first tab is styled by hand afterwards, and that getTabAt(0)!! throws when
        // typeBeans is empty because there is no tab 0.
        tab_layout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                updateTabTextView(tab, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                updateTabTextView(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        // 第一個Tab顯示為選中樣式
        updateTabTextView(tab_layout.getTabAt(0)!!, true)
    }

    /**
     * 获取自己定制View
     */
    private fun getTabItemLayout(i: Int): View {
        val layoutInflater = LayoutInflater.from(dialog.requireActivity())
        val view = layoutInflater.inflate(R.layout.tab_layout_text_bar, null)
        val textView = view.findViewById<TextView>(R.id.tab_name)
        // The title is looked up twice; an empty title leaves the layout's own text.
        if (!TextUtils.isEmpty(getTabText(i))) textView.text = getTabText(i)
        return view
    }

    /**
     * 获取对应位置的title
     *
     * @param position
     * @return
     */
    private fun getTabText(position: Int): String {
        // The first branch matches every position, so this returns typeBeans[position].title, and
        // an out-of-range position throws from the list lookup.
        return when (position) {
            position -> typeBeans[position].title
            else -> throw IndexOutOfBoundsException()
        }
    }

    /**
     * 修改文字背景与颜色
     *
     * @param tab       p是tab
     * @param isSelectd 是否为选中状态
     */
    private fun updateTabTextView(tab: TabLayout.Tab, isSelectd: Boolean) {
        if (isSelectd) {
             // Both branches look up the same two views; a tab whose custom view lacks them is
             // skipped by the safe calls.
             val tvTabName: TextView? = tab.customView?.findViewById(R.id.tab_name)
             val tvTabView: View? = tab.customView?.findViewById(R.id.tab_view)
            tvTabName?.setTextColor(ContextCompat.getColor(dialog.requireActivity(), R.color.white))
            tvTabView?.setBackgroundResource(R.drawable.shape_tab_7b59ff_radius_8dp)
        } else {
            val tvTabName: TextView? = tab.customView?.findViewById(R.id.tab_name)
            val tvTabView: View? = tab.customView?.findViewById(R.id.tab_view)
            tvTabName?.setTextColor(ContextCompat.getColor(dialog.requireActivity(), R.color.white_99ffffff))
            tvTabView?.setBackgroundResource(R.drawable.shape_tab_transparent_radius_8dp)
        }
    }

    fun destroy() {
        adapter?.destroy()
    }
}
