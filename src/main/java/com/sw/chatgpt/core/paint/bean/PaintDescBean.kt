package com.sw.chatgpt.core.paint.bean

/**
 * The description helper's material (chat/getAiDrawWords): whole example descriptions, and words
 * grouped by kind (subject, scene, light, ...) to compose one.
 */
class PaintDescBean(
    val examples: ArrayList<String>? = null,
    val types: ArrayList<Type>? = null
) {
    /**
     * words may be null, but a kind with no words still has its name.
     */
    class Type(
        val name: String = "",
        val words: ArrayList<String>? = null
    )
}
