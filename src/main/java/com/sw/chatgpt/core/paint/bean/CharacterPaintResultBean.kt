package com.sw.chatgpt.core.paint.bean

/**
 * Reply of chat/getTencentAiDrawInfo: the painting, null when it is not the user's (or gone).
 */
class CharacterPaintResultBean(
    val info: CharacterPaintBean? = null
)
