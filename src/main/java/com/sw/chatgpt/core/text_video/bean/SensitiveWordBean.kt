package com.sw.chatgpt.core.text_video.bean

/** A sensitive word and its level ("1" to "4" in SpSensitiveWord). */
class SensitiveWordBean(
    val word: String = "",
    val level: Int = 1
)
