/*
 * Binds each style's name and colours it by isSelect. A selected style gets white on purple; the
 * others get faded white on dark.
 */
package com.sw.textvideo.core.text_video.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sw.chatgpt.R
import com.sw.chatgpt.core.text_video.bean.VideoStyleListBean

/** The picture styles from the backend; the selected one is highlighted. */
class StyleAdapter : BaseQuickAdapter<VideoStyleListBean.Item, BaseViewHolder>(R.layout.item_text_video_style) {

    override fun convert(holder: BaseViewHolder, item: VideoStyleListBean.Item) {
        holder.setText(R.id.tv_style, item.name)
        holder.setTextColor(R.id.tv_style, if (item.isSelect) Color.WHITE else Color.parseColor("#99FFFFFF"))
        // Unlike the size tiles, the background goes on the text view itself.
        holder.setBackgroundColor(R.id.tv_style, if (item.isSelect) Color.parseColor("#7B59FF") else Color.parseColor("#2A2545"))
    }
}
