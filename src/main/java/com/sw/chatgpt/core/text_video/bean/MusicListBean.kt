package com.sw.chatgpt.core.text_video.bean

/** The tracks of one kind of music. */
class MusicListBean(
    val list: ArrayList<Item>? = null
) {
    /**
     * id, name and url stay as parsed. Only isSelect can change afterwards.
     */
    class Item(
        val id: Int = 0,
        val name: String = "",
        val url: String = "",
        var isSelect: Boolean = false
    )
}
