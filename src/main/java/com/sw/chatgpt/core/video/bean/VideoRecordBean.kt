package com.sw.chatgpt.core.video.bean

import java.io.Serializable

/** The user's face-swap videos (chat/getFaceVideoFusionRecord). */
class VideoRecordBean(
    val list: ArrayList<Item>? = null
) {
    /** status: 0 queued, 1 and 2 making, 3 done, other failed; createDate in ms, videoSize in bytes. */
    class Item(
        val id: Int = 0,
        val templateId: Int = 0,
        val status: Int = 0,
        val createDate: Long = 0,
        val videoDuration: Int = 0,
        val videoSize: Long = 0,
        val videoUrl: String = "",
        val coverUrl: String = ""
    ) : Serializable
}
