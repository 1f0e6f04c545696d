package com.sw.chatgpt.core.video.bean

import java.io.Serializable

/** The face-swap templates of one type (chat/getFaceVideoFusionTemplate). */
class VideoTemplateBean(
    val list: ArrayList<Item>? = null
) {
    /** A template type, one tab of the templates screen (chat/getFaceVideoFusionType). */
    class Type(val id: Int = 0, val name: String = "")

    /**
     * typeId matches a Type's id. isSelect below is screen state kept on the same object the
     * adapter lists.
     */
    class Item(
        val id: Int = 0,
        val typeId: Int = 0,
        val title: String = "",
        val coverUrl: String = "",
        val videoUrl: String = ""
    ) : Serializable {
        /** Highlighted on its page as the current pick; never sent by the backend. */
        var isSelect = false
    }
}
