package com.sw.chatgpt.core.text_video.bean

/** Hot works: finished videos shown as examples. */
class CaseListBean(
    val list: ArrayList<Item>? = null
) {
    /**
     * Every parameter has a default, so Kotlin makes a no-argument constructor, and fields missing
     * from JSON keep these values.
     */
    class Item(
        val id: Int = 0,
        val title: String = "",
        val coverUrl: String? = null,
        val videoUrl: String? = null
    )
}
