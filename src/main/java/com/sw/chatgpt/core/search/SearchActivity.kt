/*
 * A single list shows either the hot templates loaded on opening or the templates a search found,
 * and the title above it says which. The search button sends the trimmed text to two requests: one
 * for templates and assistants, one for tools. Their results fill the list and two text lines
 * independently, so either may arrive first. Tapping a row opens the detail page of the template
 * in that row.
 */
package com.sw.chatgpt.core.search

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.sw.basiclib.base.mvvm.BaseMvvmActivity
import com.sw.chatgpt.R
import com.sw.chatgpt.core.create.CreateDetailActivity
import com.sw.chatgpt.core.main.create.adapter.CreateAdapter
import com.sw.chatgpt.databinding.ActivitySearchBinding
import com.sw.chatgpt.listener.OnFastClickListener

/**
 * Search: the hot templates on opening; a search by title shows the matching templates, and the
 * assistants and tools of that name. A template opens its detail page.
 */
class SearchActivity : BaseMvvmActivity<ActivitySearchBinding, SearchViewModel>() {

    /**
     * One adapter serves both the hot list and the search results. Each answer replaces the
     * adapter's whole contents.
     */
    private val adapter = CreateAdapter()

    override fun getLayout(): Int = R.layout.activity_search

    override fun initIntentData() {
    }

    override fun initData() {
        viewModel.getSearchHotData()
    }

    override fun initView() {
        binding.rvSearch.layoutManager = LinearLayoutManager(this)
        binding.rvSearch.adapter = adapter
    }

    override fun initListener() {
        binding.tvSearch.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                val title = binding.etSearch.text.toString().trim()
                // Empty or whitespace-only input stops here with a toast, and no request is sent.
                if (title.isEmpty()) {
                    showToast("请输入要搜索的内容")
                    return
                }
                // Both requests get the same trimmed text, so the template list and the tool line
                // answer the same query.
                viewModel.search(title)
                viewModel.getToolByName(title)
            }
        })
        adapter.setOnItemClickListener { _, _, position -> CreateDetailActivity.start(this, adapter.data[position]) }
    }

    override fun initResponseListener() {
        viewModel.searchHotResult.observe(this) {
            binding.tvListTitle.text = "热门创作"
            adapter.setNewInstance(it?.list)
        }
        viewModel.searchResult.observe(this) {
            // A missing or empty template list titles the list as nothing found. The assistant
            // line below is still filled from the same answer.
            binding.tvListTitle.text = if (it?.createList.isNullOrEmpty()) "没有找到相关创作" else "搜索结果"
            adapter.setNewInstance(it?.createList)
            // Titles are joined with "、" after the prefix: assistants A and B give "助手：A、B". An
            // empty or missing list gives an empty line.
            binding.tvAssistResult.text = it?.assistList?.takeIf { list -> list.isNotEmpty() }?.joinToString("、", "助手：") { item -> item.title } ?: ""
        }
        viewModel.getToolByNameResult.observe(this) {
            // Built the same way from the tool names. No tools clears the line.
            binding.tvToolResult.text = it?.list?.takeIf { list -> list.isNotEmpty() }?.joinToString("、", "工具：") { item -> item.name } ?: ""
        }
    }

    override fun initResume() {
    }
}
