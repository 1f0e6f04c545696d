package com.sw.chatgpt.core.paint.paint.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sw.chatgpt.R
import com.sw.chatgpt.core.paint.bean.PaintSizeBean

/**
 * The picture sizes to choose from: icon and ratio; the chosen one is highlighted.
 */
class PaintSizeAdapter : BaseQuickAdapter<PaintSizeBean, BaseViewHolder>(R.layout.item_paint_size) {

    override fun convert(holder: BaseViewHolder, item: PaintSizeBean) {
        holder.setImageResource(R.id.iv_size_img, item.img)
        // sizeID is the label shown under the icon.
        holder.setText(R.id.tv_size_name, item.sizeID)
        holder.itemView.isSelected = item.isSelect
        // Items dim to 0.6 only once a choice is made (isTouch) and only when not chosen. Before
        // any choice all stay fully opaque.
        holder.itemView.alpha = if (item.isTouch && !item.isSelect) 0.6f else 1f
    }
}
