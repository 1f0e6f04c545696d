/*
 * Binds one template per cell with its cover and title. The pick itself lives in each item's
 * isSelect flag, which VideoTemplateListFragment sets; this adapter only reflects it.
 */
package com.sw.chatgpt.core.video.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sw.chatgpt.R
import com.sw.chatgpt.core.video.bean.VideoTemplateBean
import com.sw.chatgpt.util.ImageUtils

/** The templates of a type: cover and title, the picked one framed. */
class VideoTemplateAdapter : BaseQuickAdapter<VideoTemplateBean.Item, BaseViewHolder>(R.layout.item_video_template) {

    override fun convert(holder: BaseViewHolder, item: VideoTemplateBean.Item) {
        ImageUtils.loadImg(holder.getView<ImageView>(R.id.iv_cover), item.coverUrl)
        holder.setText(R.id.tv_title, item.title)
        // The background is set on every bind, both ways, so a recycled cell never keeps another
        // item's highlight.
        holder.setBackgroundResource(R.id.cl_item, if (item.isSelect) R.color.video_template_select else R.color.video_template_normal)
    }
}
