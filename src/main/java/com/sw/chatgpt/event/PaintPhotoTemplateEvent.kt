package com.sw.chatgpt.event

import com.sw.chatgpt.core.photo_album.bean.PaintPhotoTemplateListBean

/** Posted by a template page when a template is chosen (isAdd) or unchosen on tab page. */
class PaintPhotoTemplateEvent(val isAdd: Boolean, val page: Int, val bean: PaintPhotoTemplateListBean.Item)
