package com.sw.chatgpt.event

import com.sw.chatgpt.core.video.bean.VideoTemplateBean

/** Tells the tab at page to clear its highlight of bean (another template was picked). */
class CleanVideoTemplateEvent(val isAdd: Boolean, val page: Int, val bean: VideoTemplateBean.Item)
