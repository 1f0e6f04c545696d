package com.sw.chatgpt.event

import com.sw.chatgpt.core.photo_album.bean.PaintPhotoTemplateListBean

/** Tells the template page at tab page to drop the mark of bean (isAll: the whole choice is cleared). */
class CleanPaintPhotoTemplateEvent(val isAll: Boolean, val page: Int, val bean: PaintPhotoTemplateListBean.Item)
