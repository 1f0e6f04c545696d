package com.sw.chatgpt.core.text_video.bean

/** One storyboard section as the server takes it. */
class VideoContentItemBean(
    val content: String
)
