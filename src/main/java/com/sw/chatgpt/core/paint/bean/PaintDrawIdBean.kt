package com.sw.chatgpt.core.paint.bean

/**
 * The id of a painting the backend has taken on.
 */
class PaintDrawIdBean(
    val id: Int = 0
)
