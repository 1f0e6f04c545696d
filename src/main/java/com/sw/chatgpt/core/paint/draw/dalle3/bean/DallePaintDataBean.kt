package com.sw.chatgpt.core.paint.draw.dalle3.bean

/**
 * Reply of chat/queryAiDraw3Info: a DALLE3 painting's status and picture.
 */
class DallePaintDataBean(
    val status: Int = 0,
    val url: String? = null
)
