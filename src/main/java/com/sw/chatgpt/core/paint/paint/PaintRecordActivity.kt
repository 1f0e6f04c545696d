/*
 * Shows the user's paintings in a two-column grid under two tabs, each with its own adapter and
 * its own PaintViewModel request; tab decides which one load, the adapter swap and paging failures
 * act on. Page 1 is reloaded on every resume, tab change and successful delete, and the adapters'
 * load-more asks for later pages, numbered from the rows already held. Replies carry their page
 * number, so page 1 replaces the list and any other page appends to it, and the backend's total
 * decides when paging ends.
 */
package com.sw.chatgpt.core.paint.paint

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.tabs.TabLayout
import com.sw.basiclib.base.mvvm.BaseMvvmActivity
import com.sw.basiclib.listener.OnFastClickListener
import com.sw.chatgpt.R
import com.sw.chatgpt.core.paint.paint.adapter.AllPaintRecordAdapter
import com.sw.chatgpt.core.paint.paint.adapter.CharacterPaintRecordAdapter
import com.sw.chatgpt.databinding.ActivityPaintRecordBinding

/**
 * 我的作品: the user's paintings, all of them (tab 0) or those from words (tab 1), each shown by its
 * status, a page at a time as the list scrolls. A tap opens a painting, a long press deletes it,
 * "清空" deletes them all.
 */
class PaintRecordActivity : BaseMvvmActivity<ActivityPaintRecordBinding, PaintViewModel>() {

    private val adapterAll by lazy { AllPaintRecordAdapter() }
    private val adapterCharacter by lazy { CharacterPaintRecordAdapter() }
    /**
     * 0 for all paintings, 1 for those from words; it is set from the tab position, so it follows
     * the order of TITLES.
     */
    private var tab = 0

    override fun getLayout(): Int = R.layout.activity_paint_record

    override fun initIntentData() = Unit

    override fun initData() {
        binding.rvRecord.layoutManager = GridLayoutManager(this, 2)
        binding.rvRecord.adapter = adapterAll
        TITLES.forEach { binding.tabLayout.addTab(binding.tabLayout.newTab().setText(it)) }
    }

    override fun initView() {
        initTitle("我的作品")
        binding.toolbar.tvRight.text = "清空"
        binding.toolbar.tvRight.visibility = View.VISIBLE
    }

    /**
     * Reloads the current tab from page 1 on each resume, so the list is fetched afresh each time
     * the screen comes back.
     */
    override fun initResume() = load(1)

    private fun load(page: Int) {
        if (tab == 0) viewModel.getAllPaintDrawInfo(page) else viewModel.getCharacterPaintRecord(page)
    }

    override fun initListener() {
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(t: TabLayout.Tab) {
                tab = t.position
                // Swapping the adapter shows the chosen tab's rows at once; load(1) then replaces
                // them with a fresh first page.
                binding.rvRecord.adapter = if (tab == 0) adapterAll else adapterCharacter
                load(1)
            }

            override fun onTabUnselected(t: TabLayout.Tab) = Unit

            override fun onTabReselected(t: TabLayout.Tab) = Unit
        })
        // The next page follows from the rows held: with 20 rows and a PAGE_SIZE of 10, it asks
        // for page 3.
        adapterAll.loadMoreModule.setOnLoadMoreListener { viewModel.getAllPaintDrawInfo(adapterAll.data.size / PaintViewModel.PAGE_SIZE + 1) }
        adapterCharacter.loadMoreModule.setOnLoadMoreListener {
            viewModel.getCharacterPaintRecord(adapterCharacter.data.size / PaintViewModel.PAGE_SIZE + 1)
        }
        adapterAll.setOnItemClickListener { _, _, position ->
            val item = adapterAll.data[position]
            // An item in the all list carries its own type, which is passed on to the result
            // screen; the words list below always passes 0.
            PaintResultActivity.start(this, item.id.toString(), item.type, false)
        }
        adapterCharacter.setOnItemClickListener { _, _, position ->
            PaintResultActivity.start(this, adapterCharacter.data[position].id.toString(), 0, false)
        }
        adapterAll.setOnItemLongClickListener { _, _, position ->
            val item = adapterAll.data[position]
            confirm("删除这幅作品？") { viewModel.deletePaint(item.id, item.type) }
            // Returning true consumes the long press, so it is not also handled as a tap.
            true
        }
        adapterCharacter.setOnItemLongClickListener { _, _, position ->
            val item = adapterCharacter.data[position]
            confirm("删除这幅作品？") { viewModel.deletePaint(item.id, 0) }
            true
        }
        binding.toolbar.tvRight.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                // Only deleteAllPaint is called here; on success, the deleteAllResult observer
                // reloads the current tab from page 1.
                confirm("清空全部作品？") { viewModel.deleteAllPaint() }
            }
        })
    }

    /**
     * The action runs only when the positive button is pressed; the negative button just closes
     * the dialog.
     */
    private fun confirm(message: String, action: () -> Unit) {
        AlertDialog.Builder(this).setMessage(message)
            .setNegativeButton("取消", null)
            .setPositiveButton("删除") { _, _ -> action() }
            .show()
    }

    override fun initResponseListener() {
        viewModel.allPaintResult.observe(this) { (page, bean) ->
            val list = bean.list ?: arrayListOf()
            if (page == 1) adapterAll.setNewInstance(list) else adapterAll.addData(list)
            // Paging ends once the rows held reach the backend's total, for example 30 rows
            // against a total of 30; otherwise the adapter may ask for the next page.
            if (adapterAll.data.size >= bean.total) adapterAll.loadMoreModule.loadMoreEnd() else adapterAll.loadMoreModule.loadMoreComplete()
            showEmpty(adapterAll.data.isEmpty())
        }
        viewModel.characterPaintRecordResult.observe(this) { (page, bean) ->
            val list = bean.list ?: arrayListOf()
            if (page == 1) adapterCharacter.setNewInstance(list) else adapterCharacter.addData(list)
            if (adapterCharacter.data.size >= bean.total) adapterCharacter.loadMoreModule.loadMoreEnd()
            else adapterCharacter.loadMoreModule.loadMoreComplete()
            showEmpty(adapterCharacter.data.isEmpty())
        }
        viewModel.recordPageError.observe(this) {
            // Marks the current tab's load-more as failed so the user can retry it; the page
            // number that was sent is not read.
            if (tab == 0) adapterAll.loadMoreModule.loadMoreFail() else adapterCharacter.loadMoreModule.loadMoreFail()
        }
        // After a delete, the current tab is reloaded from page 1 instead of the row being removed
        // in place.
        viewModel.deleteResult.observe(this) { load(1) }
        viewModel.deleteAllResult.observe(this) { load(1) }
    }

    private fun showEmpty(empty: Boolean) {
        binding.tvEmpty.visibility = if (empty) View.VISIBLE else View.GONE
    }

    companion object {
        val TITLES = arrayOf("全部作品", "文字作画")
    }
}
