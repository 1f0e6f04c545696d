package com.sw.textvideo.core.text_video.tab

import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.sw.basiclib.base.BaseFragment
import com.sw.chatgpt.core.text_video.bean.MusicTypeBean
import com.sw.textvideo.core.text_video.fragment.MusicListFragment

/**
 * All fragments are created up front, one per type, and createFragment hands back these same
 * instances rather than building new ones.
 */
class SetMusicTypeAdapter(activity: FragmentActivity, typeBeans : ArrayList<MusicTypeBean>, selectBeanId : Int) : FragmentStateAdapter(activity) {

    private var fragmentList = ArrayList<MusicListFragment>()
    private val tabFragmentsCreators = ArrayList<BaseFragment>()

    init {
        for (item in typeBeans){
            val start = MusicListFragment.start(item.id,selectBeanId)
            fragmentList.add(start)
            tabFragmentsCreators.add(start)
        }
    }

    override fun createFragment(position: Int): BaseFragment {
        return tabFragmentsCreators[position]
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
