package com.sw.chatgpt.core.paint.draw.mj.bean

/**
 * A painting of the MJ engine: url of its picture.
 */
class MjPaintBean(
    val url: String? = null
)
