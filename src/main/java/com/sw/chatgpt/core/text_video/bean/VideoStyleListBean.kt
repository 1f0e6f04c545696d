package com.sw.chatgpt.core.text_video.bean

/** The picture styles a video can be drawn in. */
class VideoStyleListBean(
    val list: ArrayList<Item>? = null
) {
    /**
     * Only isSelect is mutable. The other fields stay as parsed.
     */
    class Item(
        val id: Int = 0,
        val name: String = "",
        val imgUrl: String = "",
        var isSelect: Boolean = false
    )
}
