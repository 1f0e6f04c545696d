package com.sw.chatgpt.core.paint.bean

/**
 * An uploaded picture that passed the check (chat/verifyImg): its address on the backend.
 */
class PaintUpLoadBean(
    val sourceImg: String? = null
)
