/*
 * Binds each video record's title, creation time and a status label. The more, download and delete
 * buttons are child clicks, and LoadMoreModule adds paging.
 */
package com.sw.textvideo.core.text_video.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sw.chatgpt.R
import com.sw.chatgpt.core.text_video.bean.VideoInfoBean

/** The user's videos with their state; more, download and delete are child clicks. */
class MyVideoRecordAdapter : BaseQuickAdapter<VideoInfoBean, BaseViewHolder>(R.layout.view_my_video), LoadMoreModule {

    init {
        // Taps on these three views reach the adapter's child click listener.
        addChildClickViewIds(R.id.iv_more, R.id.tv_record_download, R.id.tv_record_delete)
    }

    override fun convert(holder: BaseViewHolder, item: VideoInfoBean) {
        holder.setText(R.id.tv_record_title, item.title)
        holder.setText(R.id.tv_record_time, item.createTime)
        // 0 shows failed and 4 shows finished. Every other status, including unknown values, shows
        // as in progress.
        holder.setText(
            R.id.tv_record_status, when (item.status) {
                0 -> "生成失败"
                4 -> "已完成"
                else -> "制作中"
            }
        )
    }
}
