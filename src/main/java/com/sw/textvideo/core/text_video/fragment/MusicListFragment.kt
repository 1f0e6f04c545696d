/*
 * Lists the tracks of a single music type on one page. The type id and the preselected track id
 * arrive as fragment arguments, initData wires the RecyclerView and asks TextVideoViewModel for
 * that type's list, and the observed result replaces the adapter's data. A tap records the tapped
 * id as selectBeanId and redraws every row so only that row is highlighted. It then passes the
 * item to the first SetMusicDialog found in the parent fragment manager.
 */
package com.sw.textvideo.core.text_video.fragment

import android.graphics.Color
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sw.basiclib.base.mvvm.BaseMvvmFragment
import com.sw.chatgpt.R
import com.sw.chatgpt.core.text_video.TextVideoViewModel
import com.sw.chatgpt.core.text_video.bean.MusicListBean
import com.sw.chatgpt.databinding.FragmentMusicListBinding
import com.sw.textvideo.core.text_video.dialog.SetMusicDialog

/**
 * The tracks of one kind of music, a page of SetMusicDialog; a tap selects the track there.
 */
class MusicListFragment : BaseMvvmFragment<FragmentMusicListBinding, TextVideoViewModel>() {

    companion object {
        private const val MUSIC_TYPE_ID = "MUSIC_TYPE_ID"
        private const val MUSIC_SELECT_ID = "MUSIC_SELECT_ID"

        @JvmStatic
        fun start(typeId: Int, selectBeanId: Int): MusicListFragment {
            val fragment = MusicListFragment()
            fragment.arguments = Bundle().apply {
                putInt(MUSIC_TYPE_ID, typeId)
                putInt(MUSIC_SELECT_ID, selectBeanId)
            }
            return fragment
        }
    }

    private var typeId = 0
    /**
     * -1 means no row is highlighted, since a list id normally never equals it.
     */
    private var selectBeanId = -1

    private val adapter = object : BaseQuickAdapter<MusicListBean.Item, BaseViewHolder>(R.layout.item_music) {
        override fun convert(holder: BaseViewHolder, item: MusicListBean.Item) {
            holder.setText(R.id.tv_music, item.name)
            // Colors depend only on whether the row's id equals selectBeanId, so changing the
            // selection needs every row rebound.
            holder.setTextColor(R.id.tv_music, if (item.id == selectBeanId) Color.WHITE else Color.parseColor("#99FFFFFF"))
            holder.setBackgroundColor(R.id.tv_music, if (item.id == selectBeanId) Color.parseColor("#7B59FF") else Color.parseColor("#2A2545"))
        }
    }

    override fun getLayout(): Int = R.layout.fragment_music_list

    override fun initIntentData() {
        typeId = arguments?.getInt(MUSIC_TYPE_ID) ?: 0
        // The explicit -1 default keeps "no selection" when the argument is missing.
        selectBeanId = arguments?.getInt(MUSIC_SELECT_ID, -1) ?: -1
    }

    override fun initData() {
        binding.rvMusic.layoutManager = LinearLayoutManager(requireContext())
        binding.rvMusic.adapter = adapter
        viewModel.getMusicList(typeId)
    }

    override fun initView() {
    }

    override fun initListener() {
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.data[position]
            selectBeanId = item.id
            // A whole-list refresh, because the previously highlighted row's position is not kept.
            adapter.notifyDataSetChanged()
            // If the parent holds no SetMusicDialog, the selection only changes the highlight on
            // this page.
            parentFragmentManager.fragments.filterIsInstance<SetMusicDialog>().firstOrNull()?.selectMusic(item)
        }
    }

    override fun initResponseListener() {
        viewModel.getMusicListResult.observe(viewLifecycleOwner) {
            adapter.setNewInstance(it?.list)
        }
    }

    override fun initResume() {
    }

    /** Takes the page out of the activity once its dialog is gone. */
    fun destroy() {
        // Removes the page only while it is still added and the manager has not saved its state.
        if (isAdded && !parentFragmentManager.isStateSaved) {
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }
    }
}
