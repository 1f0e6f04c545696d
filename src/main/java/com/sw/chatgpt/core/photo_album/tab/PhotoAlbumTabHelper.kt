/*
 * Builds a ViewPager2 with one template page per type and labels the TabLayout tabs with the type
 * names. Each page comes from PaintPhotoTemplateListFragment.start, given its position as the page
 * number and the type's id. The position therefore ties a page to its tab and to the events that
 * page posts. The types list is read at each adapter and tab call.
 */
package com.sw.chatgpt.core.photo_album.tab

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.sw.chatgpt.core.photo_album.bean.PaintPhotoTemplateListBean

/** The template types as tabs, each page the templates of its type, kept in step with their tabs. */
class PhotoAlbumTabHelper(
    private val activity: FragmentActivity,
    private val types: ArrayList<PaintPhotoTemplateListBean.Type>
) {

    fun init(tabLayout: TabLayout, viewPager: ViewPager2) {
        viewPager.adapter = object : FragmentStateAdapter(activity) {
            override fun getItemCount(): Int = types.size

            override fun createFragment(position: Int): Fragment =
                PaintPhotoTemplateListFragment.start(position, types[position].id)
        }
        // attach links tab selection and page swipes. Each tab's text is the name of the type at
        // the same position.
        TabLayoutMediator(tabLayout, viewPager) { tab, position -> tab.text = types[position].name }.attach()
    }
}
