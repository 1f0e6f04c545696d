/*
 * One page of the user's videos from queryVideoList; list may be null.
 */
package com.sw.chatgpt.core.text_video.bean

class VideoListBean(
    val list: ArrayList<VideoInfoBean>? = null
)
