package com.sw.chatgpt.core.paint.bean

/**
 * Reply of chat/getImgToImgInfo: the painting, null when it is not the user's (or gone).
 */
class PicturePaintResultBean(
    val info: PicturePaintBean? = null
)
