package com.sw.chatgpt.core.paint.bean

/**
 * One page of the user's paintings from pictures, newest first.
 */
class PicturePaintRecordBean(
    val list: ArrayList<PicturePaintBean>? = null,
    val total: Int = 0
)
