/*
 * Binds one made video per grid cell: its cover image, its creation time turned into a date by
 * DateUtil, and a state line derived from status.
 */
package com.sw.chatgpt.core.video.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sw.chatgpt.R
import com.sw.chatgpt.core.video.bean.VideoRecordBean
import com.sw.chatgpt.util.DateUtil
import com.sw.chatgpt.util.ImageUtils

/** The user's face-swap videos: cover, date and state. */
class VideoRecordAdapter : BaseQuickAdapter<VideoRecordBean.Item, BaseViewHolder>(R.layout.item_video_record) {

    override fun convert(holder: BaseViewHolder, item: VideoRecordBean.Item) {
        ImageUtils.loadImg(holder.getView<ImageView>(R.id.iv_cover), item.coverUrl)
        holder.setText(R.id.tv_title, DateUtil.timeStampToDate(item.createDate))
        // Status 3 shows the length, so a videoDuration of 15 reads 15秒. Status 0, 1 and 2 read as
        // in progress, and any other value reads as failed.
        holder.setText(R.id.tv_state, when (item.status) {
            3 -> "${item.videoDuration}秒"
            0, 1, 2 -> "生成中"
            else -> "生成失败"
        })
    }
}
