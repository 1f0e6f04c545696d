package com.sw.chatgpt.core.paint.bean

/**
 * The painting plaza's categories (chat/getDrawSquareType).
 */
class PaintPlazaTypeBean(
    val list: ArrayList<Item>? = null
) {
    /**
     * All parameters have defaults, so Kotlin also gives this class a no-argument constructor.
     */
    class Item(
        val id: Int = 0,
        val name: String = ""
    )
}
