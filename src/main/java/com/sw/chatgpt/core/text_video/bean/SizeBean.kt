package com.sw.chatgpt.core.text_video.bean

/** One video size tile: its picture and its label, such as "720*1280". */
data class SizeBean(
    val id: Int,
    val imgRes: Int,
    val size: String,
    var isSelect: Boolean
)
