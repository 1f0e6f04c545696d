package com.sw.chatgpt.core.paint.bean

/**
 * Hot words to add to a description (chat/getAiDrawHotWords).
 */
class PaintHotBean(
    val list: ArrayList<String>? = null
)
