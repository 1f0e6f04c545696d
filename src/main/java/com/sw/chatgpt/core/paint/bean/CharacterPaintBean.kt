package com.sw.chatgpt.core.paint.bean

/**
 * A painting from words. status: 0 failed, 1 queued, 2 drawing, 3 done (imgUrl then set);
 * resolution "w:h".
 */
class CharacterPaintBean(
    val id: Int = 0,
    val taskId: String? = null,
    val content: String? = null,
    val style: String? = null,
    val resolution: String? = null,
    val status: Int = 0,
    val imgUrl: String = ""
)
