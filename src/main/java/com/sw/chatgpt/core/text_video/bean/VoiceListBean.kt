/*
 * Parsed from getVideoVoices; isSelect is the only mutable field of an item.
 */
package com.sw.chatgpt.core.text_video.bean

/** The dubbing voices. */
class VoiceListBean(
    val list: ArrayList<Item>? = null
) {
    class Item(
        val id: Int = 0,
        val name: String = "",
        var isSelect: Boolean = false
    )
}
