package com.sw.chatgpt.core.paint.bean

/**
 * One page of the user's paintings from words, newest first.
 */
class CharacterPaintRecordBean(
    val list: ArrayList<CharacterPaintBean>? = null,
    val total: Int = 0
)
