/*
 * Shows the templates of one type in a two-column grid and keeps at most one of them picked on
 * this page. Its page index and type id come from the arguments that start sets. initData loads
 * that type's templates, and the observer fills the adapter. A tap flips the pick and posts a
 * VideoTemplateEvent carrying the page, so the screen can tell pages apart. A
 * CleanVideoTemplateEvent aimed at this page clears a pick made here.
 */
package com.sw.chatgpt.core.video.tab

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.sw.basiclib.base.mvvm.BaseMvvmFragment
import com.sw.basiclib.event.base.EventBusHelper
import com.sw.chatgpt.R
import com.sw.chatgpt.core.video.VideoChangeFaceViewModel
import com.sw.chatgpt.core.video.adapter.VideoTemplateAdapter
import com.sw.chatgpt.databinding.FragmentVideoTemplateListBinding
import com.sw.chatgpt.event.CleanVideoTemplateEvent
import com.sw.chatgpt.event.VideoTemplateEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The templates of one type (one tab). Tapping a template picks it (or unpicks it) and tells the
 * screen through VideoTemplateEvent; CleanVideoTemplateEvent clears a pick replaced elsewhere.
 */
class VideoTemplateListFragment : BaseMvvmFragment<FragmentVideoTemplateListBinding, VideoChangeFaceViewModel>() {
    companion object {
        private const val PAGE = "PAGE"
        private const val TYPE_ID = "TYPE_ID"

        @JvmStatic
        fun start(page: Int, typeId: Int) = VideoTemplateListFragment().apply {
            arguments = Bundle().apply {
                putInt(PAGE, page)
                putInt(TYPE_ID, typeId)
            }
        }
    }

    private val mAdapter = VideoTemplateAdapter()
    /**
     * page is the tab position, not a page of results; it tags the events in both directions.
     */
    private var page = 0
    private var typeId = 0

    override fun getLayout(): Int = R.layout.fragment_video_template_list

    override fun initIntentData() {
        page = requireArguments().getInt(PAGE)
        typeId = requireArguments().getInt(TYPE_ID)
    }

    override fun initData() {
        binding.rvList.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.rvList.adapter = mAdapter
        // Each fragment makes its own request, for its own type only.
        viewModel.getFaceVideoFusionTemplate(typeId)
    }

    override fun initView() {}

    override fun initResume() {}

    override fun initListener() {
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.data[position]
            // Tapping the template that is already picked unpicks it and reports false.
            if (item.isSelect) {
                item.isSelect = false
                EventBusHelper.post(VideoTemplateEvent(false, page, item))
            } else {
                // Any other pick on this page is cleared first, so the page holds a single pick.
                // For example, picking item 3 after item 1 leaves only item 3 set.
                mAdapter.data.forEach { it.isSelect = false }
                item.isSelect = true
                EventBusHelper.post(VideoTemplateEvent(true, page, item))
            }
            // The whole list is redrawn because up to two items changed their frame.
            mAdapter.notifyDataSetChanged()
        }
    }

    override fun initResponseListener() {
        super.initResponseListener()
        viewModel.getFaceVideoFusionTemplateResult.observe(this) {
            // A failed load (null) empties the grid instead of keeping the old templates.
            mAdapter.setNewInstance(it?.list ?: arrayListOf())
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCleanVideoTemplateEvent(event: CleanVideoTemplateEvent) {
        // Events for other pages are ignored. Within this page the match is by template id, so
        // every entry with that id is unpicked.
        if (event.page != page) return
        mAdapter.data.filter { it.id == event.bean.id }.forEach { it.isSelect = false }
        mAdapter.notifyDataSetChanged()
    }

    override fun useEventBus(): Boolean = true
}
