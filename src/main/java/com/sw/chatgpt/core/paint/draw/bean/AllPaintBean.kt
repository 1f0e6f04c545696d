package com.sw.chatgpt.core.paint.draw.bean

/**
 * One page of all the user's paintings, of every kind (chat/getAllImagesResultByUserId, sent as
 * text). type: 0 from words, 1 from a picture; status as in the painting beans; size "w:h"; img
 * the picture once done.
 */
class AllPaintBean(
    val list: ArrayList<Item>? = null,
    val total: Int = 0
) {
    /**
     * img is only meaningful once status shows the painting is done.
     */
    class Item(
        val id: Int = 0,
        val type: Int = 0,
        val status: Int = 0,
        val size: String = "",
        val img: String = "",
        val content: String = ""
    )
}
