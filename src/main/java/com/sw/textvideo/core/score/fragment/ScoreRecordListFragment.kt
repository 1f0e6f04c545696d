/*
 * Shows a paged list of point records fetched through ScoreViewModel, keeping only entries whose
 * costPoint sign matches the status argument: true keeps positive values, false keeps negative
 * ones, and zero is never kept. The page counter and the isLoadMore flag are shared by two parts.
 * The load-more listener advances the page, and the result observer uses the flag to choose
 * between appending and replacing the list. initView reads mAdapter, so initData must run before
 * it.
 */
package com.sw.textvideo.core.score.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.sw.chatgpt.R
import com.sw.basiclib.base.mvvm.BaseMvvmFragment
import com.sw.chatgpt.databinding.FragmentScoreRecordListBinding
import com.sw.textvideo.core.score.ScoreViewModel
import com.sw.textvideo.core.score.adapter.ScoreRecordAdapter
import com.sw.textvideo.core.score.bean.PointListBean

class ScoreRecordListFragment :
    BaseMvvmFragment<FragmentScoreRecordListBinding, ScoreViewModel>() {
    companion object{

        @JvmStatic
        fun start(status:Boolean): ScoreRecordListFragment {
            val fragment = ScoreRecordListFragment()
            val bundle = Bundle().apply {
                putBoolean(SCORE_RECORD_TYPE_STATUS,status)
            }
            fragment.arguments = bundle
            return fragment
        }
        private const val SCORE_RECORD_TYPE_STATUS = "SCORE_RECORD_TYPE_STATUS"
    }
    private lateinit var mAdapter: ScoreRecordAdapter
    private var page = 1
    private var pageSize = 20
    private var emptyView: View? = null
    private var isLoadMore = false

    private var status = false;

    override fun getLayout(): Int {
        return R.layout.fragment_score_record_list
    }

    override fun initResume() {
    }

    override fun initIntentData() {
        // Throws when no arguments bundle is set, as happens if the fragment is created without
        // start.
        status = arguments?.getBoolean(SCORE_RECORD_TYPE_STATUS)!!
    }

    override fun initData() {
        mAdapter = ScoreRecordAdapter()
        binding.rvList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvList.adapter = mAdapter
        // Requests the first page; its result replaces the list because isLoadMore starts false.
        viewModel.getPointList(page, pageSize)
    }

    override fun initView() {
        emptyView = LayoutInflater.from(requireContext())
            .inflate(R.layout.empty_wish_list, binding.rvList, false)
        emptyView?.findViewById<TextView>(R.id.tv_empty_recycle_view_data)?.text = "暂无记录"
        emptyView?.findViewById<TextView>(R.id.tv_empty_add_wish)?.visibility = View.GONE
        // The adapter shows this view whenever its data is empty, including while every fetched
        // row has been filtered out.
        mAdapter.setEmptyView(emptyView!!)

    }

    override fun initListener() {
        // Sets the flag before the request so the observer appends the next page instead of
        // replacing the list.
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            isLoadMore = true
            page++
            viewModel.getPointList(page, pageSize)
        }
    }

    override fun initResponseListener() {
        super.initResponseListener()
        viewModel.getPointListResult.observe(this) {
            // A null or empty response ends paging and clears the flag without changing the list.
            if (it != null && it.list!= null && it.list.isNotEmpty()) {
                if (isLoadMore) {
                    mAdapter.addData( it.list.toMutableList().let {
                        val newList = mutableListOf<PointListBean.Item>()
                        it.forEach {
                            if (status){
                                if (it.costPoint > 0 ){
                                    newList.add(it)
                                }
                            }else{
                                if (it.costPoint<0){
                                    newList.add(it)
                                }
                            }
                        }
                        return@let  newList
                    })
                    // Cleared after appending, so the next result replaces the list unless another
                    // load-more sets the flag again.
                    isLoadMore = false
                } else {
                    // First load: the filtered rows replace whatever the adapter held.
                    mAdapter.setNewInstance( it.list.toMutableList().let {
                        val newList = mutableListOf<PointListBean.Item>()
                        it.forEach {
                            if (status){
                                if (it.costPoint > 0 ){
                                    newList.add(it)
                                }
                            }else{
                                if (it.costPoint<0){
                                    newList.add(it)
                                }
                            }
                        }
                        return@let  newList
                    })
                }
                // The end of paging is judged on the unfiltered server page size, not on how many
                // rows survived the filter. Example: 20 rows returned with 3 kept still allows
                // another page; with none kept so far, the empty list cannot load more, so the
                // next page is asked for at once.
                if (it.list.size < pageSize) {
                    mAdapter.loadMoreModule.loadMoreEnd()
                } else {
                    mAdapter.loadMoreModule.loadMoreComplete()
                    if (mAdapter.data.isEmpty()) {
                        isLoadMore = true
                        page++
                        viewModel.getPointList(page, pageSize)
                    }
                }

            } else {
                isLoadMore = false;
                mAdapter.loadMoreModule.loadMoreEnd()
            }
        }
    }
}
