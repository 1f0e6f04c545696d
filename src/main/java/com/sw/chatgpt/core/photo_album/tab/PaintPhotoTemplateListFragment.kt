/*
 * Shows one template type in a three-column grid and keeps each template's mark in step with the
 * hosting screen through EventBus. The page index and type id come from the arguments that start
 * builds. initData needs typeId to be read first, or the request goes out for type 0. When the
 * list arrives, the marks are rebuilt from the activity's templateSelect entries for this page. A
 * tap then flips a mark and posts it, and a clean event for the same page takes the mark back off.
 */
package com.sw.chatgpt.core.photo_album.tab

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.sw.basiclib.base.mvvm.BaseMvvmFragment
import com.sw.basiclib.event.base.EventBusHelper
import com.sw.chatgpt.R
import com.sw.chatgpt.core.photo_album.PaintPhotoTemplateActivity
import com.sw.chatgpt.core.photo_album.PaintPhotoViewModel
import com.sw.chatgpt.core.photo_album.adapter.PaintPhotoTemplateAdapter
import com.sw.chatgpt.databinding.FragmentPaintPhotoTemplateListBinding
import com.sw.chatgpt.event.CleanPaintPhotoTemplateEvent
import com.sw.chatgpt.event.PaintPhotoTemplateEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * One tab page: the templates of a type. A tap marks or unmarks a template and tells the screen
 * (PaintPhotoTemplateEvent); the screen's clean events for this page drop the mark.
 */
class PaintPhotoTemplateListFragment :
    BaseMvvmFragment<FragmentPaintPhotoTemplateListBinding, PaintPhotoViewModel>() {

    /**
     * This fragment's index among the tabs. It tags every event it posts and filters the clean
     * events it receives, so two pages holding a template with the same id do not clear each
     * other.
     */
    private var page = 0
    private var typeId = 0
    private val adapter = PaintPhotoTemplateAdapter()

    override fun getLayout(): Int = R.layout.fragment_paint_photo_template_list

    override fun initIntentData() {
        // Missing arguments, or a missing key, read as 0.
        page = arguments?.getInt(PAGE) ?: 0
        typeId = arguments?.getInt(TYPE_ID) ?: 0
    }

    override fun initData() {
        viewModel.getModelPicList(typeId)
    }

    override fun initView() {
        binding.rvTemplate.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.rvTemplate.adapter = adapter
    }

    override fun initListener() {
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.data[position]
            // The mark is flipped on the adapter's own item, and only that row is redrawn.
            item.isSelect = !item.isSelect
            adapter.notifyItemChanged(position)
            // The event carries the new mark, this page and the item object itself, so the
            // receiver holds the same instance the grid draws.
            EventBusHelper.post(PaintPhotoTemplateEvent(item.isSelect, page, item))
        }
    }

    override fun initResponseListener() {
        viewModel.getModelPicListResult.observe(viewLifecycleOwner) {
            // A null result empties the grid instead of leaving the old list.
            val list = it?.list ?: arrayListOf()
            // A page made again keeps the mark of the template the screen still holds for it.
            val chosen = (activity as? PaintPhotoTemplateActivity)?.templateSelect
            // For example, if templateSelect holds the pair (1, a template with id 7), page 1
            // marks item 7 and page 0 leaves it unmarked. With no such activity, or a null list,
            // every item comes out unmarked.
            list.forEach { item -> item.isSelect = chosen?.any { c -> c.first == page && c.second.id == item.id } == true }
            adapter.setList(list)
        }
    }

    override fun initResume() {
    }

    override fun useEventBus(): Boolean = true

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCleanPaintPhotoTemplateEvent(event: CleanPaintPhotoTemplateEvent) {
        // Clean events addressed to another page are ignored.
        if (event.page != page) return
        // The event's bean is cleared too. Among the adapter items, only the ones with the same id
        // that are still marked are changed and redrawn.
        event.bean.isSelect = false
        adapter.data.forEachIndexed { index, item ->
            if (item.id == event.bean.id && item.isSelect) {
                item.isSelect = false
                adapter.notifyItemChanged(index)
            }
        }
    }

    companion object {
        private const val PAGE = "PAGE"
        private const val TYPE_ID = "TYPE_ID"

        /**
         * Page and type travel in the arguments Bundle rather than fields, so they are there again
         * when the system recreates the fragment.
         */
        fun start(page: Int, typeId: Int): PaintPhotoTemplateListFragment =
            PaintPhotoTemplateListFragment().apply {
                arguments = Bundle().apply {
                    putInt(PAGE, page)
                    putInt(TYPE_ID, typeId)
                }
            }
    }
}
