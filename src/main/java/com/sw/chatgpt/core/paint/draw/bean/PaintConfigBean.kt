package com.sw.chatgpt.core.paint.draw.bean

/**
 * The points each kind of creation costs (chat/getIntegralConfig): type 1 word paint, 2 picture
 * paint, 5 photo album, 6 video face change, 8 text to video; name tells models of one type apart
 * ("" for a type's only price).
 */
class PaintConfigBean(
    val list: List<Item>? = null
) {
    /**
     * score is in points, and one type can have several items told apart by name.
     */
    class Item(
        val type: Int = 0,
        val name: String = "",
        val score: Int = 0
    )
}
