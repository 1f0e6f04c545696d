package com.sw.chatgpt.core.paint.paint.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sw.chatgpt.R

/**
 * Hot words to add to the description, one chip each.
 */
class PaintExampleAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_paint_example) {

    override fun convert(holder: BaseViewHolder, item: String) {
        // The description helper uses this for both its example list and its word grid.
        holder.setText(R.id.tv_example, item)
    }
}
