package com.sw.textvideo.core.text_video.tab

import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.sw.basiclib.base.BaseFragment
import com.sw.chatgpt.core.text_video.bean.MusicTypeBean
import com.sw.textvideo.core.text_video.fragment.MusicListFragment

/**
 * One page per type. createFragment builds a new fragment each time the pager asks for a page, as
 * it asks again for a page it dropped; destroy() removes each one built.
 */
class SetMusicTypeAdapter(activity: FragmentActivity, private val typeBeans : ArrayList<MusicTypeBean>, private val selectBeanId : Int) : FragmentStateAdapter(activity) {

    private var fragmentList = ArrayList<MusicListFragment>()
    private val tabFragmentsCreators = ArrayList<BaseFragment>()

    init {
        for (item in typeBeans){
            val fragment = MusicListFragment.start(item.id,selectBeanId)
            fragmentList.add(fragment)
            tabFragmentsCreators.add(fragment)
        }
    }

    override fun createFragment(position: Int): BaseFragment {
        return MusicListFragment.start(typeBeans[position].id, selectBeanId).also { fragmentList.add(it) }
    }

    override fun getItemCount(): Int {
        return tabFragmentsCreators.size
    }

    /**
     * Only the fragments created here are destroyed; calling this twice destroys each one again.
     */
    fun destroy() {
        for (item in fragmentList){
            item.destroy()
        }
    }
}
