package com.sw.chatgpt.core.paint.bean

/**
 * The painting styles the backend offers (chat/getAiDrawStyles, chat/getImgToImgStyles).
 */
class PaintStyleBean(
    val list: ArrayList<Item>? = null
) {
    /** style is the code sent back when painting, name its label, img its sample picture. */
    class Item(
        val style: String = "",
        val name: String = "",
        val img: String = "",
        var isTouch: Boolean = false,
        var isSelect: Boolean = false
    )
}
