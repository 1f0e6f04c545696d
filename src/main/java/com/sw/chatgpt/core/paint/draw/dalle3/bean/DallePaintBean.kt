package com.sw.chatgpt.core.paint.draw.dalle3.bean

/**
 * Reply of chat/aiDraw3ByPoint: the id of the DALLE3 painting taken on.
 */
class DallePaintBean(
    val id: Int = 0
)
