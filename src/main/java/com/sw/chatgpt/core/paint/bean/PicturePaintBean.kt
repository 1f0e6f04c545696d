package com.sw.chatgpt.core.paint.bean

/**
 * A painting from a picture: sourceImg the uploaded picture, imgUrl the result once status is 3
 * (0 failed, 1 queued, 2 drawing).
 */
class PicturePaintBean(
    val id: Int = 0,
    val taskId: String? = null,
    val style: String? = null,
    val resolution: String? = null,
    val sourceImg: String? = null,
    val status: Int = 0,
    val imgUrl: String = ""
)
