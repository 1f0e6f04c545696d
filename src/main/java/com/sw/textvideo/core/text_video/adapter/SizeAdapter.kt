/*
 * Binds each size tile's picture and label, and colours the tile by its isSelect flag. A selected
 * tile gets white text on purple; the others get faded white on dark.
 */
package com.sw.textvideo.core.text_video.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sw.chatgpt.R
import com.sw.chatgpt.core.text_video.bean.SizeBean

/** The video size tiles; the selected one is highlighted. */
class SizeAdapter : BaseQuickAdapter<SizeBean, BaseViewHolder>(R.layout.item_text_video_size) {

    override fun convert(holder: BaseViewHolder, item: SizeBean) {
        holder.setImageResource(R.id.iv_size, item.imgRes)
        holder.setText(R.id.tv_size, item.size)
        // #99FFFFFF is white at alpha 0x99, about 60% opaque.
        holder.setTextColor(R.id.tv_size, if (item.isSelect) Color.WHITE else Color.parseColor("#99FFFFFF"))
        holder.setBackgroundColor(R.id.ll_size, if (item.isSelect) Color.parseColor("#7B59FF") else Color.parseColor("#2A2545"))
    }
}
