/*
 * Shows video cases in a two-column grid and opens a detail screen when one is tapped. initData
 * builds the adapter, attaches it to the list and asks the view model for cases, and the observer
 * set in initResponseListener fills the adapter when data arrives. Because mAdapter is lateinit,
 * initListener works only after initData has run.
 */
package com.sw.chatgpt.core.text_video.tab_fragment

import androidx.recyclerview.widget.GridLayoutManager
import com.sw.basiclib.base.mvvm.BaseMvvmFragment
import com.sw.chatgpt.R
import com.sw.chatgpt.core.text_video.adapter.IndexCaseAdapter
import com.sw.chatgpt.databinding.FragmentHotSellWorkBinding
import com.sw.textvideo.core.video.VideoDetailActivity

class HotSellWorkFragment : BaseMvvmFragment<FragmentHotSellWorkBinding,HotSellWorkViewModel>() {

    private lateinit var mAdapter:IndexCaseAdapter

    override fun getLayout(): Int {
        return R.layout.fragment_hot_sell_work
    }

    override fun initIntentData() {

    }

    override fun initView() {

    }

    override fun initData() {
        mAdapter = IndexCaseAdapter()
        binding.rvIndexCase.layoutManager = GridLayoutManager(requireContext(),2)
        binding.rvIndexCase.adapter = mAdapter

        viewModel.getVideoCases()
    }

    override fun initResume() {

    }

    override fun initListener() {
        // The tapped position indexes the adapter's current data, and its videoUrl is forced
        // non-null before it is passed to the detail screen.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            VideoDetailActivity.start(requireActivity(),mAdapter.data[position].videoUrl!!)
        }
    }

    override fun initResponseListener() {
        super.initResponseListener()

        viewModel.getVideoExamplesResult.observe(this){
            // A null result is skipped, and a null or empty list leaves the grid's current items
            // unchanged.
            it?.run {
                if(!it.list.isNullOrEmpty()){
                    mAdapter.setNewInstance(it.list)
                }
            }
        }

    }
}
