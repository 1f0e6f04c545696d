package com.sw.chatgpt.core.paint.paint.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sw.chatgpt.R
import com.sw.chatgpt.core.paint.bean.PaintStyleBean
import com.sw.chatgpt.util.ImageUtils

/**
 * The styles to choose from: sample picture and name; the chosen one is framed, the others are
 * dimmed once a choice was made.
 */
class PaintStyleAdapter : BaseQuickAdapter<PaintStyleBean.Item, BaseViewHolder>(R.layout.item_paint_style) {

    override fun convert(holder: BaseViewHolder, item: PaintStyleBean.Item) {
        holder.setText(R.id.tv_style_name, item.name)
        ImageUtils.loadImg(holder.getView<ImageView>(R.id.iv_style_img), item.img)
        // isSelected drives the marker's selected drawable state.
        holder.getView<ImageView>(R.id.iv_style_select).isSelected = item.isSelect
        // The marker is gone on every style except the chosen one.
        holder.setGone(R.id.iv_style_select, !item.isSelect)
        // Before any choice every style stays fully opaque; afterwards the unchosen ones drop to
        // 0.6.
        holder.itemView.alpha = if (item.isTouch && !item.isSelect) 0.6f else 1f
    }
}
