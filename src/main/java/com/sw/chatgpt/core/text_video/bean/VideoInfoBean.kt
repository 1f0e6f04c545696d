package com.sw.chatgpt.core.text_video.bean

/**
 * A video of the user. status: 0 failed, 1 queued / drawing the storyboard, 2 drawing the video,
 * 3 generating, 4 done (videoUrl set). waitCount is the number of works queued before it.
 */
class VideoInfoBean(
    val id: Int = 0,
    val title: String? = null,
    val content: String? = null,
    val type: Int = 0,
    val status: Int = 0,
    val waitCount: String? = null,
    val videoUrl: String? = null,
    val coverUrl: String? = null,
    val createTime: String? = null
)
