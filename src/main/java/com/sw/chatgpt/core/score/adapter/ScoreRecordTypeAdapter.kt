/*
 * Supplies ViewPager2 with one ScoreRecordListFragment per score record type, in list order, each
 * built from that type's status.
 */
package com.sw.chatgpt.core.score.adapter

import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.sw.basiclib.base.BaseFragment
import com.sw.textvideo.core.score.bean.ScoreRecordTypeBean
import com.sw.textvideo.core.score.fragment.ScoreRecordListFragment

class ScoreRecordTypeAdapter(activity: FragmentActivity,
                             types: ArrayList<ScoreRecordTypeBean>
) : FragmentStateAdapter(activity) {


    private val tabFragmentsCreators = ArrayList<BaseFragment>()

    /**
     * All fragments are created eagerly here, and createFragment returns these prebuilt instances
     * instead of building new ones.
     */
    init {
        types.forEach{ bean ->
            tabFragmentsCreators.add(ScoreRecordListFragment.start(bean.status))
        }
    }

    override fun getItemCount(): Int = tabFragmentsCreators.size

    override fun createFragment(position: Int): BaseFragment = tabFragmentsCreators[position]

}
