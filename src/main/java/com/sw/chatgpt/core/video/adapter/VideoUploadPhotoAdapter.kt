/*
 * Binds the face photo list, where each entry's status decides which views show. Taps on the
 * upload tile and on the delete button are reported as child clicks for the host screen to handle.
 */
package com.sw.chatgpt.core.video.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sw.chatgpt.R
import com.sw.chatgpt.core.video.bean.VideoUploadPhotoItemBean
import com.sw.chatgpt.util.ImageUtils

/**
 * The face photos: status 0 is the upload tile (cl_click_upload), the others show the photo with
 * its state and a delete button (iv_delete).
 */
class VideoUploadPhotoAdapter : BaseQuickAdapter<VideoUploadPhotoItemBean, BaseViewHolder>(R.layout.item_video_upload_photo) {
    init {
        // Registers both ids so that the adapter's child click listener receives them.
        addChildClickViewIds(R.id.cl_click_upload, R.id.iv_delete)
    }

    override fun convert(holder: BaseViewHolder, item: VideoUploadPhotoItemBean) {
        val isUpload = item.status == 0
        holder.setGone(R.id.tv_upload, !isUpload)
        holder.setGone(R.id.iv_photo, isUpload)
        // Delete is hidden on the upload tile and while a photo is being checked (status 1). It
        // shows for any other status, such as 2 and 3.
        holder.setGone(R.id.iv_delete, isUpload || item.status == 1)
        holder.setText(R.id.tv_state, when (item.status) {
            0 -> "上传照片"
            1 -> "检测中"
            2 -> "已通过"
            else -> "未通过"
        })
        // The photo is loaded from the local uri, not the backend url, and the upload tile skips
        // loading altogether.
        if (!isUpload) ImageUtils.loadImg(holder.getView<ImageView>(R.id.iv_photo), item.uri?.toString())
    }
}
