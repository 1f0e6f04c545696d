package com.sw.chatgpt.core.text_video.bean

/** A kind of background music; one tab of SetMusicDialog. */
class MusicTypeBean(
    val id: Int = 0,
    val title: String = ""
)
