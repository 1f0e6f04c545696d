package com.sw.chatgpt.event

import com.sw.chatgpt.core.video.bean.VideoTemplateBean

/** A template page's pick (isAdd) or unpick of bean, on the tab at page. */
class VideoTemplateEvent(val isAdd: Boolean, val page: Int, val bean: VideoTemplateBean.Item)
