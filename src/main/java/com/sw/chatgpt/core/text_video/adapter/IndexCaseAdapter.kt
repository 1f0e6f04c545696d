package com.sw.chatgpt.core.text_video.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sw.chatgpt.R
import com.sw.chatgpt.core.text_video.bean.CaseListBean

/** The hot works: one tile per case with its title. */
class IndexCaseAdapter : BaseQuickAdapter<CaseListBean.Item, BaseViewHolder>(R.layout.item_index_case) {

    override fun convert(holder: BaseViewHolder, item: CaseListBean.Item) {
        // Only the title is bound. coverUrl and videoUrl are left to the click handler or other
        // views.
        holder.setText(R.id.tv_case_title, item.title)
    }
}
