package com.sw.chatgpt.core.paint.draw.mj.bean

/**
 * Reply of chat/queryAiDraw4Info: the MJ painting.
 */
class MjPaintResultBean(
    val info: MjPaintBean? = null
)
